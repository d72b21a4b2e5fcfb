package app.dimens;

/**
 * Resource ids of the app's strings, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class StringResources {

    public static final int file_manager_document_deselect = resources.R.string.file_manager_document_deselect;
    public static final int file_manager_document_preview = resources.R.string.file_manager_document_preview;
    public static final int file_manager_document_select = resources.R.string.file_manager_document_select;
    public static final int generic_delete = resources.R.string.generic_delete;

    private StringResources() {
    }
}
