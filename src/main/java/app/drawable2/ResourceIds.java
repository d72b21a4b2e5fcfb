/*
 * Collects ids from two resource types into one holder: most fields copy string ids from
 * resources.R.string, and the last five copy view ids from resources.R.id. A field is only an id;
 * the text or view it names is looked up at run time, so the kind of lookup must match the field's
 * source.
 */
package app.drawable2;

/**
 * Resource ids of the app's strings, view ids, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class ResourceIds {

    /**
     * A string id goes to Context.getString or Resources.getString. If the string has format
     * specifiers, getString(id, args) fills them in.
     */
    public static final int alert_dialog_radius_pattern = resources.R.string.alert_dialog_radius_pattern;
    public static final int apply_general_loading_button = resources.R.string.apply_general_loading_button;
    public static final int apply_send_application_button = resources.R.string.apply_send_application_button;
    public static final int error_retry = resources.R.string.error_retry;
    public static final int error_unsupported_location = resources.R.string.error_unsupported_location;
    public static final int file_manager_apply_file_size_description = resources.R.string.file_manager_apply_file_size_description;
    public static final int file_manager_dialog_select_smaller_file_message = resources.R.string.file_manager_dialog_select_smaller_file_message;
    public static final int file_upload_validation_error_file_not_supported_message_prefix = resources.R.string.file_upload_validation_error_file_not_supported_message_prefix;
    public static final int file_upload_validation_error_file_not_supported_title = resources.R.string.file_upload_validation_error_file_not_supported_title;
    public static final int file_upload_validation_error_file_size_limit_message = resources.R.string.file_upload_validation_error_file_size_limit_message;
    public static final int file_upload_validation_error_file_size_limit_title = resources.R.string.file_upload_validation_error_file_size_limit_title;
    public static final int file_upload_validation_error_total_files_size_limit_exceeded_message = resources.R.string.file_upload_validation_error_total_files_size_limit_exceeded_message;
    /**
     * The five general_ time-unit strings are separate resources, and each one is read through its
     * own id.
     */
    public static final int general_day = resources.R.string.general_day;
    public static final int general_hour = resources.R.string.general_hour;
    public static final int general_month = resources.R.string.general_month;
    public static final int general_week = resources.R.string.general_week;
    public static final int general_year = resources.R.string.general_year;
    public static final int generic_cancel = resources.R.string.generic_cancel;
    public static final int generic_email_validation_error = resources.R.string.generic_email_validation_error;
    /**
     * error_no_internet is placed among the generic_ strings but is a plain R.string id like its
     * neighbours; the order of the fields carries no meaning.
     */
    public static final int error_no_internet = resources.R.string.error_no_internet;
    public static final int generic_error = resources.R.string.generic_error;
    public static final int generic_mark_as_applied = resources.R.string.generic_mark_as_applied;
    public static final int generic_next = resources.R.string.generic_next;
    public static final int generic_required_field = resources.R.string.generic_required_field;
    public static final int generic_system_settings = resources.R.string.generic_system_settings;
    public static final int job_header_salary_details_pattern = resources.R.string.job_header_salary_details_pattern;
    public static final int listing_apply_now = resources.R.string.listing_apply_now;
    public static final int listing_salary_section_subheader_prediction = resources.R.string.listing_salary_section_subheader_prediction;
    public static final int login_mailbox_chooser_open_email_app = resources.R.string.login_mailbox_chooser_open_email_app;
    public static final int profile_work_experience_general_remove = resources.R.string.profile_work_experience_general_remove;
    public static final int profile_work_experience_remove_alert_message = resources.R.string.profile_work_experience_remove_alert_message;
    public static final int profile_work_experience_remove_alert_title = resources.R.string.profile_work_experience_remove_alert_title;
    public static final int sc_lbl_form_choose_sector_type = resources.R.string.sc_lbl_form_choose_sector_type;
    public static final int sc_lbl_form_job_search_where_hint = resources.R.string.sc_lbl_form_job_search_where_hint;
    public static final int sc_lbl_form_sector_type = resources.R.string.sc_lbl_form_sector_type;
    /**
     * Only the id of the string resource is held here, not its text. The text is read from the
     * resources at run time with getString.
     */
    public static final int sc_salary_planner_prediction_api_key = resources.R.string.sc_salary_planner_prediction_api_key;
    public static final int sc_settings_content_ios_marketplace_url = resources.R.string.sc_settings_content_ios_marketplace_url;
    public static final int sc_settings_database_name = resources.R.string.sc_settings_database_name;
    public static final int sc_settings_default_country = resources.R.string.sc_settings_default_country;
    public static final int sc_settings_google_places_api_key = resources.R.string.sc_settings_google_places_api_key;
    public static final int sc_settings_host_app_name = resources.R.string.sc_settings_host_app_name;
    /**
     * sc_settings_database_name and sc_settings_room_database_name are two separate string
     * resources, so reading one never returns the other.
     */
    public static final int sc_settings_room_database_name = resources.R.string.sc_settings_room_database_name;
    public static final int sc_settings_url_report_suite_id = resources.R.string.sc_settings_url_report_suite_id;
    /**
     * search_all_jobs and search_all_locations read the same resources.R.string fields as
     * app.drawable.StringResources, so both holders give equal ids for these two strings.
     */
    public static final int search_all_jobs = resources.R.string.search_all_jobs;
    public static final int search_all_locations = resources.R.string.search_all_locations;
    public static final int search_form_all_locations_label = resources.R.string.search_form_all_locations_label;
    public static final int search_form_all_sectors_label = resources.R.string.search_form_all_sectors_label;
    public static final int search_form_choose_location_label = resources.R.string.search_form_choose_location_label;
    public static final int search_form_where_label = resources.R.string.search_form_where_label;
    public static final int splash_greeting_text = resources.R.string.splash_greeting_text;
    public static final int splash_greeting_text_personalized = resources.R.string.splash_greeting_text_personalized;
    public static final int tab_suggested_label = resources.R.string.tab_suggested_label;
    /**
     * From here on, the ids come from resources.R.id and name views, so they go to findViewById
     * rather than getString. toolbar_progress_bar and toolbarProgressBar are different resource
     * names, so they are two different view ids.
     */
    public static final int toolbar = resources.R.id.toolbar;
    public static final int toolbar_progress_bar = resources.R.id.toolbar_progress_bar;
    public static final int toolbarProgressBar = resources.R.id.toolbarProgressBar;
    public static final int toolbarStepProgress = resources.R.id.toolbarStepProgress;
    public static final int toolbar_container = resources.R.id.toolbar_container;

    /**
     * The private constructor means the class is never instantiated; it is used only through its
     * static fields.
     */
    private ResourceIds() {
    }
}
