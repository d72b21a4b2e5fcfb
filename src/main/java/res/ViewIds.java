package res;

/**
 * Resource ids of the app's view ids, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class ViewIds {

    public static final int prev_background_padding = resources.R.id.prev_background_padding;
    public static final int sc_activity_search_results_container = resources.R.id.sc_activity_search_results_container;
    public static final int sc_fragment_search_form_component = resources.R.id.sc_fragment_search_form_component;
    public static final int sc_fragment_search_list = resources.R.id.sc_fragment_search_list;

    private ViewIds() {
    }
}
