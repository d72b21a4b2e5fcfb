package app.drawable2;

/**
 * Resource ids of the app's arrays, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class ArrayIds {

    public static final int sc_setting_search_criteria_radius_values = resources.R.array.sc_setting_search_criteria_radius_values;
    public static final int sc_settings_auto_suggest_company_supported_input_types = resources.R.array.sc_settings_auto_suggest_company_supported_input_types;
    public static final int sc_settings_auto_suggest_skills_supported_input_types = resources.R.array.sc_settings_auto_suggest_skills_supported_input_types;
    public static final int sc_settings_auto_suggest_what_supported_input_types = resources.R.array.sc_settings_auto_suggest_what_supported_input_types;
    public static final int sc_settings_smart_lock_excluded_countries = resources.R.array.sc_settings_smart_lock_excluded_countries;
    public static final int sc_settings_supported_file_extensions = resources.R.array.sc_settings_supported_file_extensions;

    private ArrayIds() {
    }
}
