package res;

/**
 * Resource ids of the app's view ids, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class IdResources {

    public static final int navigation_alerts = resources.R.id.navigation_alerts;
    public static final int navigation_discover = resources.R.id.navigation_discover;
    public static final int navigation_myjobs = resources.R.id.navigation_myjobs;
    public static final int navigation_profile = resources.R.id.navigation_profile;
    public static final int navigation_result_list = resources.R.id.navigation_result_list;
    public static final int navigation_settings = resources.R.id.navigation_settings;
    public static final int settingsRootContainer = resources.R.id.settingsRootContainer;

    private IdResources() {
    }
}
