package listresources;

/**
 * Resource ids of the app's layouts, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class ResourceLayouts {

    public static final int sc_search_result_list_row_default = resources.R.layout.sc_search_result_list_row_default;

    private ResourceLayouts() {
    }
}
