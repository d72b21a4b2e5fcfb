/*
 * Each field copies an id from resources.R.bool. The id only names a setting; the true or false
 * value is read from the resources at run time, for example with Resources.getBoolean, so the
 * value can change without this class changing.
 */
package app.drawable2;

/**
 * Resource ids of the app's bool settings, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class BoolIds {

    /**
     * This field holds an id, not the flag itself.
     * Resources.getBoolean(BoolIds.sc_deep_linking_enabled) returns whatever the resource files
     * define for the current configuration, so resource qualifiers can switch the value while this
     * constant stays the same.
     */
    public static final int sc_deep_linking_enabled = resources.R.bool.sc_deep_linking_enabled;
    public static final int sc_setting_job_search_result_show_logo = resources.R.bool.sc_setting_job_search_result_show_logo;
    public static final int sc_setting_listing_additional_info_show_employment_type = resources.R.bool.sc_setting_listing_additional_info_show_employment_type;
    public static final int sc_setting_listing_additional_info_show_sector = resources.R.bool.sc_setting_listing_additional_info_show_sector;
    public static final int sc_setting_search_criteria_radius_visible = resources.R.bool.sc_setting_search_criteria_radius_visible;
    public static final int sc_settings_criteria_locations_enabled = resources.R.bool.sc_settings_criteria_locations_enabled;
    public static final int sc_settings_feature_app_indexing = resources.R.bool.sc_settings_feature_app_indexing;
    public static final int sc_settings_feature_app_rating_enabled = resources.R.bool.sc_settings_feature_app_rating_enabled;
    public static final int sc_settings_feature_auto_suggest_where = resources.R.bool.sc_settings_feature_auto_suggest_where;
    public static final int sc_settings_feature_deferred_deep_linking_generation_enabled = resources.R.bool.sc_settings_feature_deferred_deep_linking_generation_enabled;
    /**
     * Each sc_settings_feature_ entry is its own bool resource, so setting one feature's value
     * leaves the others as they are.
     */
    public static final int sc_settings_feature_faceted_search = resources.R.bool.sc_settings_feature_faceted_search;
    public static final int sc_settings_feature_force_viewport_on_webviews = resources.R.bool.sc_settings_feature_force_viewport_on_webviews;
    public static final int sc_settings_feature_language_picker = resources.R.bool.sc_settings_feature_language_picker;
    public static final int sc_settings_feature_opt_out_from_analytics = resources.R.bool.sc_settings_feature_opt_out_from_analytics;
    public static final int sc_settings_feature_recent_search_notifications = resources.R.bool.sc_settings_feature_recent_search_notifications;
    public static final int sc_settings_feature_search_results_sorting_enabled = resources.R.bool.sc_settings_feature_search_results_sorting_enabled;
    public static final int sc_settings_feature_show_offer_titles_for_multiple_offer_push_notifications = resources.R.bool.sc_settings_feature_show_offer_titles_for_multiple_offer_push_notifications;
    public static final int sc_settings_feature_smart_lock = resources.R.bool.sc_settings_feature_smart_lock;
    public static final int sc_settings_feature_track_user_status = resources.R.bool.sc_settings_feature_track_user_status;
    /**
     * The about-us, privacy-statement and terms entries are three separate bools, so each item on
     * the options screen can be shown or hidden independently.
     */
    public static final int sc_settings_options_screen_show_about_us = resources.R.bool.sc_settings_options_screen_show_about_us;
    public static final int sc_settings_options_screen_show_privacy_statement = resources.R.bool.sc_settings_options_screen_show_privacy_statement;
    public static final int sc_settings_options_screen_show_terms = resources.R.bool.sc_settings_options_screen_show_terms;

    /**
     * The private constructor means the class is never instantiated; it is used only through its
     * static fields.
     */
    private BoolIds() {
    }
}
