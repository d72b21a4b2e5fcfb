/*
 * Declares synchronous getter and setter pairs for feature Booleans, string experiment values, Int
 * settings, a device id and a user group.
 */
package app.repository

import app.features.StringFeatureFlag as ExperimentConfig
import app.features.FeatureFlag
import app.features.IntConfig

interface ExperimentConfigStore {

    fun setFeatureEnabled(feature: FeatureFlag, enabled: Boolean)
    fun getExperimentValue(experimentConfig: ExperimentConfig): String
    fun getDeviceId(): String
    fun setIntSetting(intConfig: IntConfig, value: Int)
    fun setUserGroup(userGroup: String)
    /**
     * The parameter is named experimentConfig, but its type is IntConfig, matching setIntSetting.
     */
    fun getIntSetting(experimentConfig: IntConfig): Int
    fun setDeviceId(deviceId: String)
    fun getUserGroup(): String
    fun isFeatureEnabled(featureConfig: FeatureFlag): Boolean
    fun setExperimentValue(experimentConfig: ExperimentConfig, featureValue: String)
}
