package app.dimens;

/**
 * Resource ids of the app's styles, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class StyleResources {

    public static final int FileManager_MaterialPopupMenu = resources.R.style.FileManager_MaterialPopupMenu;

    private StyleResources() {
    }
}
