/*
 * Answers app configuration queries mostly by reading Android resources, obtained lazily from the
 * application and cached. The API key comes from ApisConfigRepository instead, and the smart lock
 * check also reads the stored notification id from PreferencesStore. Feature and experiment checks
 * turn a flag's compileFlag into a boolean resource id and fail fast when it is absent. Apart from
 * the cached Resources, no state is kept, so every call re-reads its resource.
 */
package com.stepstone.base.data.repository

import android.app.Application
import android.content.res.Resources
import app.drawable2.ArrayIds
import app.drawable2.BoolIds
import app.drawable2.IntegerIds
import app.drawable2.ResourceIds
import app.features.StringFeatureFlag as FeatureConfig
import app.features.FeatureFlag
import javax.inject.Singleton
import app.repository.AppConfig
import app.repository.PreferencesStore
import toothpick.InjectConstructor

/**
 * Each getter maps one query to one resource id, and a wrong id surfaces as
 * Resources.NotFoundException at call time.
 */
@Singleton
@InjectConstructor
internal class SCConfigRepositoryImpl(
    private val application: Application,
    private val preferencesRepository: PreferencesStore,
    private val apisConfigRepository: ApisConfigRepository,
) : AppConfig {

    /**
     * Deferred so application.resources is touched only on the first query.
     */
    private val resourcesLazy = lazy { application.resources }
    private val resources: Resources get() = resourcesLazy.value

    /**
     * A null compileFlag throws IllegalArgumentException naming the feature. Otherwise the flag is
     * converted with toInt and used directly as a boolean resource id.
     */
    override fun isExperimentEnabled(featureConfig: FeatureConfig): Boolean =
        featureConfig
            .compileFlag?.toInt()
            ?.let { resources.getBoolean(it) }
            ?: throw IllegalArgumentException("No compileFlag provided for feature ${featureConfig.name}")

    override fun isSearchResultsSortingEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_search_results_sorting_enabled)

    override fun getMaxAlertsLimit(): Int =
        resources.getInteger(IntegerIds.sc_settings_limit_max_alerts)

    override fun getDatabaseName(): String =
        resources.getString(ResourceIds.sc_settings_database_name)

    override fun getRoomDatabaseName(): String =
        resources.getString(ResourceIds.sc_settings_room_database_name)

    override fun getIosMarketplaceUrl(): String =
        resources.getString(ResourceIds.sc_settings_content_ios_marketplace_url)

    override fun isAboutUsShown(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_options_screen_show_about_us)

    override fun isSectorShown(): Boolean =
        resources.getBoolean(BoolIds.sc_setting_listing_additional_info_show_sector)

    override fun isRecentSearchNotificationsEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_recent_search_notifications)

    /**
     * The only getter here that does not read resources.
     */
    override fun getApiKey(): String =
        apisConfigRepository.getApiKey()

    override fun getSalaryPlannerPredictionApiKey(): String =
        resources.getString(ResourceIds.sc_salary_planner_prediction_api_key)

    /**
     * Returns the boolean resource for showing employment-type info in listings. No launch state
     * is read.
     */
    override fun isFirstLaunch(): Boolean =
        resources.getBoolean(BoolIds.sc_setting_listing_additional_info_show_employment_type)

    override fun isUserStatusTrackingEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_track_user_status)

    override fun isWhereAutoSuggestEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_auto_suggest_where)

    override fun isDeepLinkingEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_deep_linking_enabled)

    override fun isFacetedSearchEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_faceted_search)

    override fun getWhatAutoSuggestInputTypes(): Array<String?> =
        resources.getStringArray(ArrayIds.sc_settings_auto_suggest_what_supported_input_types)

    override fun getCompanyAutoSuggestInputTypes(): Array<String?> =
        resources.getStringArray(ArrayIds.sc_settings_auto_suggest_company_supported_input_types)

    override fun getSearchRadiusValues(): IntArray =
        resources.getIntArray(ArrayIds.sc_setting_search_criteria_radius_values).let {
            // An empty array never reaches callers. It is replaced by one element, the
            // getDefaultSearchRadius() integer, so 10 gives [10].
            if (it.isEmpty()) intArrayOf(getDefaultSearchRadius()) else it
        }

    override fun isAnalyticsOptOutEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_opt_out_from_analytics)

    /**
     * The caller supplies the raw boolean resource id, and an unknown id throws
     * Resources.NotFoundException.
     */
    override fun isSettingEnabled(settingsCriteriaId: Int): Boolean =
        resources.getBoolean(settingsCriteriaId)

    /**
     * The value is in megabytes. Callers comparing byte counts must multiply it by 1048576.
     */
    override fun getMaxFileSizeInMegabytes(): Int =
        resources.getInteger(IntegerIds.sc_settings_supported_file_size_in_megabytes)

    override fun isLanguagePickerEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_language_picker)

    override fun isAppIndexingEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_app_indexing)

    override fun isSearchRadiusVisible(): Boolean =
        resources.getBoolean(BoolIds.sc_setting_search_criteria_radius_visible)

    override fun isDeferredDeepLinkGenerationEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_deferred_deep_linking_generation_enabled)

    override fun isOfferTitlesShownInMultipleOfferPushes(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_show_offer_titles_for_multiple_offer_push_notifications)

    /**
     * Entries are returned as stored, and the attachment extension check compares them against
     * lowercased extensions.
     */
    override fun getSupportedFileExtensions(): Array<String?> =
        resources.getStringArray(ArrayIds.sc_settings_supported_file_extensions)

    override fun getMaxTotalFilesSizeInMegabytes(): Int =
        resources.getInteger(IntegerIds.sc_settings_supported_total_files_size_in_megabytes)

    /**
     * Also used to fill the radius list when the configured array is empty.
     */
    override fun getDefaultSearchRadius(): Int =
        resources.getInteger(IntegerIds.sc_setting_search_criteria_default_radius)

    /**
     * Same resolution as isExperimentEnabled, for the FeatureFlag type. A missing compileFlag
     * throws IllegalArgumentException.
     */
    override fun isFeatureEnabled(featureConfig: FeatureFlag): Boolean =
        featureConfig
            .compileFlag?.toInt()
            ?.let { resources.getBoolean(it) }
            ?: throw IllegalArgumentException("No compileFlag provided for feature ${featureConfig.name}")

    override fun isSmartLockEnabled(): Boolean {
        // Enabled only when the smart lock flag is on and the stored value is not in the excluded countries
        val hasNotificationsAllowed =
            if (!resources.getBoolean(BoolIds.sc_settings_feature_smart_lock)) false
            else {
                // Read only when the smart lock flag is on. With the flag off, neither this array
                // nor preferences are consulted.
                val exclusionList: Array<String> =
                    resources.getStringArray(ArrayIds.sc_settings_smart_lock_excluded_countries)

                // An empty exclusion list enables smart lock without reading preferences.
                if (!exclusionList.isNullOrEmpty()) {
                    val notificationId = preferencesRepository.getNotificationId()
                    // Equality is exact and case-sensitive: with ["DE", "AT"] and a stored "AT",
                    // one entry survives the filter and none() gives false, while "at" would give
                    // true.
                    exclusionList
                        .filter { notificationId == it }
                        .none()
                } else true
            }
        return hasNotificationsAllowed
    }

    override fun isViewportForcedOnWebViews(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_force_viewport_on_webviews)

    override fun isLogoShownInResults(): Boolean =
        resources.getBoolean(BoolIds.sc_setting_job_search_result_show_logo)

    /**
     * Like getSalaryPlannerPredictionApiKey, this key comes from resources, unlike getApiKey.
     */
    override fun getGooglePlacesApiKey(): String =
        resources.getString(ResourceIds.sc_settings_google_places_api_key)

    override fun getSkillsAutoSuggestInputTypes(): Array<String?> =
        resources.getStringArray(ArrayIds.sc_settings_auto_suggest_skills_supported_input_types)

    override fun getReportSuiteId(): String =
        resources.getString(ResourceIds.sc_settings_url_report_suite_id)

    override fun isCriteriaLocationsEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_criteria_locations_enabled)

    override fun isTermsShown(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_options_screen_show_terms)

    override fun isAppRatingEnabled(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_feature_app_rating_enabled)

    override fun isPrivacyStatementShown(): Boolean =
        resources.getBoolean(BoolIds.sc_settings_options_screen_show_privacy_statement)
}
