/*
 * Sets the view's daily digest toggle from the SHOULD_MANAGE_OTHER_DOCS_VIA_FILE_MANAGER feature
 * flag on each attach, and records a tracking event on each refresh.
 */
package com.stepstone.feature.profile.presentation.section.presenter

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import com.stepstone.feature.profile.domain.repository.ProfileEventTrackingRepository
import app.settings.alerts.DigestSettingsPresenter
import app.settings.alerts.DigestSettingsView
import javax.inject.Inject
import mvp.BasePresenter

internal class SCProfileSectionAuthorizedOtherDocumentsPresenter @Inject constructor(
    private val featureResolver: FeatureResolver,
    private val profileEventTrackingRepository: ProfileEventTrackingRepository
) : BasePresenter<DigestSettingsView>(), DigestSettingsPresenter {

    override fun attachView(view: DigestSettingsView) {
        super.attachView(view)
        updateDailyDigest()
    }

    private fun updateDailyDigest() {
        val shouldManageOtherDocsViaFileManager =
            featureResolver.isEnabled(FeatureFlag.SHOULD_MANAGE_OTHER_DOCS_VIA_FILE_MANAGER)
        getView()?.setDailyDigest(shouldManageOtherDocsViaFileManager)
    }

    /**
     * refresh only tracks; it does not read the feature flag again, so the toggle changes only on
     * the next attach, and refresh needs no view.
     */
    override fun refresh() {
        profileEventTrackingRepository.trackOtherDocumentsRefresh()
    }
}
