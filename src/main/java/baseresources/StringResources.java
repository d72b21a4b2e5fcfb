package baseresources;

/**
 * Resource ids of the app's strings, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class StringResources {

    public static final int result_list_separator_user_recommendations = resources.R.string.result_list_separator_user_recommendations;

    private StringResources() {
    }
}
