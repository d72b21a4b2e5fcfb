/*
 * Names a set of int constants and holds no state or logic. The 61 values rise strictly in
 * declaration order, which is alphabetical by name, from 2131427328 to 2131427391. That is a span
 * of 64 values that leaves out only 2131427331, 2131427332 and 2131427335. Every name here also
 * appears in ValueIds with the same value, and two also appear in ExperimentIds, so editing one
 * copy without the others makes the classes disagree. As static final int constants they are
 * inlined into calling classes at compile time, so a changed value reaches callers only once those
 * callers are recompiled.
 */
package app.dimens;

public final class DimenIds {
	public static final int abc_config_activityDefaultDur = 2131427328;
	public static final int abc_config_activityShortDur = 2131427329;
	public static final int app_bar_elevation_anim_duration = 2131427330;
	/**
	 * Values jump here from 2131427330 to 2131427333; ValueIds leaves the two values between
	 * unused as well.
	 */
	public static final int bottom_sheet_slide_duration = 2131427333;
	public static final int cancel_button_image_alpha = 2131427334;
	/**
	 * Values go from 2131427334 straight to 2131427336; ValueIds fills 2131427335 with
	 * config_navAnimTime, which this class does not declare.
	 */
	public static final int config_tooltipAnimTime = 2131427336;
	public static final int design_snackbar_text_max_lines = 2131427337;
	public static final int design_tab_indicator_anim_duration_ms = 2131427338;
	public static final int google_play_services_version = 2131427339;
	public static final int hide_password_duration = 2131427340;
	public static final int input_field_max_length = 2131427341;
	/**
	 * Same name and value as ExperimentIds.int_experiment_default_value and
	 * ValueIds.int_experiment_default_value.
	 */
	public static final int int_experiment_default_value = 2131427342;
	public static final int mtrl_badge_max_character_count = 2131427343;
	public static final int mtrl_btn_anim_delay_ms = 2131427344;
	public static final int mtrl_btn_anim_duration_ms = 2131427345;
	public static final int mtrl_calendar_header_orientation = 2131427346;
	public static final int mtrl_calendar_selection_text_lines = 2131427347;
	public static final int mtrl_calendar_year_selector_span = 2131427348;
	public static final int mtrl_card_anim_delay_ms = 2131427349;
	public static final int mtrl_card_anim_duration_ms = 2131427350;
	public static final int mtrl_chip_anim_duration = 2131427351;
	public static final int mtrl_tab_indicator_anim_duration_ms = 2131427352;
	public static final int onboarding_welcome_default_counter_value = 2131427353;
	public static final int sc_configuration_screen_type = 2131427354;
	public static final int sc_constant_screen_type_large_tablet = 2131427355;
	public static final int sc_constant_screen_type_phone = 2131427356;
	public static final int sc_constant_screen_type_small_tablet = 2131427357;
	public static final int sc_default_animation_duration_long = 2131427358;
	public static final int sc_default_animation_duration_short = 2131427359;
	public static final int sc_login_success_icon_stroke_width = 2131427360;
	public static final int sc_login_success_icon_viewport_size = 2131427361;
	public static final int sc_login_success_total_animation_duration = 2131427362;
	public static final int sc_recommendations_job_offers_to_fetch = 2131427363;
	public static final int sc_recommendations_listing_offers_to_fetch = 2131427364;
	public static final int sc_replace_job_counter_animation_duration = 2131427365;
	/**
	 * Values follow alphabetical name order, not step order. So fifth_step_progress takes
	 * 2131427366 and first_step_progress 2131427367, because fifth sorts before first.
	 */
	public static final int sc_salary_planner_fifth_step_progress = 2131427366;
	public static final int sc_salary_planner_first_step_progress = 2131427367;
	/**
	 * The five form step values run consecutively, 2131427368 for step 1 up to 2131427372 for step
	 * 5.
	 */
	public static final int sc_salary_planner_form_step_1_value = 2131427368;
	public static final int sc_salary_planner_form_step_2_value = 2131427369;
	public static final int sc_salary_planner_form_step_3_value = 2131427370;
	public static final int sc_salary_planner_form_step_4_value = 2131427371;
	public static final int sc_salary_planner_form_step_5_value = 2131427372;
	public static final int sc_salary_planner_form_steps_number = 2131427373;
	public static final int sc_salary_planner_fourth_step_progress = 2131427374;
	public static final int sc_salary_planner_second_step_progress = 2131427375;
	public static final int sc_salary_planner_third_step_progress = 2131427376;
	/**
	 * Same name and value as the constant in ExperimentIds and ValueIds.
	 */
	public static final int sc_setting_search_criteria_default_radius = 2131427377;
	public static final int sc_settings_edit_cover_letter_characters_limit = 2131427378;
	public static final int sc_settings_limit_max_alerts = 2131427379;
	public static final int sc_settings_supported_additional_attachments_max_count = 2131427380;
	public static final int sc_settings_supported_cv_max_count = 2131427381;
	public static final int sc_settings_supported_file_size_in_megabytes = 2131427382;
	public static final int sc_settings_supported_total_files_size_in_megabytes = 2131427383;
	public static final int sc_show_new_job_counter_animation_delay = 2131427384;
	public static final int sc_star_animation_delay = 2131427385;
	public static final int sc_star_animation_duration = 2131427386;
	public static final int sc_star_spring_stiffness = 2131427387;
	public static final int sc_vector_trim_path_end_success_tick_end = 2131427388;
	public static final int sc_vector_trim_path_end_success_tick_start = 2131427389;
	public static final int show_password_duration = 2131427390;
	/**
	 * Highest value here, 2131427391; ValueIds ends on the same name and value.
	 */
	public static final int status_bar_notification_info_maxnum = 2131427391;
}
