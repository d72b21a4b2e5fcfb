package com.stepstone.base.util.experiment.resultlist

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import toothpick.InjectConstructor

/**
 * Whether the result list shows its search bar (with the transparent status bar over it): part of
 * the upgraded look and feel.
 */
@InjectConstructor
class ResultListSearchBarConfig(private val featureResolver: FeatureResolver) {

    fun isEnabled(): Boolean = featureResolver.isEnabled(FeatureFlag.UPGRADE_LOOK_AND_FEEL)

    /** The alert banner between result rows is shown with either look. */
    fun isAlertBannerEnabled(): Boolean = true
}
