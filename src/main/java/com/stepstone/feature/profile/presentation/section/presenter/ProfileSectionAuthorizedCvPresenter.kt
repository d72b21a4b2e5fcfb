/*
 * Drives a CV section view: start records that the section was shown and writes false to the
 * notice flag in the onboarding store. Each attach then pushes the file-manager feature flag to
 * the view and picks a save or delete callback from that same notice flag.
 */
package com.stepstone.feature.profile.presentation.section.presenter

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.OnboardingStateStore
import com.stepstone.feature.profile.domain.repository.ProfileEventTrackingRepository
import app.settings.alerts.AlertSettingsPresenter
import app.settings.alerts.AlertSettingsView
import javax.inject.Inject
import mvp.BasePresenter

internal class ProfileSectionAuthorizedCvPresenter @Inject constructor(
    private val featureResolver: FeatureResolver,
    private val profileEventTrackingRepository: ProfileEventTrackingRepository,
    private val profileSectionNoticeRepository: OnboardingStateStore
) : BasePresenter<AlertSettingsView>(), AlertSettingsPresenter {

    override fun start() {
        profileEventTrackingRepository.trackCvSectionShown()
        profileSectionNoticeRepository.setShown(false)
    }

    override fun attachView(view: AlertSettingsView) {
        super.attachView(view)
        updateFileManagerState()
        updateCvState()
    }

    private fun updateFileManagerState() {
        val isManageCvViaFileManagerEnabled =
            featureResolver.isEnabled(FeatureFlag.SHOULD_MANAGE_CV_VIA_FILE_MANAGER)
        getView()?.setNotificationsEnabled(isManageCvViaFileManagerEnabled)
    }

    private fun updateCvState() {
        // start writes false to the flag read here; true leads to onSaveClicked and false to
        // onDeleteClicked, one call per attach.
        if (profileSectionNoticeRepository.isShown()) {
            getView()?.onSaveClicked()
        } else {
            getView()?.onDeleteClicked()
        }
    }
}
