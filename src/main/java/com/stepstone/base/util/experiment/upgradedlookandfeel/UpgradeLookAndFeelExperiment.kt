package com.stepstone.base.util.experiment.upgradedlookandfeel

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import toothpick.InjectConstructor

/** Whether the screens use the upgraded (rebranded) look and feel. */
@InjectConstructor
class UpgradeLookAndFeelExperiment(private val featureResolver: FeatureResolver) {

    fun isEnabled(): Boolean = featureResolver.isEnabled(FeatureFlag.UPGRADE_LOOK_AND_FEEL)
}
