/*
 * Lists every boolean feature the app checks, each entry naming only the sources it has. Most
 * entries pass a single bool resource id positionally as compileFlag, and many pass only a named
 * remote-config key. FACEBOOK_LOGIN and GOOGLE_LOGIN pass both a resource id and a remote key that
 * carries its own default resource. SHOW_ONBOARDING has just a user preference, and
 * BYPASS_HTTPS_CERTIFICATE and WEB_CONTENTS_DEBUGGING have just a debug key. RemoteFlag and
 * RuntimeFlag are fixed holders of those keys and defaults; nothing here reads a value, the enum
 * only describes where each value comes from.
 */
package app.features

/**
 * A boolean feature. Each source is optional: [compileFlag] is a bool resource id (FeatureIds)
 * read through AppConfig, [remoteFlag] a remote-config key read through ExperimentConfigStore,
 * the runtime flag a user preference read through PreferencesStore and [debugFlag] a debug
 * override key. SCFeatureResolverImpl enables a flag only when every source it has agrees and
 * [defaultValue] is true. Flags without a resource are remote-config flags, off until switched on.
 */
enum class FeatureFlag(
    val compileFlag: Int? = null,
    val remoteFlag: RemoteFlag? = null,
    private val runtimeFlag: RuntimeFlag? = null,
    val debugFlag: String? = null,
    val defaultValue: Boolean = true
) {
    /**
     * The single positional argument fills compileFlag, every other source stays null and
     * defaultValue keeps true, so the resource alone governs this entry. Inserting an entry
     * anywhere in the list shifts the ordinal and the values() position of every entry after it.
     */
    ADJUST_TRACKING(FeatureIds.sc_settings_tracker_use_adjust),
    ALERT_EMAIL_LIST(FeatureIds.sc_settings_feature_alert_email_list_enabled),
    APPLIED_JOBS_SYNCHRONIZATION(FeatureIds.sc_settings_feature_applied_jobs_sync),
    /**
     * The argument is named because compileFlag comes first. This RemoteFlag has no defaultResId,
     * so no value is given here for when the key has not been stored.
     */
    APPLY_ENABLE_LOADING_MESSAGE(remoteFlag = RemoteFlag("apply_enable_loading_message")),
    AUTO_SUGGEST_WHAT(FeatureIds.sc_settings_feature_auto_suggest_what),
    AUTO_SUGGEST_WHERE(FeatureIds.sc_settings_feature_auto_suggest_where),
    /**
     * Debug key only, with defaultValue false; the only other entry whose default is off is
     * WEB_CONTENTS_DEBUGGING.
     */
    BYPASS_HTTPS_CERTIFICATE(debugFlag = "debug_bypass_https_certificate", defaultValue = false),
    CHECK_USER_STATUS(FeatureIds.sc_settings_feature_check_user_status),
    CONSOLIDATED_SAVED_JOBS(remoteFlag = RemoteFlag("consolidated_saved_jobs")),
    CONSOLIDATED_SAVE_UNSAVE_JOB(remoteFlag = RemoteFlag("consolidated_save_unsave_job")),
    COVER_LETTER(FeatureIds.sc_settings_feature_cover_letter_in_native_apply),
    EASY_APPLY_ANIMATION(remoteFlag = RemoteFlag("easy_apply_animation")),
    ENABLE_APP_UPDATES_SUGGESTIONS(remoteFlag = RemoteFlag("enable_app_updates_suggestions")),
    /**
     * Both arguments are positional: the first is compileFlag, the second the RemoteFlag. The
     * RemoteFlag's defaultResId is a separate bool resource that serves the remote key, distinct
     * from the compileFlag id.
     */
    FACEBOOK_LOGIN(
        FeatureIds.sc_settings_feature_facebook_login,
        RemoteFlag("facebook_login_enabled", FeatureIds.sc_remote_config_default_facebook_login_enabled_FLE)
    ),
    FACEBOOK_TRACKING(FeatureIds.sc_settings_tracker_use_facebook),
    GLOBAL_TRACKING_JOB_AD(remoteFlag = RemoteFlag("global_tracking_job_ad")),
    /**
     * Same two-source shape as FACEBOOK_LOGIN, with its own resource id and its own remote default
     * resource.
     */
    GOOGLE_LOGIN(
        FeatureIds.sc_settings_feature_google_login,
        RemoteFlag("google_login_enabled", FeatureIds.sc_remote_config_default_google_login_enabled_GLE)
    ),
    GOOGLE_TAGS_CONSENT_REQUIRED(remoteFlag = RemoteFlag("google_tags_consent_required")),
    IMPROVED_SALARY_INFO(remoteFlag = RemoteFlag("improved_salary_info")),
    HARMONISED_AUTH(remoteFlag = RemoteFlag("harmonised_auth")),
    HARMONISED_HOST(remoteFlag = RemoteFlag("harmonised_host")),
    HARMONIZED_APPLY(remoteFlag = RemoteFlag("harmonized_apply")),
    HARMONIZED_APPLY_CONFIRMATION(remoteFlag = RemoteFlag("harmonized_apply_confirmation")),
    JOB_AGENT_ALERTS(FeatureIds.sc_settings_feature_job_agent_alerts),
    JOB_ALERT_CREATION_PUSH_ENABLED(FeatureIds.settings_feature_job_alert_creation_push_enabled),
    JOB_ALERT_FEEDBACK_FORM_ENABLED(FeatureIds.job_alert_feedback_form_enabled),
    LISTING_INTERESTED_APPLY_BUTTON(remoteFlag = RemoteFlag("listing_interested_apply_button")),
    MAGIC_LINKS(FeatureIds.sc_settings_feature_magic_link),
    MAP_WITH_RADIUS_ENABLED(FeatureIds.settings_feature_map_with_radius_enabled),
    MULTIDIMENSIONAL_PERSONALISED_SEARCH(FeatureIds.sc_settings_feature_mps_search),
    NATIVE_REGISTRATION(FeatureIds.sc_settings_feature_native_registration),
    ONBOARDING_LOGIN_VALUE_PROPOSITION(FeatureIds.settings_feature_onboarding_login_value_proposition),
    OPTIONAL_COVER_LETTER(FeatureIds.sc_settings_feature_cover_letter_optional),
    OVERRIDE_APPLY_URL(FeatureIds.sc_settings_feature_override_apply_url_for_internal_apply),
    PERSONAL_INFO_EDITABLE(FeatureIds.sc_settings_feature_personal_info_editable),
    PROFILE_EDUCATION(FeatureIds.sc_settings_feature_profile_education),
    PROFILE_LANGUAGES(FeatureIds.sc_settings_feature_profile_languages),
    PROFILE_WORK_EXPERIENCE(FeatureIds.sc_settings_feature_profile_work_experience),
    QUICK_FILTERS_ON_RESULT_LIST(remoteFlag = RemoteFlag("quick_filters_on_result_list")),
    RESULT_LIST_SEARCH_BAR_DYNAMIC_BACKGROUND_ENABLED(FeatureIds.settings_feature_result_list_searchbar_dynamic_background_enabled),
    SCREENING_QUESTIONS(FeatureIds.settings_feature_screening_questions),
    SHOULD_MANAGE_CV_VIA_FILE_MANAGER(FeatureIds.sc_settings_feature_cv_via_file_manager),
    SHOULD_MANAGE_CV_VIA_PROFILE(FeatureIds.sc_settings_feature_cv_via_profile),
    SHOULD_MANAGE_OTHER_DOCS_VIA_FILE_MANAGER(FeatureIds.sc_settings_feature_other_docs_via_file_manager),
    SHOULD_SHOW_CV_UPLOAD_NOTIFICATION(remoteFlag = RemoteFlag("should_show_cv_upload_notification")),
    SHOULD_SHOW_LOG_IN_NOTIFICATION(remoteFlag = RemoteFlag("should_show_log_in_notification")),
    SHOULD_SHOW_RECOMMENDATIONS_ON_LISTING_DETAILS(FeatureIds.sc_settings_feature_show_recommendations_on_listing_details),
    SHOULD_SHOW_SAVED_JOBS_NOTIFICATION(remoteFlag = RemoteFlag("should_show_saved_jobs_notification")),
    SHOW_FIREBASE_CAMPAIGN_NOTIFICATIONS(FeatureIds.settings_feature_firebase_campaign_notifications),
    SHOW_JOB_ALERT_DURING_ONBOARDING(FeatureIds.settings_feature_job_alert_during_onboarding),
    SHOW_LISTING_RECOMMENDER_ON_APPLY_SCREEN(FeatureIds.sc_settings_feature_recommender_on_apply_confirmation),
    SHOW_LISTING_SPECIAL_APPLY_BUTTON(FeatureIds.sc_settings_feature_special_apply_button),
    /**
     * The only entry with a runtime flag: the preference key show_onboarding, whose value is true
     * until it is written.
     */
    SHOW_ONBOARDING(runtimeFlag = RuntimeFlag("show_onboarding", true)),
    SHOW_PARTNERSHIP_STRIPE_ON_WEB_VIEWS(FeatureIds.sc_settings_feature_partnership_branding),
    SHOW_PROFILE_SECTION(FeatureIds.sc_settings_feature_profile_section),
    SHOW_REGISTRATION_QUESTIONNAIRE(FeatureIds.sc_settings_feature_registration_questionnaire),
    SHOW_SALARY_ON_RESULT_LIST(FeatureIds.settings_show_salary_on_result_list_enabled),
    SHOW_SALARY_PLANNER(FeatureIds.sc_settings_feature_salary_planner),
    SHOW_SKILLS(FeatureIds.sc_settings_feature_skills),
    SHOW_USER_RECOMMENDATIONS(FeatureIds.settings_feature_user_recommendations),
    SHOW_WEB_PROFILE(FeatureIds.sc_settings_feature_web_user_profile),
    SHOW_WORK_PREFERENCES_SECTION(FeatureIds.settings_feature_work_preferences_section),
    SPLASH_HARD_LOGIN_WALL(remoteFlag = RemoteFlag("splash_hard_login_wall")),
    SSA_TRACKING(FeatureIds.sc_settings_tracker_use_ssa),
    TEALIUM_TRACKING(FeatureIds.sc_settings_tracker_use_tealium),
    UPGRADE_LOOK_AND_FEEL(FeatureIds.settings_upgrade_look_and_feel),
    /**
     * The semicolon ends the entry list; Kotlin requires it before the member declarations that
     * follow.
     */
    WEB_CONTENTS_DEBUGGING(debugFlag = "debug_web_contents_debugging", defaultValue = false);

    /**
     * runtimeFlag is a private constructor property, so it is read through this function. It
     * returns null for every entry except SHOW_ONBOARDING.
     */
    fun runtimeFlag(): RuntimeFlag? = runtimeFlag
}

/** A remote-config key; [defaultResId] is a bool resource used while nothing is stored. */
class RemoteFlag(val key: String, val defaultResId: Int? = null)

/** A user preference key with the value it has until it is written. */
class RuntimeFlag(private val key: String, private val defaultValue: Boolean) {
    /**
     * Both fields are private vals set once in the constructor, so they are read through these
     * functions and never change afterwards.
     */
    fun key(): String = key
    fun defaultValue(): Boolean = defaultValue
}
