package app.resources7;

/**
 * Resource ids of the app's view ids, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class IdRes {

    public static final int autoCompleteEditText = resources.R.id.autoCompleteEditText;
    public static final int autoCompleteInputLayout = resources.R.id.autoCompleteInputLayout;

    private IdRes() {
    }
}
