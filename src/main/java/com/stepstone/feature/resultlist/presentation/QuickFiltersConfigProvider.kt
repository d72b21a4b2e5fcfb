/*
 * Decides whether quick filters are shown on the result list and supplies their configuration
 * string, both read from the injected feature resolver and device configuration.
 */
package com.stepstone.feature.resultlist.presentation

import app.repository.FeatureToggles as DeviceConfigurationRepository
import app.contracts.FeatureResolver
import toothpick.InjectConstructor
import app.features.FeatureFlag
import app.features.StringFeatureFlag

@InjectConstructor
class QuickFiltersConfigProvider(
    private val featureResolver: FeatureResolver,
    private val deviceConfigurationRepository: DeviceConfigurationRepository,
) {
    fun isQuickFiltersEnabled(): Boolean {
        // Enabled only when isRolledOut() returns false and the quick-filters flag is on; either
        // condition alone yields false.
        return !deviceConfigurationRepository.isRolledOut() &&
            featureResolver.isEnabled(FeatureFlag.QUICK_FILTERS_ON_RESULT_LIST)
    }

    fun getQuickFiltersConfig(): String = featureResolver.getString(StringFeatureFlag.QUICK_FILTERS_CONFIG)
}
