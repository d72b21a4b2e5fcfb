/*
 * Copies string resource ids out of the generated R class under one holder; nothing here reads or
 * formats the strings.
 */
package app.resources3;

/**
 * Resource ids of the app's strings, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class FeatureStrings {

    public static final int first_visit_job_alert_terms = resources.R.string.first_visit_job_alert_terms;
    /**
     * Generic texts sit among the feature-specific ones, ordered by name like the rest.
     */
    public static final int generic_error = resources.R.string.generic_error;
    public static final int generic_option_next = resources.R.string.generic_option_next;
    public static final int login_automatic_login_error_message = resources.R.string.login_automatic_login_error_message;
    public static final int onboarding_double_click_to_exit_message = resources.R.string.onboarding_double_click_to_exit_message;
    public static final int onboarding_where_show_me_jobs_button = resources.R.string.onboarding_where_show_me_jobs_button;
    /**
     * A tracking parameter value, kept apart from the tracking state ids that follow.
     */
    public static final int sc_tracking_parameter_value_section_on_boarding = resources.R.string.sc_tracking_parameter_value_section_on_boarding;
    /**
     * Onboarding tracking states. The what and where states each have a second summary id, while
     * job_alerts, registration and welcome have one id each.
     */
    public static final int sc_tracking_state_on_boarding_v2_job_alerts = resources.R.string.sc_tracking_state_on_boarding_v2_job_alerts;
    public static final int sc_tracking_state_on_boarding_v2_registration = resources.R.string.sc_tracking_state_on_boarding_v2_registration;
    public static final int sc_tracking_state_on_boarding_v2_welcome = resources.R.string.sc_tracking_state_on_boarding_v2_welcome;
    public static final int sc_tracking_state_on_boarding_v2_what = resources.R.string.sc_tracking_state_on_boarding_v2_what;
    public static final int sc_tracking_state_on_boarding_v2_what_summary = resources.R.string.sc_tracking_state_on_boarding_v2_what_summary;
    public static final int sc_tracking_state_on_boarding_v2_where = resources.R.string.sc_tracking_state_on_boarding_v2_where;
    public static final int sc_tracking_state_on_boarding_v2_where_summary = resources.R.string.sc_tracking_state_on_boarding_v2_where_summary;

    /**
     * A private constructor keeps the class from being instantiated; it exists only for its static
     * fields.
     */
    private FeatureStrings() {
    }
}
