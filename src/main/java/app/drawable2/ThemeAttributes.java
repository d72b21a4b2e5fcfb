package app.drawable2;

/**
 * Resource ids of the app's theme attributes, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class ThemeAttributes {

    public static final int brandNotificationBadgeColor = resources.R.attr.brandNotificationBadgeColor;

    private ThemeAttributes() {
    }
}
