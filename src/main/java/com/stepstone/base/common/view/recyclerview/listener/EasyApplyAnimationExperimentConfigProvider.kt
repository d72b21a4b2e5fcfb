package com.stepstone.base.common.view.recyclerview.listener

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import toothpick.InjectConstructor

/** Whether the result list animates its rows as they come in (a remote-config experiment). */
@InjectConstructor
class EasyApplyAnimationExperimentConfigProvider(private val featureResolver: FeatureResolver) {

    fun isEnabled(): Boolean = featureResolver.isEnabled(FeatureFlag.EASY_APPLY_ANIMATION)
}
