/*
 * Reports whether push is enabled by default when a job alert is created, read from the
 * JOB_ALERT_CREATION_PUSH_ENABLED feature flag.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import toothpick.InjectConstructor

@InjectConstructor
class GetAlertPushDefaultEnabledUseCase(
    private val featureResolver: FeatureResolver
) {
    fun isEnabled(): Boolean = featureResolver.isEnabled(FeatureFlag.JOB_ALERT_CREATION_PUSH_ENABLED)
}
