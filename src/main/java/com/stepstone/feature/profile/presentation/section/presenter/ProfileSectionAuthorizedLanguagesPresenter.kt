/*
 * On each attach, sets the view's push toggle from the PROFILE_LANGUAGES feature flag, then shows
 * save success or an error depending on whether the onboarding store reports completion.
 */
package com.stepstone.feature.profile.presentation.section.presenter

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.OnboardingStateStore
import app.settings.alerts.PushSettingsPresenter
import app.settings.alerts.PushSettingsView
import javax.inject.Inject
import mvp.BasePresenter

class ProfileSectionAuthorizedLanguagesPresenter @Inject constructor(
    private val featureResolver: FeatureResolver,
    private val profileSectionNoticeRepository: OnboardingStateStore
) : BasePresenter<PushSettingsView>(), PushSettingsPresenter {

    override fun attachView(view: PushSettingsView) {
        super.attachView(view)
        updatePushToggle()
        updateSaveState()
    }

    private fun updatePushToggle() {
        getView()?.setPushEnabled(featureResolver.isEnabled(FeatureFlag.PROFILE_LANGUAGES))
    }

    private fun updateSaveState() {
        // Whenever isCompleted is false, the view shows an error rather than nothing, so exactly
        // one of the two calls happens per attach.
        if (profileSectionNoticeRepository.isCompleted()) {
            getView()?.showSaveSuccess()
        } else {
            getView()?.showError()
        }
    }
}
