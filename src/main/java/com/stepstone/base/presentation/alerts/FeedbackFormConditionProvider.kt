/*
 * Decides whether the job-alert feedback form should show by combining a feature flag with a debug
 * override keyed on a preference entry. The dismissed state for that override lives only in
 * memory, so a new instance starts undismissed.
 */
package com.stepstone.base.presentation.alerts

import app.contracts.FeatureResolver
import app.features.FeatureFlag.JOB_ALERT_FEEDBACK_FORM_ENABLED
import app.repository.PreferencesStore
import toothpick.InjectConstructor

@InjectConstructor
class FeedbackFormConditionProvider(
    private val featureResolver: FeatureResolver,
    private val preferencesRepository: PreferencesStore
) {

    private var feedbackFormDismissed = false

    fun dismissFeedbackForm() {
        // The stored flag is turned off on every dismissal, whether or not the debug override is
        // set.
        if (isDebugOverrideEnabled()) feedbackFormDismissed = true
        preferencesRepository.setFeatureEnabled(JOB_ALERT_FEEDBACK_FORM_ENABLED, false)
    }

    fun resetFeedbackForm() {
        if (isDebugOverrideEnabled()) feedbackFormDismissed = false
    }

    fun shouldShowFeedbackForm() = featureResolver.isEnabled(JOB_ALERT_FEEDBACK_FORM_ENABLED) || (isDebugOverrideEnabled() && !feedbackFormDismissed)

    private fun isDebugOverrideEnabled(): Boolean = preferencesRepository.contains("JobAlertFeedbackFormDebug")
}
