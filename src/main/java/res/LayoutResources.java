package res;

/**
 * Resource ids of the app's layouts, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class LayoutResources {

    public static final int sc_fragment_settings_root = resources.R.layout.sc_fragment_settings_root;

    private LayoutResources() {
    }
}
