package com.stepstone.base.data.service

import com.stepstone.base.util.SCDebugPreferencesUtil
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import features.StringFeatureFlag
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
     * A non-null debug value is only read while Toggles.ENABLED is off and the flag has g(), and
     * it decides the result on its own. Otherwise all four checks must pass. Each source check
     * counts as true when its key (e(), l(), o()) is null, so a flag with none of them is decided
     * by h() alone.
     */
    override fun isFeatureEnabled(featureConfig: FeatureFlag): Boolean {
        val debugFeature = if (!Toggles.ENABLED && featureConfig.g() != null) {
            debugPreferencesUtil.a(featureConfig)
        } else {
            null
        }

        if (debugFeature != null) {
            return debugFeature
        }

        val configFeature = featureConfig.e()?.let { maxLocaleVersion ->
            configRepository.a(featureConfig)
        } ?: true

        val remoteFeature = featureConfig.l()?.let { remoteConfigPreferencesRepository.a(featureConfig) } ?: true

        val preferenceFeature = featureConfig.o()?.let { preferencesRepository.a(featureConfig) } ?: true

        val enableFeature = featureConfig.h()

        return configFeature && remoteFeature && preferenceFeature && enableFeature
    }

    /**
     * Order of precedence: a failed config check forces h(). Otherwise a debug value different
     * from h() wins while Toggles.ENABLED is off. Otherwise the remote value is used, or h() when
     * the flag has no l(). The debug value is read even when it will be ignored.
     */
    override fun getFeatureValue(featureConfig: StringFeatureFlag): String? {
        val configLocale = featureConfig.e()?.let { maxLocaleVersion ->
            configRepository.m(featureConfig)
        } ?: true

        val debugFeatureValue = featureConfig.g()?.let { debugPreferencesUtil.b(featureConfig) }

        val defaultValue = debugFeatureValue ?: featureConfig.h()

        val remoteFeatureValue = featureConfig.l()?.let { remoteConfigPreferencesRepository.c(featureConfig) } ?: featureConfig.h()

        var finalValue = remoteFeatureValue

        // The debug value wins over the remote one only while Toggles.ENABLED is off and it differs from the default
        if (!configLocale) {
            finalValue = featureConfig.h()
        } else if (!Toggles.ENABLED && defaultValue != featureConfig.h()) {
            finalValue = defaultValue
        }

        return finalValue
    }

    override fun shouldShowUserRecommendations(): Boolean {
        return isFeatureEnabled(FeatureFlag.SHOW_USER_RECOMMENDATIONS) &&
                preferencesRepository.isOnboarded().not() &&
                preferencesRepository.isNotified()
    }

    override fun hasRemoteConfigValue(): Boolean {
        // An empty device id from the remote store means no remote config is available.
        return remoteConfigPreferencesRepository.getDeviceId().isNotEmpty()
    }

    override fun isWorkPreferencesSectionEnabled(): Boolean {
        return isFeatureEnabled(FeatureFlag.SHOW_WORK_PREFERENCES_SECTION)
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
        return isFeatureEnabled(FeatureFlag.FACEBOOK_LOGIN) || isFeatureEnabled(FeatureFlag.GOOGLE_LOGIN)
    }

    companion object
}
