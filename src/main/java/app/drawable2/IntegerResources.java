package app.drawable2;

/**
 * Resource ids of the app's integer settings, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class IntegerResources {

    public static final int sc_recommendations_listing_offers_to_fetch = resources.R.integer.sc_recommendations_listing_offers_to_fetch;

    private IntegerResources() {
    }
}
