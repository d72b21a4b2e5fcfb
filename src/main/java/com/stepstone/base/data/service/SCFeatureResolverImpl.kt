package com.stepstone.base.data.service

import com.stepstone.base.util.SCDebugPreferencesUtil
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.features.StringFeatureFlag
import app.features.Toggles
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import app.repository.AppConfig
import app.repository.ExperimentConfigStore
import app.repository.PreferencesStore

@Singleton
class SCFeatureResolverImpl @Inject constructor(
    private val configRepository: AppConfig,
    private val remoteConfigPreferencesRepository: ExperimentConfigStore,
    private val preferencesRepository: PreferencesStore,
    private val debugPreferencesUtil: SCDebugPreferencesUtil
) : FeatureResolver {

    /**
     * A non-null debug value is only read while Toggles.ENABLED is off and the flag has a
     * debugFlag, and it decides the result on its own. Otherwise all four checks must pass. Each
     * source check counts as true when its key (compileFlag, remoteFlag, runtimeFlag()) is null,
     * so a flag with none of them is decided by defaultValue alone.
     */
    override fun isEnabled(featureConfig: FeatureFlag): Boolean {
        val debugFeature = if (!Toggles.ENABLED && featureConfig.debugFlag != null) {
            debugPreferencesUtil.getFeatureEnabled(featureConfig)
        } else {
            null
        }

        if (debugFeature != null) {
            return debugFeature
        }

        val configFeature = featureConfig.compileFlag?.let { maxLocaleVersion ->
            configRepository.isFeatureEnabled(featureConfig)
        } ?: true

        val remoteFeature = featureConfig.remoteFlag?.let { remoteConfigPreferencesRepository.isFeatureEnabled(featureConfig) } ?: true

        val preferenceFeature = featureConfig.runtimeFlag()?.let { preferencesRepository.isFeatureEnabled(featureConfig) } ?: true

        val enableFeature = featureConfig.defaultValue

        return configFeature && remoteFeature && preferenceFeature && enableFeature
    }

    /**
     * Order of precedence: a failed config check forces defaultValue. Otherwise a debug value
     * different from defaultValue wins while Toggles.ENABLED is off. Otherwise the remote value is
     * used, or defaultValue when the flag has no remoteFlag. The debug value is read even when it
     * will be ignored.
     */
    override fun getString(featureConfig: StringFeatureFlag): String {
        val configLocale = featureConfig.compileFlag?.let { maxLocaleVersion ->
            configRepository.isSettingEnabled(maxLocaleVersion)
        } ?: true

        val debugFeatureValue = featureConfig.debugFlag?.let { debugPreferencesUtil.getFeatureValue(featureConfig) }

        val defaultValue = debugFeatureValue ?: featureConfig.defaultValue

        val remoteFeatureValue = featureConfig.remoteFlag?.let { remoteConfigPreferencesRepository.getExperimentValue(featureConfig) } ?: featureConfig.defaultValue

        var finalValue = remoteFeatureValue

        // The debug value wins over the remote one only while Toggles.ENABLED is off and it differs from the default
        if (!configLocale) {
            finalValue = featureConfig.defaultValue
        } else if (!Toggles.ENABLED && defaultValue != featureConfig.defaultValue) {
            finalValue = defaultValue
        }

        return finalValue
    }

    override fun shouldShowUserRecommendations(): Boolean {
        return isEnabled(FeatureFlag.SHOW_USER_RECOMMENDATIONS) &&
                preferencesRepository.isOnboarded().not() &&
                preferencesRepository.isNotified()
    }

    override fun hasRemoteConfigValue(): Boolean {
        // An empty device id from the remote store means no remote config is available.
        return remoteConfigPreferencesRepository.getDeviceId().isNotEmpty()
    }

    override fun isWorkPreferencesSectionEnabled(): Boolean {
        return isEnabled(FeatureFlag.SHOW_WORK_PREFERENCES_SECTION)
    }

    override fun isEnglishOrGermanLocale(): Boolean {
        val languageFromPreferences = preferencesRepository.getRegion()
        // The stored region is compared as-is against the language codes "en" and "de". Any other
        // value gives false.
        return languageFromPreferences == Locale.ENGLISH.language || languageFromPreferences == Locale.GERMAN.language
    }

    override fun isSpecialApplyButtonEnabled(specialApplyButtonSupported: Boolean): Boolean {
        return specialApplyButtonSupported && preferencesRepository.hasAcceptedTerms()
    }

    override fun isSocialLoginEnabled(): Boolean {
        // Social login counts as enabled when either provider flag is enabled on its own.
        return isEnabled(FeatureFlag.FACEBOOK_LOGIN) || isEnabled(FeatureFlag.GOOGLE_LOGIN)
    }

    companion object
}
