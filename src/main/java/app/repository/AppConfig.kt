package app.repository

import app.features.StringFeatureFlag as ExperimentConfig
import app.features.FeatureFlag

interface AppConfig {

    /**
     * Feature flags and experiments use separate key types, so each has its own check.
     */
    fun isFeatureEnabled(featureConfig: FeatureFlag): Boolean

    fun isExperimentEnabled(featureConfig: ExperimentConfig): Boolean

    /**
     * Checks a setting by Int id, the same element type that getSettingIds returns.
     */
    fun isSettingEnabled(settingsCriteriaId: Int): Boolean

    fun isOfflineMode(): Boolean

    fun isDebugMode(): Boolean

    fun isBetaUser(): Boolean

    fun isSecure(): Boolean

    fun isCrashlyticsEnabled(): Boolean

    fun isAnalyticsEnabled(): Boolean

    fun isLocationEnabled(): Boolean

    fun isPushEnabled(): Boolean

    fun isAutoLogin(): Boolean

    fun isStaging(): Boolean

    fun isSandbox(): Boolean

    fun isAdsEnabled(): Boolean

    fun isRegionLocked(): Boolean

    fun isNotificationsOn(): Boolean

    fun isCacheEnabled(): Boolean

    fun isVerboseLogging(): Boolean

    fun isTablet(): Boolean

    fun getCountryCode(): String

    fun getApiKey(): String

    fun getPackageName(): String

    /**
     * Array elements are nullable, so callers must handle null entries. getSettingIds returns a
     * primitive IntArray instead.
     */
    fun getExperimentKeys(): Array<String?>

    fun getSettingIds(): IntArray

    fun getExcludedIds(): Array<String?>

    fun getFeatureKeys(): Array<String?>

    fun getBaseUrl(): String

    fun getTimeoutSeconds(): Int

    fun getRetryCount(): Int

    fun getPageSize(): Int

    fun getUserAgent(): String

    fun getVersionName(): String

    fun getBuildNumber(): Int

    fun getBuildFlavor(): String

    fun getSupportedLocales(): Array<String?>

    fun isRateAppEnabled(): Boolean

    fun isDarkTheme(): Boolean

    fun isFirstLaunch(): Boolean

    fun isUpdateRequired(): Boolean

    fun isPremium(): Boolean
}
