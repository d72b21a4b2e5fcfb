package app.resources7;

/**
 * Resource ids of the app's layouts, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class LayoutRes {

    public static final int sc_component_auto_complete_query = resources.R.layout.sc_component_auto_complete_query;

    private LayoutRes() {
    }
}
