package res;

/**
 * Resource ids of the app's theme attributes, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class ColorResources {

    public static final int colorPrimary = resources.R.attr.colorPrimary;

    private ColorResources() {
    }
}
