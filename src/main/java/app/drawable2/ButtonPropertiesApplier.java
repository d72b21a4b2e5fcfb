package app.drawable2;

/**
 * Bool settings that tell whether a search criteria component offers a multiple-choice dialog
 * (resource ids of the app's bools, as aapt numbers them in the app's R class).
 */
public final class ButtonPropertiesApplier {

    public static final int sc_settings_categories_component_with_multiple_choice = resources.R.bool.sc_settings_categories_component_with_multiple_choice;
    public static final int sc_settings_locations_component_with_multiple_choice = resources.R.bool.sc_settings_locations_component_with_multiple_choice;

    private ButtonPropertiesApplier() {
    }
}
