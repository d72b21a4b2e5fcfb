package app.drawable2;

/**
 * Resource ids of the app's integer settings, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class IntegerIds {

    public static final int sc_setting_search_criteria_default_radius = resources.R.integer.sc_setting_search_criteria_default_radius;
    public static final int sc_settings_limit_max_alerts = resources.R.integer.sc_settings_limit_max_alerts;
    public static final int sc_settings_supported_additional_attachments_max_count = resources.R.integer.sc_settings_supported_additional_attachments_max_count;
    public static final int sc_settings_supported_cv_max_count = resources.R.integer.sc_settings_supported_cv_max_count;
    public static final int sc_settings_supported_file_size_in_megabytes = resources.R.integer.sc_settings_supported_file_size_in_megabytes;
    public static final int sc_settings_supported_total_files_size_in_megabytes = resources.R.integer.sc_settings_supported_total_files_size_in_megabytes;

    private IntegerIds() {
    }
}
