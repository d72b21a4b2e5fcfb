/*
 * Reports synchronously whether the job-agent alerts feature flag is on, asking the feature
 * resolver again on every call.
 */
package com.stepstone.feature.alerts.domain.interactor

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import usecase.SyncUseCase
import toothpick.InjectConstructor

@InjectConstructor
class IsJobAgentEnabledUseCase(
    private val featureResolver: FeatureResolver
) : SyncUseCase<Boolean, Unit> {

    override fun execute(params: Unit?): Boolean {
        return featureResolver.isEnabled(FeatureFlag.JOB_AGENT_ALERTS)
    }
}
