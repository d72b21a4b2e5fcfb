package res;

/**
 * Resource ids of the app's colors, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class ResourceColors {

    public static final int sc_red = resources.R.color.sc_red;

    private ResourceColors() {
    }
}
