package app.resources.drawable;

/**
 * Resource ids of the app's integer settings, as aapt numbers them in the app's R class;
 * the fields are compile-time constants.
 */
public final class BottomSheetResourceIds {

    public static final int bottom_sheet_expand_button_animation_duration = resources.R.integer.bottom_sheet_expand_button_animation_duration;
    public static final int bottom_sheet_shrink_button_animation_duration = resources.R.integer.bottom_sheet_shrink_button_animation_duration;

    private BottomSheetResourceIds() {
    }
}
