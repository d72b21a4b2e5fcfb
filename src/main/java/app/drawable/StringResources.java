package app.drawable;

/**
 * Resource ids of the app's strings, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class StringResources {

    public static final int alerts_list_empty_state_details = resources.R.string.alerts_list_empty_state_details;
    public static final int recommended_alert_copy_emptystate = resources.R.string.recommended_alert_copy_emptystate;
    public static final int search_all_jobs = resources.R.string.search_all_jobs;
    public static final int search_all_locations = resources.R.string.search_all_locations;

    private StringResources() {
    }
}
