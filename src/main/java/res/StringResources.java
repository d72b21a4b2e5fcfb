package res;

/**
 * Resource ids of the app's strings, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class StringResources {

    public static final int bottom_navigation_tab_alerts = resources.R.string.bottom_navigation_tab_alerts;
    public static final int bottom_navigation_tab_more = resources.R.string.bottom_navigation_tab_more;
    public static final int bottom_navigation_tab_my_jobs = resources.R.string.bottom_navigation_tab_my_jobs;
    public static final int bottom_navigation_tab_search = resources.R.string.bottom_navigation_tab_search;
    public static final int profile_title = resources.R.string.profile_title;

    private StringResources() {
    }
}
