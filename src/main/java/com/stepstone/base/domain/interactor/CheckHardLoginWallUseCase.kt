/*
 * Reports whether the hard login wall on splash is enabled, read directly from its feature flag.
 */
package com.stepstone.base.domain.interactor

import app.features.FeatureFlag
import app.contracts.FeatureResolver
import toothpick.InjectConstructor

@InjectConstructor
class CheckHardLoginWallUseCase(private val featureResolver: FeatureResolver) {

    fun isHardLoginWallEnabled(): Boolean = featureResolver.isEnabled(FeatureFlag.SPLASH_HARD_LOGIN_WALL)
}
