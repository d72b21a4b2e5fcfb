/*
 * On each attach, sets the view's alerts toggle from the PROFILE_WORK_EXPERIENCE feature flag,
 * then shows the empty state when the onboarding store reports dismissed and hides it otherwise.
 */
package com.stepstone.feature.profile.presentation.section.presenter

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.repository.OnboardingStateStore
import app.settings.alerts.EmptyStatePresenter
import app.settings.alerts.EmptyStateView
import javax.inject.Inject
import mvp.BasePresenter

internal class ProfileSectionAuthorizedWorkExperiencePresenter @Inject constructor(
    private val featureResolver: FeatureResolver,
    private val profileSectionNoticeRepository: OnboardingStateStore
) : BasePresenter<EmptyStateView>(), EmptyStatePresenter {

    override fun attachView(view: EmptyStateView) {
        super.attachView(view)
        updateAlertsState()
        updateEmptyState()
    }

    private fun updateAlertsState() {
        val isWorkExperienceEnabled = featureResolver.isEnabled(FeatureFlag.PROFILE_WORK_EXPERIENCE)
        getView()?.setAlertsEnabled(isWorkExperienceEnabled)
    }

    private fun updateEmptyState() {
        // The empty state appears only for a dismissed store; the false case actively hides it, so
        // a later attach after the store changes flips the view either way.
        if (profileSectionNoticeRepository.isDismissed()) {
            getView()?.showEmptyState()
        } else {
            getView()?.hideEmptyState()
        }
    }
}
