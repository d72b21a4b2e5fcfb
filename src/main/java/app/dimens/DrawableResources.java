/*
 * Maps drawable names to fixed int values and does nothing else: there are no methods, so callers
 * only read its public static final fields. Fields declared with an initializer are compile-time
 * constants that other classes copy into their own code when they are compiled, while the sixteen
 * blank finals at the end are filled by the static block and read from this class at run time.
 * Across both kinds, values rise with the alphabetical order of the names and no two fields share
 * a value. Values run from 2131231113 to 2131231621, and some numbers in that range have no field.
 */
package app.dimens;

/**
 * Being final with only static members, the class is used through its name, as in
 * DrawableResources.ic_back; an instance would hold no state. Names sit in one flat alphabetical
 * list rather than in groups by meaning, so related names, such as the emoji or file-type entries,
 * end up far apart.
 */
public final class DrawableResources {

	/**
	 * The constant initializer makes this a compile-time constant: a class that reads it gets
	 * 2131231113 copied into its own compiled code and does not load this class for it, so a
	 * changed value here reaches that class only after it is compiled again.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131231113;
	public static final int abc_action_bar_item_background_material = 2131231114;
	public static final int abc_btn_borderless_material = 2131231115;
	public static final int abc_btn_check_material = 2131231116;
	/**
	 * The _anim name and the _000 and _015 names after it share a stem with abc_btn_check_material
	 * but are unrelated as far as this class knows; each has its own value, and nothing here maps
	 * one to another.
	 */
	public static final int abc_btn_check_material_anim = 2131231117;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131231118;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131231119;
	public static final int abc_btn_colored_material = 2131231120;
	public static final int abc_btn_default_mtrl_shape = 2131231121;
	public static final int abc_btn_radio_material = 2131231122;
	public static final int abc_btn_radio_material_anim = 2131231123;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131231124;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131231125;
	/**
	 * Numeric suffixes such as 00001 and 00012 are part of the name only; the class does no
	 * arithmetic on them, and their values, 2131231126 and 2131231127, are simply adjacent.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231126;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231127;
	public static final int abc_cab_background_internal_bg = 2131231128;
	public static final int abc_cab_background_top_material = 2131231129;
	public static final int abc_cab_background_top_mtrl_alpha = 2131231130;
	public static final int abc_control_background_material = 2131231131;
	public static final int abc_dialog_material_background = 2131231132;
	public static final int abc_edit_text_material = 2131231133;
	public static final int abc_ic_ab_back_material = 2131231134;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131231135;
	public static final int abc_ic_clear_material = 2131231136;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231137;
	public static final int abc_ic_go_search_api_material = 2131231138;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231139;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131231140;
	public static final int abc_ic_menu_overflow_material = 2131231141;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231142;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231143;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131231144;
	public static final int abc_ic_search_api_material = 2131231145;
	public static final int abc_ic_star_black_16dp = 2131231146;
	public static final int abc_ic_star_black_36dp = 2131231147;
	public static final int abc_ic_star_black_48dp = 2131231148;
	public static final int abc_ic_star_half_black_16dp = 2131231149;
	public static final int abc_ic_star_half_black_36dp = 2131231150;
	public static final int abc_ic_star_half_black_48dp = 2131231151;
	public static final int abc_ic_voice_search_api_material = 2131231152;
	public static final int abc_item_background_holo_dark = 2131231153;
	public static final int abc_item_background_holo_light = 2131231154;
	public static final int abc_list_divider_material = 2131231155;
	public static final int abc_list_divider_mtrl_alpha = 2131231156;
	public static final int abc_list_focused_holo = 2131231157;
	public static final int abc_list_longpressed_holo = 2131231158;
	public static final int abc_list_pressed_holo_dark = 2131231159;
	public static final int abc_list_pressed_holo_light = 2131231160;
	public static final int abc_list_selector_background_transition_holo_dark = 2131231161;
	public static final int abc_list_selector_background_transition_holo_light = 2131231162;
	public static final int abc_list_selector_disabled_holo_dark = 2131231163;
	public static final int abc_list_selector_disabled_holo_light = 2131231164;
	public static final int abc_list_selector_holo_dark = 2131231165;
	public static final int abc_list_selector_holo_light = 2131231166;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231167;
	public static final int abc_popup_background_mtrl_mult = 2131231168;
	public static final int abc_ratingbar_indicator_material = 2131231169;
	public static final int abc_ratingbar_material = 2131231170;
	public static final int abc_ratingbar_small_material = 2131231171;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131231172;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231173;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231174;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131231175;
	public static final int abc_scrubber_track_mtrl_alpha = 2131231176;
	public static final int abc_seekbar_thumb_material = 2131231177;
	public static final int abc_seekbar_tick_mark_material = 2131231178;
	public static final int abc_seekbar_track_material = 2131231179;
	public static final int abc_spinner_mtrl_am_alpha = 2131231180;
	public static final int abc_spinner_textfield_background_material = 2131231181;
	public static final int abc_switch_thumb_material = 2131231182;
	public static final int abc_switch_track_mtrl_alpha = 2131231183;
	public static final int abc_tab_indicator_material = 2131231184;
	public static final int abc_tab_indicator_mtrl_alpha = 2131231185;
	public static final int abc_text_cursor_material = 2131231186;
	public static final int abc_text_select_handle_left_mtrl_dark = 2131231187;
	public static final int abc_text_select_handle_left_mtrl_light = 2131231188;
	public static final int abc_text_select_handle_middle_mtrl_dark = 2131231189;
	public static final int abc_text_select_handle_middle_mtrl_light = 2131231190;
	public static final int abc_text_select_handle_right_mtrl_dark = 2131231191;
	public static final int abc_text_select_handle_right_mtrl_light = 2131231192;
	public static final int abc_textfield_activated_mtrl_alpha = 2131231193;
	public static final int abc_textfield_default_mtrl_alpha = 2131231194;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131231195;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131231196;
	public static final int abc_textfield_search_material = 2131231197;
	/**
	 * Closes the abc_ run, which has no gaps: 86 names from 2131231113 to 2131231198, and
	 * 2131231198 - 2131231113 + 1 = 86. Inserting a name inside such a run would need a value that
	 * collides with a neighbour or breaks the ordering.
	 */
	public static final int abc_vector_test = 2131231198;
	/**
	 * The value jumps to 2131231200, and 2131231199 belongs to no field here. The plain and
	 * _rebranded names are separate constants with adjacent values; nothing in this class picks
	 * between them, so whoever reads the field makes that choice.
	 */
	public static final int alert_list_suggestion_background = 2131231200;
	public static final int alert_list_suggestion_background_rebranded = 2131231201;
	/**
	 * 2131231202 and 2131231203 belong to no field, so looking up a name from one of those numbers
	 * finds nothing in this class.
	 */
	public static final int avd_hide_password = 2131231204;
	public static final int avd_show_password = 2131231205;
	public static final int background_autofill_highlight = 2131231206;
	/**
	 * Six selector names at 2131231208 to 2131231213, one per tab stem (alerts, myjobs, other,
	 * profile, search, suggested); 2131231207 just before them has no field. Their link to the
	 * ic_bottom_navigation_tab_ names further down exists only in the shared stems.
	 */
	public static final int bottom_navigation_tab_alerts_animation_selector = 2131231208;
	public static final int bottom_navigation_tab_myjobs_animation_selector = 2131231209;
	public static final int bottom_navigation_tab_other_animation_selector = 2131231210;
	public static final int bottom_navigation_tab_profile_animation_selector = 2131231211;
	public static final int bottom_navigation_tab_search_animation_selector = 2131231212;
	public static final int bottom_navigation_tab_suggested_animation_selector = 2131231213;
	/**
	 * Eight btn_ names at consecutive values 2131231214 to 2131231221: a checked, unchecked,
	 * radio-off and radio-on name, each followed by a transition name. The pairing lives only in
	 * the names.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131231214;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231215;
	public static final int btn_checkbox_unchecked_mtrl = 2131231216;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231217;
	public static final int btn_radio_off_mtrl = 2131231218;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131231219;
	public static final int btn_radio_on_mtrl = 2131231220;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131231221;
	public static final int close_16dp = 2131231222;
	/**
	 * Twenty-three com_facebook_ names at consecutive values 2131231223 to 2131231245 (2131231245
	 * - 2131231223 + 1 = 23). They sort ahead of the common_ names because the underscore after
	 * com comes before the letter m.
	 */
	public static final int com_facebook_auth_dialog_background = 2131231223;
	public static final int com_facebook_auth_dialog_cancel_background = 2131231224;
	public static final int com_facebook_auth_dialog_header_background = 2131231225;
	public static final int com_facebook_button_background = 2131231226;
	public static final int com_facebook_button_icon = 2131231227;
	public static final int com_facebook_button_like_background = 2131231228;
	public static final int com_facebook_button_like_icon_selected = 2131231229;
	public static final int com_facebook_button_send_background = 2131231230;
	public static final int com_facebook_button_send_icon_blue = 2131231231;
	public static final int com_facebook_button_send_icon_white = 2131231232;
	public static final int com_facebook_close = 2131231233;
	public static final int com_facebook_favicon_blue = 2131231234;
	public static final int com_facebook_profile_picture_blank_portrait = 2131231235;
	public static final int com_facebook_profile_picture_blank_square = 2131231236;
	public static final int com_facebook_send_button_icon = 2131231237;
	public static final int com_facebook_tooltip_black_background = 2131231238;
	public static final int com_facebook_tooltip_black_bottomnub = 2131231239;
	public static final int com_facebook_tooltip_black_topnub = 2131231240;
	public static final int com_facebook_tooltip_black_xout = 2131231241;
	public static final int com_facebook_tooltip_blue_background = 2131231242;
	public static final int com_facebook_tooltip_blue_bottomnub = 2131231243;
	public static final int com_facebook_tooltip_blue_topnub = 2131231244;
	public static final int com_facebook_tooltip_blue_xout = 2131231245;
	public static final int common_full_open_on_phone = 2131231246;
	/**
	 * Eighteen common_google_signin_btn_ names at 2131231247 to 2131231264: nine for icon and nine
	 * for text. Each nine has a dark and a light stem, each with _focused, _normal and
	 * _normal_background forms, plus one _disabled name.
	 */
	public static final int common_google_signin_btn_icon_dark = 2131231247;
	public static final int common_google_signin_btn_icon_dark_focused = 2131231248;
	public static final int common_google_signin_btn_icon_dark_normal = 2131231249;
	public static final int common_google_signin_btn_icon_dark_normal_background = 2131231250;
	public static final int common_google_signin_btn_icon_disabled = 2131231251;
	public static final int common_google_signin_btn_icon_light = 2131231252;
	public static final int common_google_signin_btn_icon_light_focused = 2131231253;
	public static final int common_google_signin_btn_icon_light_normal = 2131231254;
	public static final int common_google_signin_btn_icon_light_normal_background = 2131231255;
	public static final int common_google_signin_btn_text_dark = 2131231256;
	public static final int common_google_signin_btn_text_dark_focused = 2131231257;
	public static final int common_google_signin_btn_text_dark_normal = 2131231258;
	public static final int common_google_signin_btn_text_dark_normal_background = 2131231259;
	public static final int common_google_signin_btn_text_disabled = 2131231260;
	public static final int common_google_signin_btn_text_light = 2131231261;
	public static final int common_google_signin_btn_text_light_focused = 2131231262;
	public static final int common_google_signin_btn_text_light_normal = 2131231263;
	public static final int common_google_signin_btn_text_light_normal_background = 2131231264;
	public static final int common_gray_background = 2131231265;
	public static final int default_notification_icon = 2131231266;
	public static final int design_bottom_navigation_item_background = 2131231267;
	public static final int design_fab_background = 2131231268;
	public static final int design_ic_visibility = 2131231269;
	public static final int design_ic_visibility_off = 2131231270;
	public static final int design_password_eye = 2131231271;
	public static final int design_snackbar_background = 2131231272;
	/**
	 * 2131231273 has no field, so embedded_feedback_modal_border at 2131231274 does not follow
	 * design_snackbar_background at 2131231272 directly.
	 */
	public static final int embedded_feedback_modal_border = 2131231274;
	/**
	 * Part of a five-level emoji set, each level with a _custom and a _default name: extremely
	 * helpful and unhelpful here, neither_ near 2131231490 and somewhat_ near 2131231605.
	 * Alphabetical order scatters these ten names across the table.
	 */
	public static final int extremely_helpful_custom_emoji = 2131231275;
	public static final int extremely_helpful_default_emoji = 2131231276;
	public static final int extremely_unhelpful_custom_emoji = 2131231277;
	public static final int extremely_unhelpful_default_emoji = 2131231278;
	/**
	 * googleg_disabled_color_18 is at 2131231280; 2131231279 just before it has no field.
	 */
	public static final int googleg_disabled_color_18 = 2131231280;
	public static final int googleg_standard_color_18 = 2131231281;
	public static final int ic_action_bar_logo = 2131231282;
	public static final int ic_add_24dp = 2131231283;
	public static final int ic_add_circle_16dp = 2131231284;
	/**
	 * 2131231285 to 2131231287 have no field, so ic_arrow_insert_24dp at 2131231288 follows
	 * ic_add_circle_16dp at 2131231284.
	 */
	public static final int ic_arrow_insert_24dp = 2131231288;
	public static final int ic_back = 2131231289;
	public static final int ic_back_24dp = 2131231290;
	public static final int ic_bell_24dp = 2131231291;
	/**
	 * Each tab stem has four icon names: base, _animated, _animated_outro and _on. For alerts the
	 * values run from 2131231292 to 2131231295.
	 */
	public static final int ic_bottom_navigation_tab_alerts = 2131231292;
	public static final int ic_bottom_navigation_tab_alerts_animated = 2131231293;
	public static final int ic_bottom_navigation_tab_alerts_animated_outro = 2131231294;
	public static final int ic_bottom_navigation_tab_alerts_on = 2131231295;
	public static final int ic_bottom_navigation_tab_myjobs = 2131231296;
	public static final int ic_bottom_navigation_tab_myjobs_animated = 2131231297;
	public static final int ic_bottom_navigation_tab_myjobs_animated_outro = 2131231298;
	public static final int ic_bottom_navigation_tab_myjobs_on = 2131231299;
	/**
	 * The other tab breaks the four-name pattern: its base name ends in _24dp and there is no _on
	 * name. A suffix built from another tab's names therefore does not name a field here.
	 */
	public static final int ic_bottom_navigation_tab_other_24dp = 2131231300;
	public static final int ic_bottom_navigation_tab_other_animated = 2131231301;
	public static final int ic_bottom_navigation_tab_other_animated_outro = 2131231302;
	public static final int ic_bottom_navigation_tab_profile = 2131231303;
	public static final int ic_bottom_navigation_tab_profile_animated = 2131231304;
	public static final int ic_bottom_navigation_tab_profile_animated_outro = 2131231305;
	public static final int ic_bottom_navigation_tab_profile_on = 2131231306;
	public static final int ic_bottom_navigation_tab_search = 2131231307;
	public static final int ic_bottom_navigation_tab_search_animated = 2131231308;
	public static final int ic_bottom_navigation_tab_search_animated_outro = 2131231309;
	public static final int ic_bottom_navigation_tab_search_on = 2131231310;
	public static final int ic_bottom_navigation_tab_suggested = 2131231311;
	public static final int ic_bottom_navigation_tab_suggested_animated = 2131231312;
	public static final int ic_bottom_navigation_tab_suggested_animated_outro = 2131231313;
	public static final int ic_bottom_navigation_tab_suggested_on = 2131231314;
	public static final int ic_building_24dp = 2131231315;
	public static final int ic_bulb_24dp = 2131231316;
	public static final int ic_bulb_48dp = 2131231317;
	public static final int ic_calendar_16dp = 2131231318;
	public static final int ic_calendar_24dp = 2131231319;
	public static final int ic_check_24dp = 2131231320;
	public static final int ic_check_48dp = 2131231321;
	public static final int ic_chevron_down_24dp = 2131231322;
	public static final int ic_chevron_right_24dp = 2131231323;
	public static final int ic_clear = 2131231324;
	public static final int ic_clear_24dp = 2131231325;
	public static final int ic_clip_24dp = 2131231326;
	public static final int ic_close_black_24dp = 2131231327;
	public static final int ic_cog_24dp = 2131231328;
	public static final int ic_company_16dp = 2131231329;
	/**
	 * Of the three numbers between ic_company_16dp at 2131231329 and this value, 2131231333, two
	 * go to static-block fields and 2131231330 goes to none.
	 */
	public static final int ic_distance_24dp = 2131231333;
	public static final int ic_easy_apply_badge = 2131231334;
	public static final int ic_education_16dp = 2131231335;
	public static final int ic_education_48dp = 2131231336;
	/**
	 * 2131231337 has no field, so this name follows ic_education_48dp at 2131231336 with a gap of
	 * one.
	 */
	public static final int ic_empty_logo_24dp_18dp = 2131231338;
	public static final int ic_exclamation_16dp = 2131231339;
	public static final int ic_facebook_24dp = 2131231341;
	public static final int ic_feedback_24dp = 2131231342;
	/**
	 * The only file-type name with a constant initializer, at 2131231348. The other eight are
	 * filled in by the static block, and together they form the run doc 2131231343, docx
	 * 2131231344, jpeg 2131231345, odt 2131231346, pdf 2131231347, this name at 2131231348, png
	 * 2131231349, rtf 2131231350 and txt 2131231351. Name order and value order agree across both
	 * kinds of field.
	 */
	public static final int ic_file_type_placeholder_frame_68x80dp = 2131231348;
	/**
	 * 2131231352 follows the last file-type value, 2131231351 for txt, with no gap.
	 */
	public static final int ic_file_upload_70x82 = 2131231352;
	public static final int ic_filter_24dp = 2131231353;
	public static final int ic_google_24dp = 2131231354;
	public static final int ic_google_disabled_24dp = 2131231355;
	public static final int ic_gps_16dp = 2131231356;
	public static final int ic_heart_filled_24dp = 2131231357;
	public static final int ic_heart_outline_24dp = 2131231358;
	public static final int ic_help_16dp = 2131231359;
	public static final int ic_history_16dp = 2131231360;
	public static final int ic_history_24dp = 2131231361;
	/**
	 * 2131231362 to 2131231364 have no field, so ic_info_16dp at 2131231365 follows
	 * ic_history_24dp at 2131231361.
	 */
	public static final int ic_info_16dp = 2131231365;
	public static final int ic_info_24dp = 2131231366;
	/**
	 * 2131231367 has no field, so ic_key_24dp sits two values above ic_info_24dp.
	 */
	public static final int ic_key_24dp = 2131231368;
	public static final int ic_language_24dp = 2131231369;
	public static final int ic_language_48dp = 2131231370;
	public static final int ic_letter_24dp = 2131231371;
	public static final int ic_level_16dp = 2131231372;
	public static final int ic_loading_file_background = 2131231373;
	public static final int ic_localisation_16dp = 2131231374;
	public static final int ic_mail_16dp = 2131231375;
	public static final int ic_menu_24dp = 2131231376;
	public static final int ic_modal_message_apply_success = 2131231377;
	public static final int ic_money_16dp = 2131231378;
	public static final int ic_money_24dp = 2131231379;
	public static final int ic_mtrl_checked_circle = 2131231380;
	public static final int ic_mtrl_chip_checked_black = 2131231381;
	public static final int ic_mtrl_chip_checked_circle = 2131231382;
	public static final int ic_mtrl_chip_close_circle = 2131231383;
	public static final int ic_no_results_logo = 2131231384;
	/**
	 * Most _stst_rebranded names have a plain twin, like this one, but
	 * logo_action_bar_stst_rebranded and search_screen_background_stst_rebranded do not. The
	 * variants cannot be assumed to come in pairs.
	 */
	public static final int ic_no_results_logo_stst_rebranded = 2131231385;
	public static final int ic_no_results_search_48dp = 2131231386;
	public static final int ic_no_results_search_72dp = 2131231387;
	public static final int ic_notification_small = 2131231388;
	public static final int ic_notification_small_stst_rebranded = 2131231389;
	public static final int ic_open_browser_24dp = 2131231390;
	public static final int ic_overflow_menu = 2131231391;
	public static final int ic_person_16dp = 2131231392;
	public static final int ic_phone_16dp = 2131231393;
	public static final int ic_privacy_24dp = 2131231395;
	public static final int ic_profile_24dp = 2131231396;
	public static final int ic_profile_circle_24dp = 2131231397;
	public static final int ic_profile_default_avatar = 2131231398;
	public static final int ic_profile_default_avatar_with_bg = 2131231399;
	public static final int ic_rating_24dp = 2131231400;
	public static final int ic_result_list_error_64dp = 2131231401;
	public static final int ic_result_list_no_internet_connection_72dp = 2131231402;
	/**
	 * 2131231403 has no field, so ic_save_not_selected_72dp at 2131231404 skips one number after
	 * 2131231402.
	 */
	public static final int ic_save_not_selected_72dp = 2131231404;
	public static final int ic_search_16dp = 2131231405;
	public static final int ic_sectors_16dp = 2131231406;
	public static final int ic_share_24dp = 2131231408;
	public static final int ic_skills_72dp = 2131231409;
	public static final int ic_sort_24dp = 2131231410;
	public static final int ic_startup_logo = 2131231411;
	public static final int ic_startup_logo_stst_rebranded = 2131231412;
	public static final int ic_suggested_72dp = 2131231413;
	/**
	 * 2131231414 has no field between ic_suggested_72dp at 2131231413 and this name at 2131231415.
	 */
	public static final int ic_suitcase_16dp = 2131231415;
	public static final int ic_suitcase_48dp = 2131231416;
	public static final int ic_swipe_bar = 2131231417;
	public static final int ic_terms_24dp = 2131231418;
	public static final int ic_tick_16dp = 2131231419;
	public static final int ic_tick_24dp = 2131231420;
	public static final int ic_time_16dp = 2131231421;
	public static final int ic_world_24dp = 2131231422;
	/**
	 * The il_ stems carry different sets of variants. create_alert has five (plain, _stst,
	 * _stst_rebranded, _tj, _wrapped) at 2131231423 to 2131231427, cv_profile has four, and most
	 * others have three (plain, _stst, _tj). A given suffix exists only for the stems listed here.
	 */
	public static final int il_create_alert = 2131231423;
	public static final int il_create_alert_stst = 2131231424;
	public static final int il_create_alert_stst_rebranded = 2131231425;
	public static final int il_create_alert_tj = 2131231426;
	public static final int il_create_alert_wrapped = 2131231427;
	public static final int il_cv_profile = 2131231428;
	public static final int il_cv_profile_stst = 2131231429;
	public static final int il_cv_profile_stst_rebranded = 2131231430;
	public static final int il_cv_profile_tj = 2131231431;
	public static final int il_find_job = 2131231432;
	public static final int il_find_job_stst = 2131231433;
	public static final int il_find_job_tj = 2131231434;
	public static final int il_gift_64dp = 2131231435;
	public static final int il_gift_64dp_stst = 2131231436;
	public static final int il_gift_64dp_tj = 2131231437;
	public static final int il_job_location = 2131231438;
	public static final int il_job_location_stst = 2131231439;
	public static final int il_job_location_tj = 2131231440;
	public static final int il_job_title = 2131231441;
	public static final int il_job_title_stst = 2131231442;
	public static final int il_job_title_tj = 2131231443;
	public static final int il_like_64dp = 2131231444;
	public static final int il_like_64dp_stst = 2131231445;
	public static final int il_like_64dp_tj = 2131231446;
	public static final int il_onboarding_notification = 2131231447;
	public static final int il_onboarding_notification_stst = 2131231448;
	public static final int il_onboarding_notification_tj = 2131231449;
	/**
	 * il_paper_plane is the one il_ stem with a single name and no _stst or _tj form.
	 */
	public static final int il_paper_plane = 2131231450;
	public static final int il_saved_jobs = 2131231451;
	public static final int il_saved_jobs_stst = 2131231452;
	public static final int il_saved_jobs_tj = 2131231453;
	/**
	 * 2131231454 to 2131231456 have no field, so this name follows il_saved_jobs_tj at 2131231453
	 * with a gap of three.
	 */
	public static final int login_value_proposition_item_background = 2131231457;
	public static final int login_value_proposition_item_background_rebranded = 2131231458;
	public static final int logo_action_bar_stst_rebranded = 2131231459;
	public static final int logo_action_bar_wrapped = 2131231460;
	public static final int material_ic_calendar_black_24dp = 2131231461;
	public static final int material_ic_clear_black_24dp = 2131231462;
	public static final int material_ic_edit_black_24dp = 2131231463;
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231464;
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231465;
	public static final int material_ic_menu_arrow_down_black_24dp = 2131231466;
	public static final int material_ic_menu_arrow_up_black_24dp = 2131231467;
	/**
	 * Nine messenger_ names at consecutive values 2131231468 to 2131231476 (2131231476 -
	 * 2131231468 + 1 = 9).
	 */
	public static final int messenger_bubble_large_blue = 2131231468;
	public static final int messenger_bubble_large_white = 2131231469;
	public static final int messenger_bubble_small_blue = 2131231470;
	public static final int messenger_bubble_small_white = 2131231471;
	public static final int messenger_button_blue_bg_round = 2131231472;
	public static final int messenger_button_blue_bg_selector = 2131231473;
	public static final int messenger_button_send_round_shadow = 2131231474;
	public static final int messenger_button_white_bg_round = 2131231475;
	public static final int messenger_button_white_bg_selector = 2131231476;
	public static final int mpm_ic_menu_end = 2131231477;
	public static final int mpm_ic_menu_left = 2131231478;
	public static final int mpm_ic_menu_right = 2131231479;
	/**
	 * The mtrl_ names here and the ic_mtrl_ names higher up are separate runs, because the ic_
	 * prefix sorts the latter among the ic_ names. Their values sit far apart: 2131231380 to
	 * 2131231383 against 2131231480 onward.
	 */
	public static final int mtrl_dialog_background = 2131231480;
	public static final int mtrl_dropdown_arrow = 2131231481;
	public static final int mtrl_ic_arrow_drop_down = 2131231482;
	public static final int mtrl_ic_arrow_drop_up = 2131231483;
	public static final int mtrl_ic_cancel = 2131231484;
	public static final int mtrl_ic_error = 2131231485;
	public static final int mtrl_popupmenu_background = 2131231486;
	public static final int mtrl_popupmenu_background_dark = 2131231487;
	public static final int mtrl_tabs_default_indicator = 2131231488;
	public static final int navigation_empty_icon = 2131231489;
	public static final int neither_helpful_nor_unhelpful_custom_emoji = 2131231490;
	public static final int neither_helpful_nor_unhelpful_default_emoji = 2131231491;
	public static final int notification_action_background = 2131231492;
	public static final int notification_bg = 2131231493;
	public static final int notification_bg_low = 2131231494;
	public static final int notification_bg_low_normal = 2131231495;
	public static final int notification_bg_low_pressed = 2131231496;
	public static final int notification_bg_normal = 2131231497;
	public static final int notification_bg_normal_pressed = 2131231498;
	public static final int notification_icon_background = 2131231499;
	public static final int notification_small_icon = 2131231500;
	public static final int notification_template_icon_bg = 2131231501;
	public static final int notification_template_icon_low_bg = 2131231502;
	public static final int notification_tile_bg = 2131231503;
	public static final int notify_panel_notification_icon_bg = 2131231504;
	/**
	 * 2131231505 has no field, so pictogram_bell follows notify_panel_notification_icon_bg at
	 * 2131231504 with a gap of one.
	 */
	public static final int pictogram_bell = 2131231506;
	public static final int pictogram_desired_location = 2131231507;
	public static final int pictogram_like_left = 2131231508;
	public static final int pictogram_like_right = 2131231509;
	public static final int pictogram_paper_plane = 2131231510;
	public static final int pictogram_profile = 2131231511;
	public static final int pictogram_rocket = 2131231512;
	public static final int pictogram_suitcase_small = 2131231513;
	public static final int pictogram_sync = 2131231514;
	public static final int placeholder_background = 2131231515;
	/**
	 * The largest gap among the declared values: eight numbers, 2131231516 to 2131231523, between
	 * placeholder_background and this name have no field.
	 */
	public static final int result_list_search_box_background = 2131231524;
	public static final int rounded_rectangle = 2131231525;
	/**
	 * The sc_ names begin at 2131231528 after a two-number gap (2131231526 and 2131231527). They
	 * end at 2131231599, and several of their gaps are filled by static-block fields.
	 */
	public static final int sc_alert_item_card_foreground_selector = 2131231528;
	public static final int sc_auto_suggest_divider = 2131231529;
	public static final int sc_auto_suggest_history_item_background_default = 2131231530;
	public static final int sc_auto_suggest_history_item_background_selector = 2131231531;
	public static final int sc_auto_suggest_item_background_default = 2131231532;
	public static final int sc_auto_suggest_item_background_selector = 2131231533;
	public static final int sc_bottom_sheet_component_bg = 2131231534;
	/**
	 * 2131231535 and 2131231536 have no field, so this name follows sc_bottom_sheet_component_bg
	 * at 2131231534.
	 */
	public static final int sc_button_google_drawable_selector = 2131231537;
	public static final int sc_button_main_background = 2131231538;
	public static final int sc_button_primary_no_radius_disabled = 2131231539;
	public static final int sc_button_primary_no_radius_enabled = 2131231540;
	public static final int sc_button_primary_no_radius_selector_light = 2131231541;
	public static final int sc_card_item_bottom = 2131231542;
	public static final int sc_card_item_collapsed = 2131231543;
	public static final int sc_card_item_inner_item = 2131231544;
	public static final int sc_card_item_title = 2131231545;
	public static final int sc_clickable_surface_background = 2131231546;
	public static final int sc_company_logo_frame = 2131231547;
	public static final int sc_component_create_alert_bar_listing_background = 2131231548;
	public static final int sc_component_search_form_radius_bg = 2131231549;
	/**
	 * 2131231550 has no field. Likewise, 2131231553 just below has none, before
	 * sc_fab_list_enabled_full_rounded.
	 */
	public static final int sc_default_item_selector = 2131231551;
	public static final int sc_disabled_bottom_sheet_component_bg = 2131231552;
	public static final int sc_fab_list_enabled_full_rounded = 2131231554;
	public static final int sc_fab_list_enabled_left_rounded = 2131231555;
	public static final int sc_fab_list_enabled_right_rounded = 2131231556;
	public static final int sc_filter_section_header_selector = 2131231559;
	public static final int sc_list_divider = 2131231562;
	public static final int sc_listview_dropdown_selector = 2131231563;
	public static final int sc_login_success_animated_vector = 2131231564;
	public static final int sc_login_success_vector = 2131231565;
	public static final int sc_new_feature_label_bg = 2131231566;
	public static final int sc_offer_list_spacer = 2131231567;
	/**
	 * 2131231568 has no field between sc_offer_list_spacer and sc_popup_background.
	 */
	public static final int sc_popup_background = 2131231569;
	public static final int sc_recent_search_item_background = 2131231570;
	public static final int sc_recent_search_item_background_default = 2131231571;
	public static final int sc_recent_search_item_bottom_background = 2131231572;
	public static final int sc_recent_search_item_bottom_background_default = 2131231573;
	public static final int sc_recent_search_item_top_background = 2131231574;
	public static final int sc_result_list_call_to_action_item_selector = 2131231575;
	public static final int sc_result_list_fab_full_rounded = 2131231576;
	public static final int sc_result_list_fab_left_rounded = 2131231577;
	public static final int sc_result_list_fab_right_rounded = 2131231578;
	public static final int sc_result_list_label_bg = 2131231579;
	/**
	 * Seven numbers, 2131231580 to 2131231586, have no field, so this name follows
	 * sc_result_list_label_bg at 2131231579.
	 */
	public static final int sc_search_fragment_background = 2131231587;
	public static final int sc_search_result_list_row_background = 2131231588;
	public static final int sc_search_result_list_row_background_attractor = 2131231589;
	public static final int sc_search_result_list_row_background_attractor_selector = 2131231590;
	public static final int sc_search_result_list_row_background_selected = 2131231591;
	public static final int sc_search_result_list_row_background_selector = 2131231592;
	public static final int sc_search_result_list_row_background_with_divider = 2131231593;
	public static final int sc_search_results_call_to_action_icon_dot = 2131231594;
	/**
	 * 2131231595 has no field, so sc_spinner_arrow is two above
	 * sc_search_results_call_to_action_icon_dot.
	 */
	public static final int sc_spinner_arrow = 2131231596;
	public static final int sc_tab_badge_drawable_bottom = 2131231597;
	public static final int sc_tab_badge_drawable_toolbar = 2131231598;
	public static final int sc_textfield_default_material_background = 2131231599;
	/**
	 * 2131231600 has no field between sc_textfield_default_material_background and this name.
	 */
	public static final int search_result_list_background = 2131231601;
	public static final int search_screen_background_stst_rebranded = 2131231602;
	public static final int search_toolbar_background = 2131231603;
	public static final int search_toolbar_background_stst_rebranded = 2131231604;
	public static final int somewhat_helpful_custom_emoji = 2131231605;
	public static final int somewhat_helpful_default_emoji = 2131231606;
	public static final int somewhat_unhelpful_custom_emoji = 2131231607;
	public static final int somewhat_unhelpful_default_emoji = 2131231608;
	public static final int splash_screen_background = 2131231609;
	public static final int star_border = 2131231610;
	public static final int star_fill = 2131231611;
	/**
	 * The test_ names are ordinary public constants with their own values, 2131231612 to
	 * 2131231615; nothing in the class sets them apart from the rest.
	 */
	public static final int test_custom_background = 2131231612;
	public static final int test_default_drawable = 2131231613;
	public static final int test_error_drawable = 2131231614;
	public static final int test_unknown_drawable = 2131231615;
	public static final int thumbs_down_background = 2131231616;
	public static final int thumbs_down_border = 2131231617;
	public static final int thumbs_up_background = 2131231618;
	public static final int thumbs_up_border = 2131231619;
	public static final int tooltip_frame_dark = 2131231620;
	/**
	 * The last and largest value. The span from 2131231113 is 2131231621 - 2131231113 + 1 = 509
	 * numbers, holding 447 constant-initialized fields and 16 static-block fields, so 46 numbers
	 * in that range have no field.
	 */
	public static final int tooltip_frame_light = 2131231621;
	/**
	 * A blank final: it has no initializer, so the compiler requires the static block to assign it
	 * exactly once. Dropping its assignment there, or adding a second one, stops compilation.
	 * Because it is not a compile-time constant, it cannot serve as a case label in a switch or as
	 * an annotation value.
	 */
	public static final int ic_eye_24dp;
	public static final int sc_file_row_background_selector;
	public static final int ic_file_type_docx_42x60dp;
	public static final int ic_file_type_odt_42x60dp;
	public static final int ic_file_type_rtf_42x60dp;
	public static final int ic_file_type_txt_42x60dp;
	/**
	 * The doc name carries 43x60dp while docx, odt, pdf, rtf and txt carry 42x60dp. The dimensions
	 * are part of the name only, and nothing here reads them.
	 */
	public static final int ic_file_type_doc_43x60dp;
	public static final int ic_select_24dp;
	public static final int ic_deselect_24dp;
	public static final int ic_delete_24dp;
	public static final int ic_file_type_pdf_42x60dp;
	public static final int ic_file_type_png_47x60dp;
	public static final int ic_placeholder_other_document_68x80dp;
	public static final int sc_file_list_divider;
	public static final int sc_invalid_file_row_background_selector;
	public static final int ic_file_type_jpeg_47x60dp;

	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// ic_eye_24dp takes 2131231340, the one number between ic_exclamation_16dp (2131231339)
		// and ic_facebook_24dp (2131231341). Each value in this block lands in such a gap, so
		// alphabetical order and uniqueness hold across both kinds of field.
		ic_eye_24dp = 2131231340;
		sc_file_row_background_selector = 2131231558;
		ic_file_type_docx_42x60dp = 2131231344;
		ic_file_type_odt_42x60dp = 2131231346;
		ic_file_type_rtf_42x60dp = 2131231350;
		ic_file_type_txt_42x60dp = 2131231351;
		// The assignments follow neither name order nor value order. None of them reads another
		// field, so reordering them changes nothing.
		ic_file_type_doc_43x60dp = 2131231343;
		// 2131231407 is the gap between ic_sectors_16dp at 2131231406 and ic_share_24dp at
		// 2131231408.
		ic_select_24dp = 2131231407;
		ic_deselect_24dp = 2131231332;
		// ic_delete_24dp at 2131231331 and ic_deselect_24dp at 2131231332 fill two of the three
		// numbers after ic_company_16dp, keeping their alphabetical order, because del sorts
		// before des.
		ic_delete_24dp = 2131231331;
		ic_file_type_pdf_42x60dp = 2131231347;
		ic_file_type_png_47x60dp = 2131231349;
		// 2131231394 is the gap between ic_phone_16dp at 2131231393 and ic_privacy_24dp at
		// 2131231395.
		ic_placeholder_other_document_68x80dp = 2131231394;
		// Together with sc_file_row_background_selector at 2131231558, this value, 2131231557,
		// sits directly below sc_filter_section_header_selector at 2131231559, because file_ sorts
		// before filter.
		sc_file_list_divider = 2131231557;
		// 2131231561 lies between sc_filter_section_header_selector and sc_list_divider at
		// 2131231562. 2131231560 is left without a field.
		sc_invalid_file_row_background_selector = 2131231561;
		// The last of the sixteen assignments. Another class that reads one of these fields waits
		// for this block to finish first, and since the block calls nothing, it sees the assigned
		// value rather than the default 0.
		ic_file_type_jpeg_47x60dp = 2131231345;
	}
}
