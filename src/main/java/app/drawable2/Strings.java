package app.drawable2;

/**
 * Resource ids of the app's strings, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class Strings {

    public static final int listing_not_available_message = resources.R.string.listing_not_available_message;

    private Strings() {
    }
}
