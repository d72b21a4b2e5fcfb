/*
 * Declares read-only app configuration: Boolean switches, either parameterless or keyed by a
 * FeatureFlag, a StringFeatureFlag or an Int id, plus String keys and names, Int limits and arrays
 * of input types and radius values. No member writes a setting. Flag setters are in
 * ExperimentConfigStore and PreferencesStore.
 */
package app.repository

import app.features.StringFeatureFlag as ExperimentConfig
import app.features.FeatureFlag

interface AppConfig {

    fun isFeatureEnabled(featureConfig: FeatureFlag): Boolean

    fun isExperimentEnabled(featureConfig: ExperimentConfig): Boolean

    /**
     * Checks a setting by Int id, the same element type that getSearchRadiusValues returns.
     */
    fun isSettingEnabled(settingsCriteriaId: Int): Boolean

    fun isSectorShown(): Boolean

    fun isViewportForcedOnWebViews(): Boolean

    fun isAnalyticsOptOutEnabled(): Boolean

    fun isAboutUsShown(): Boolean

    fun isAppIndexingEnabled(): Boolean

    fun isFacetedSearchEnabled(): Boolean

    fun isDeferredDeepLinkGenerationEnabled(): Boolean

    fun isCriteriaLocationsEnabled(): Boolean

    fun isUserStatusTrackingEnabled(): Boolean

    fun isSearchRadiusVisible(): Boolean

    fun isPrivacyStatementShown(): Boolean

    fun isAppRatingEnabled(): Boolean

    fun isSearchResultsSortingEnabled(): Boolean

    fun isSmartLockEnabled(): Boolean

    fun isLanguagePickerEnabled(): Boolean

    fun isLogoShownInResults(): Boolean

    fun isDeepLinkingEnabled(): Boolean

    fun getReportSuiteId(): String

    fun getApiKey(): String

    fun getIosMarketplaceUrl(): String

    /**
     * Array elements are nullable, so callers must handle null entries. getSearchRadiusValues returns a
     * primitive IntArray instead.
     */
    fun getCompanyAutoSuggestInputTypes(): Array<String?>

    fun getSearchRadiusValues(): IntArray

    /**
     * As with the auto-suggest input type arrays, entries of this array may be null.
     */
    fun getSupportedFileExtensions(): Array<String?>

    fun getWhatAutoSuggestInputTypes(): Array<String?>

    fun getSalaryPlannerPredictionApiKey(): String

    fun getDefaultSearchRadius(): Int

    /**
     * Both size caps are in megabytes, while the sizes passed to FileUploadRepository are Long
     * byte counts, so comparing them needs a unit conversion.
     */
    fun getMaxTotalFilesSizeInMegabytes(): Int

    fun getMaxFileSizeInMegabytes(): Int

    fun getGooglePlacesApiKey(): String

    fun getRoomDatabaseName(): String

    fun getMaxAlertsLimit(): Int

    fun getDatabaseName(): String

    fun getSkillsAutoSuggestInputTypes(): Array<String?>

    fun isOfferTitlesShownInMultipleOfferPushes(): Boolean

    fun isWhereAutoSuggestEnabled(): Boolean

    fun isFirstLaunch(): Boolean

    fun isRecentSearchNotificationsEnabled(): Boolean

    fun isTermsShown(): Boolean
}
