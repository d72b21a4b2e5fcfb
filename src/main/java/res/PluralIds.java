package res;

/**
 * Resource ids of the app's plurals, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class PluralIds {

    public static final int distance_unit = resources.R.plurals.distance_unit;

    private PluralIds() {
    }
}
