package res;

/**
 * Resource ids of the home screen tabs' navigation graphs, as aapt numbers them in the app's R
 * class (res/xml: Debian's aapt knows no res/navigation); the fields are compile-time constants.
 */
public final class NavigationResources {

    public static final int bottom_navigation_alerts = resources.R.xml.bottom_navigation_alerts;
    public static final int bottom_navigation_discover = resources.R.xml.bottom_navigation_discover;
    public static final int bottom_navigation_more = resources.R.xml.bottom_navigation_more;
    public static final int bottom_navigation_myjobs = resources.R.xml.bottom_navigation_myjobs;
    public static final int bottom_navigation_profile = resources.R.xml.bottom_navigation_profile;
    public static final int bottom_navigation_result_list = resources.R.xml.bottom_navigation_result_list;

    private NavigationResources() {
    }
}
