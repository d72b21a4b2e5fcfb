/*
 * Five ascending int constants; after 2131623938 three values are skipped, then 2131623942 to
 * 2131623945 run consecutively.
 */
package app.resources8;

public final class LayoutIds {
	public static final int popup_alert_item = 2131623938;
	public static final int sc_activity_main_filters = 2131623942;
	public static final int sc_activity_questionnaire = 2131623943;
	public static final int sc_fragment_profile_section = 2131623944;
	public static final int sc_salary_planner_menu = 2131623945;
}
