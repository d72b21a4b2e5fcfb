package listresources;

/**
 * Resource ids of the app's view ids, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class ResourceIds {

    public static final int sc_listing_index = resources.R.id.sc_listing_index;
    public static final int sc_result_list_row_call_to_action_button = resources.R.id.sc_result_list_row_call_to_action_button;
    public static final int sc_search_result_list_row_container = resources.R.id.sc_search_result_list_row_container;
    public static final int sc_search_result_list_row_listing_header_component = resources.R.id.sc_search_result_list_row_listing_header_component;

    private ResourceIds() {
    }
}
