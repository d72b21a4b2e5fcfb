package com.stepstone.base.core.singlelisting.presentation.view

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import toothpick.InjectConstructor

/** Whether job ads show the improved (tappable) salary info. */
@InjectConstructor
class ImprovedSalaryInfoExperiment(private val featureResolver: FeatureResolver) {

    fun isEnabled(): Boolean = featureResolver.isEnabled(FeatureFlag.IMPROVED_SALARY_INFO)
}
