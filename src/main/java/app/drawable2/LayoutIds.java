/*
 * Copies layout ids from resources.R.layout into one holder. Each id is passed to layout
 * inflation, such as setContentView or LayoutInflater.inflate, to build the views that the layout
 * file describes.
 */
package app.drawable2;

/**
 * Resource ids of the app's layouts, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class LayoutIds {

    /**
     * The field reads the R field by name, so renaming the layout file changes that name, and this
     * line has to be changed to match.
     */
    public static final int activity_salary_planner = resources.R.layout.activity_salary_planner;
    public static final int component_additional_info_content = resources.R.layout.component_additional_info_content;
    public static final int sc_activity_magic_link_loader = resources.R.layout.sc_activity_magic_link_loader;
    public static final int sc_activity_search_results = resources.R.layout.sc_activity_search_results;
    public static final int sc_component_attractor_info_banner = resources.R.layout.sc_component_attractor_info_banner;
    public static final int sc_component_search_form_criteria = resources.R.layout.sc_component_search_form_criteria;
    public static final int sc_component_search_form_where = resources.R.layout.sc_component_search_form_where;
    public static final int sc_fragment_search = resources.R.layout.sc_fragment_search;
    public static final int sc_item_recent_search_change_language = resources.R.layout.sc_item_recent_search_change_language;
    public static final int sc_search_result_list_row_attractor = resources.R.layout.sc_search_result_list_row_attractor;

    /**
     * The private constructor means the class is never instantiated; it holds only the static ids.
     */
    private LayoutIds() {
    }
}
