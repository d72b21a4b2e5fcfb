/*
 * Reports whether the onboarding login value proposition feature flag is on by asking the injected
 * FeatureResolver each time it is called.
 */
package com.stepstone.feature.firstvisit.presentation.view.welcome.headercomponent

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import toothpick.InjectConstructor

@InjectConstructor
class LoginValuePropositionExperiment(private val featureResolver: FeatureResolver) {

    fun isEnabled(): Boolean =
        featureResolver.isEnabled(FeatureFlag.ONBOARDING_LOGIN_VALUE_PROPOSITION)
}
