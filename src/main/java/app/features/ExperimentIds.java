/*
 * Repeats two DimenIds and ValueIds constants, with identical names and values.
 */
package app.features;

public final class ExperimentIds {
	public static final int int_experiment_default_value = 2131427342;
	public static final int sc_setting_search_criteria_default_radius = 2131427377;
}
