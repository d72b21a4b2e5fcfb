/*
 * On each attach, passes the SHOW_SKILLS feature flag to the view's weekly digest setting, then
 * shows or hides progress from the onboarding store's isEnabled flag. Both values are read fresh
 * on every attach, so a change takes effect only when the view attaches again.
 */
package com.stepstone.feature.profile.presentation.section.presenter

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.OnboardingStateStore
import app.settings.alerts.FavoritesSettingsPresenter
import app.settings.alerts.WeeklyDigestView
import javax.inject.Inject
import mvp.BasePresenter

class ProfileSectionAuthorizedSkillsPresenter @Inject constructor(
    private val featureResolver: FeatureResolver,
    private val profileSectionNoticeRepository: OnboardingStateStore
) : BasePresenter<WeeklyDigestView>(), FavoritesSettingsPresenter {

    override fun attachView(view: WeeklyDigestView) {
        super.attachView(view)
        updateWeeklyDigest()
        updateProgressState()
    }

    private fun updateWeeklyDigest() {
        val isSkillsEnabled = featureResolver.isEnabled(FeatureFlag.SHOW_SKILLS)
        getView()?.setWeeklyDigest(isSkillsEnabled)
    }

    private fun updateProgressState() {
        // Exactly one of showProgress or hideProgress is called per attach.
        if (profileSectionNoticeRepository.isEnabled()) {
            getView()?.showProgress()
        } else {
            getView()?.hideProgress()
        }
    }
}
