/*
 * Stores and reads remote-config values in shared preferences, implementing ExperimentConfigStore.
 * Feature flags, string experiments and int settings each carry a remoteFlag whose key selects the
 * preference entry. Public methods unwrap that flag with ?.run and hand off to the private read
 * and write helpers. When the flag is null they throw IllegalArgumentException through the
 * throwMissing helpers. Two method pairs use fixed string keys instead.
 */
package com.stepstone.base.data.repository

import android.content.res.Resources
import app.features.IntConfig as ApplyScreenType
import app.features.StringFeatureFlag as ExperimentFlag
import app.features.FeatureFlag
import app.repository.ExperimentConfigStore
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SCRemoteConfigPreferencesRepositoryImpl @Inject constructor(
    private val sharedPreferencesRepository: SCSharedPreferencesRepository,
    private val resources: Resources
): ExperimentConfigStore {

    /**
     * setUserGroup and getUserGroup share the fixed key "minimumAndroidAppVersionName", so what
     * one writes the other returns.
     */
    override fun setUserGroup(minimumAppVersionName: String) =
        writeString("minimumAndroidAppVersionName", minimumAppVersionName)

    override fun getUserGroup() = readString("minimumAndroidAppVersionName")

    /**
     * getDeviceId and setDeviceId share the fixed key "FirebaseABCExperiment".
     */
    override fun getDeviceId() = readString("FirebaseABCExperiment")

    override fun setDeviceId(abcExperimentValue: String) = writeString("FirebaseABCExperiment", abcExperimentValue)

    // The boolean resource, when given, serves as the default for the stored value
    private fun readBooleanWithDefault(key: String, defaultKeyId: Int?): Boolean =
        defaultKeyId?.let { resources.getBoolean(it) }
            ?.let { defValue -> sharedPreferencesRepository.getBoolean(key, defValue) } ?: sharedPreferencesRepository.getBoolean(
            key
        )

    private fun readString(key: String) = sharedPreferencesRepository.getString(key)

    private fun readInt(key: String, defValue: Int) = sharedPreferencesRepository.getInt(key, defValue)

    private fun writeBoolean(key: String, value: Boolean) = sharedPreferencesRepository.putBoolean(key, value)

    private fun writeInt(key: String, value: Int) = sharedPreferencesRepository.putInt(key, value)

    private fun writeString(key: String, value: String) = sharedPreferencesRepository.putString(key, value)

    /**
     * A present remoteFlag supplies both key and defaultResId. If defaultResId is null, the
     * resource lookup is skipped and the one-argument getBoolean(key) is used alone.
     */
    override fun isFeatureEnabled(featureConfig: FeatureFlag): Boolean =
        featureConfig.remoteFlag
            ?.run { readBooleanWithDefault(key, defaultResId) } ?: throwMissingFeature(featureConfig)

    override fun setExperimentValue(experimentConfig: ExperimentFlag, value: String) =
        experimentConfig.remoteFlag
            ?.run { writeString(key, value) } ?: throwMissingExperiment(experimentConfig)

    /**
     * The elvis covers the whole ?.run result, so the exception fires when remoteFlag is null and
     * also whenever the block itself yields null.
     */
    override fun getExperimentValue(experimentConfig: ExperimentFlag) : String =
        experimentConfig.remoteFlag
            ?.run { readString(key) } ?: throwMissingExperiment(experimentConfig)

    override fun setFeatureEnabled(featureConfig: FeatureFlag, enabled: Boolean) =
        featureConfig.remoteFlag
            ?.run { writeBoolean(key, enabled) } ?: throwMissingFeature(featureConfig)

    private fun throwMissingFeature(featureConfig: FeatureFlag): Nothing =
        throw IllegalArgumentException("No remoteFlag provided for feature ${featureConfig.name}")

    private fun throwMissingExperiment(experimentConfig: ExperimentFlag) : Nothing =
        throw IllegalArgumentException("No remoteFlag provided for feature ${experimentConfig.name}")

    /**
     * This overload is for ApplyScreenType configs and is used by setIntSetting and getIntSetting.
     */
    private fun throwMissingExperiment(experimentConfig: ApplyScreenType): Nothing =
        throw IllegalArgumentException("No remoteFlag provided for feature ${experimentConfig.name}")

    override fun setIntSetting(experimentConfig: ApplyScreenType, value: Int) =
        experimentConfig.remoteFlag
            ?.run { writeInt(key, value) } ?: throwMissingExperiment(experimentConfig)

    /**
     * An unset key yields experimentConfig.defaultValue, not the repository's own default.
     */
    override fun getIntSetting(experimentConfig: ApplyScreenType): Int =
        experimentConfig.remoteFlag
            ?.run { readInt(key, experimentConfig.defaultValue) } ?: throwMissingExperiment(experimentConfig)

}
