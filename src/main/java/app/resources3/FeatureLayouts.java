package app.resources3;

/**
 * Resource ids of the app's layouts, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class FeatureLayouts {

    public static final int component_login_value_proposition = resources.R.layout.component_login_value_proposition;
    public static final int fragment_summary = resources.R.layout.fragment_summary;
    public static final int item_value_proposition = resources.R.layout.item_value_proposition;

    private FeatureLayouts() {
    }
}
