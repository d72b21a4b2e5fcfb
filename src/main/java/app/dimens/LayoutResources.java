package app.dimens;

/**
 * Resource ids of the app's layouts, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class LayoutResources {

    public static final int sc_component_filemanager_cell = resources.R.layout.sc_component_filemanager_cell;

    private LayoutResources() {
    }
}
