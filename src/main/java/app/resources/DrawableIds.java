/*
 * Holds a flat table of named int identifiers for drawables, one public static final field per
 * name, with no methods and no instance state. The names run in alphabetical order and the values
 * rise strictly from top to bottom, so no two names in the class share a value. All but two fields
 * are constant variables, and the compiler copies their numbers straight into any referencing
 * code. ic_save_not_selected_72dp and saved_jobs_illustration are blank finals filled in by the
 * static initializer at the end, so callers read those two from this class at run time.
 */
package app.resources;

/**
 * Declared final so no subclass can add or shadow fields, and every member is static, so callers
 * reach values through the class name without an instance. The numbers carry no arithmetic meaning
 * callers can rely on: the sequence has gaps, such as 2131231198 followed by 2131231200. Adding
 * one to an identifier need not give the next name's value, so each name must be read as its own
 * field.
 */
public final class DrawableIds {
    /**
     * Initialised with a literal, this is a constant variable. A reference such as
     * DrawableIds.abc_ab_share_pack_mtrl_alpha compiles to the bare number 2131231113 inside the
     * caller, and reading it does not trigger class initialisation. Editing a number here
     * therefore changes nothing in already compiled callers until they are rebuilt.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131231113;

    public final static int abc_action_bar_item_background_material = 2131231114;

    public final static int abc_btn_borderless_material = 2131231115;

    public final static int abc_btn_check_material = 2131231116;

    /**
     * The base name, the _anim name and the two _to_on_mtrl_ frame names take four separate
     * values, 2131231116 through 2131231119. Code choosing among these states has to name each
     * field; it cannot step from the first one.
     */
    public final static int abc_btn_check_material_anim = 2131231117;

    public final static int abc_btn_check_to_on_mtrl_000 = 2131231118;

    public final static int abc_btn_check_to_on_mtrl_015 = 2131231119;

    public final static int abc_btn_colored_material = 2131231120;

    public final static int abc_btn_default_mtrl_shape = 2131231121;

    public final static int abc_btn_radio_material = 2131231122;

    public final static int abc_btn_radio_material_anim = 2131231123;

    /**
     * The radio set mirrors the check set above at 2131231122 through 2131231125, six higher in
     * each position. That spacing comes only from the alphabetical order of the names in between,
     * so it is no rule to compute with.
     */
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131231124;

    public final static int abc_btn_radio_to_on_mtrl_015 = 2131231125;

    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131231126;

    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131231127;

    public final static int abc_cab_background_internal_bg = 2131231128;

    public final static int abc_cab_background_top_material = 2131231129;

    public final static int abc_cab_background_top_mtrl_alpha = 2131231130;

    public final static int abc_control_background_material = 2131231131;

    public final static int abc_dialog_material_background = 2131231132;

    public final static int abc_edit_text_material = 2131231133;

    public final static int abc_ic_ab_back_material = 2131231134;

    public final static int abc_ic_arrow_drop_right_black_24dp = 2131231135;

    public final static int abc_ic_clear_material = 2131231136;

    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131231137;

    public final static int abc_ic_go_search_api_material = 2131231138;

    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131231139;

    public final static int abc_ic_menu_cut_mtrl_alpha = 2131231140;

    public final static int abc_ic_menu_overflow_material = 2131231141;

    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131231142;

    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131231143;

    public final static int abc_ic_menu_share_mtrl_alpha = 2131231144;

    public final static int abc_ic_search_api_material = 2131231145;

    public final static int abc_ic_star_black_16dp = 2131231146;

    public final static int abc_ic_star_black_36dp = 2131231147;

    public final static int abc_ic_star_black_48dp = 2131231148;

    public final static int abc_ic_star_half_black_16dp = 2131231149;

    public final static int abc_ic_star_half_black_36dp = 2131231150;

    public final static int abc_ic_star_half_black_48dp = 2131231151;

    public final static int abc_ic_voice_search_api_material = 2131231152;

    public final static int abc_item_background_holo_dark = 2131231153;

    public final static int abc_item_background_holo_light = 2131231154;

    public final static int abc_list_divider_material = 2131231155;

    public final static int abc_list_divider_mtrl_alpha = 2131231156;

    public final static int abc_list_focused_holo = 2131231157;

    public final static int abc_list_longpressed_holo = 2131231158;

    public final static int abc_list_pressed_holo_dark = 2131231159;

    public final static int abc_list_pressed_holo_light = 2131231160;

    public final static int abc_list_selector_background_transition_holo_dark = 2131231161;

    public final static int abc_list_selector_background_transition_holo_light = 2131231162;

    public final static int abc_list_selector_disabled_holo_dark = 2131231163;

    public final static int abc_list_selector_disabled_holo_light = 2131231164;

    public final static int abc_list_selector_holo_dark = 2131231165;

    public final static int abc_list_selector_holo_light = 2131231166;

    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131231167;

    public final static int abc_popup_background_mtrl_mult = 2131231168;

    public final static int abc_ratingbar_indicator_material = 2131231169;

    public final static int abc_ratingbar_material = 2131231170;

    public final static int abc_ratingbar_small_material = 2131231171;

    public final static int abc_scrubber_control_off_mtrl_alpha = 2131231172;

    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131231173;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131231174;

    public final static int abc_scrubber_primary_mtrl_alpha = 2131231175;

    public final static int abc_scrubber_track_mtrl_alpha = 2131231176;

    public final static int abc_seekbar_thumb_material = 2131231177;

    public final static int abc_seekbar_tick_mark_material = 2131231178;

    public final static int abc_seekbar_track_material = 2131231179;

    public final static int abc_spinner_mtrl_am_alpha = 2131231180;

    public final static int abc_spinner_textfield_background_material = 2131231181;

    public final static int abc_switch_thumb_material = 2131231182;

    public final static int abc_switch_track_mtrl_alpha = 2131231183;

    public final static int abc_tab_indicator_material = 2131231184;

    public final static int abc_tab_indicator_mtrl_alpha = 2131231185;

    public final static int abc_text_cursor_material = 2131231186;

    public final static int abc_text_select_handle_left_mtrl_dark = 2131231187;

    public final static int abc_text_select_handle_left_mtrl_light = 2131231188;

    public final static int abc_text_select_handle_middle_mtrl_dark = 2131231189;

    public final static int abc_text_select_handle_middle_mtrl_light = 2131231190;

    public final static int abc_text_select_handle_right_mtrl_dark = 2131231191;

    public final static int abc_text_select_handle_right_mtrl_light = 2131231192;

    public final static int abc_textfield_activated_mtrl_alpha = 2131231193;

    public final static int abc_textfield_default_mtrl_alpha = 2131231194;

    public final static int abc_textfield_search_activated_mtrl_alpha = 2131231195;

    public final static int abc_textfield_search_default_mtrl_alpha = 2131231196;

    public final static int abc_textfield_search_material = 2131231197;

    /**
     * Ends the abc_ run that began at 2131231113. That run is 86 names over 86 consecutive values
     * with no gap, the longest unbroken stretch in the table.
     */
    public final static int abc_vector_test = 2131231198;

    /**
     * The first gap in the sequence: abc_vector_test is 2131231198 and this value is 2131231200.
     * From here on, the difference between two identifiers says nothing about how many names sit
     * between them.
     */
    public final static int alert_list_suggestion_background = 2131231200;

    public final static int alert_list_suggestion_background_rebranded = 2131231201;

    /**
     * Another gap of three: alert_list_suggestion_background_rebranded above is 2131231201 and
     * this is 2131231204. The _rebranded name directly follows its base name with the next value,
     * a pairing that recurs through the table.
     */
    public final static int avd_hide_password = 2131231204;

    public final static int avd_show_password = 2131231205;

    public final static int background_autofill_highlight = 2131231206;

    /**
     * Six selector names, one per bottom navigation tab, take 2131231208 through 2131231213
     * without a break. The matching icon names further down are a separate block, so no value here
     * can be derived from an icon value or the reverse.
     */
    public final static int bottom_navigation_tab_alerts_animation_selector = 2131231208;

    public final static int bottom_navigation_tab_myjobs_animation_selector = 2131231209;

    public final static int bottom_navigation_tab_other_animation_selector = 2131231210;

    public final static int bottom_navigation_tab_profile_animation_selector = 2131231211;

    public final static int bottom_navigation_tab_search_animation_selector = 2131231212;

    public final static int bottom_navigation_tab_suggested_animation_selector = 2131231213;

    /**
     * The checkbox and radio names form one unbroken run of eight values, 2131231214 to
     * 2131231221. Each state name and each transition name between states is a separate constant.
     */
    public final static int btn_checkbox_checked_mtrl = 2131231214;

    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231215;

    public final static int btn_checkbox_unchecked_mtrl = 2131231216;

    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231217;

    public final static int btn_radio_off_mtrl = 2131231218;

    public final static int btn_radio_off_to_on_mtrl_animation = 2131231219;

    public final static int btn_radio_on_mtrl = 2131231220;

    public final static int btn_radio_on_to_off_mtrl_animation = 2131231221;

    public final static int close_16dp = 2131231222;

    /**
     * The com_ prefixed names starting here form 23 fields over the 23 consecutive values
     * 2131231223 to 2131231245. The common_ names then continue at 2131231246 with no gap.
     */
    public final static int com_facebook_auth_dialog_background = 2131231223;

    public final static int com_facebook_auth_dialog_cancel_background = 2131231224;

    public final static int com_facebook_auth_dialog_header_background = 2131231225;

    public final static int com_facebook_button_background = 2131231226;

    public final static int com_facebook_button_icon = 2131231227;

    public final static int com_facebook_button_like_background = 2131231228;

    public final static int com_facebook_button_like_icon_selected = 2131231229;

    public final static int com_facebook_button_send_background = 2131231230;

    public final static int com_facebook_button_send_icon_blue = 2131231231;

    public final static int com_facebook_button_send_icon_white = 2131231232;

    public final static int com_facebook_close = 2131231233;

    public final static int com_facebook_favicon_blue = 2131231234;

    public final static int com_facebook_profile_picture_blank_portrait = 2131231235;

    public final static int com_facebook_profile_picture_blank_square = 2131231236;

    public final static int com_facebook_send_button_icon = 2131231237;

    public final static int com_facebook_tooltip_black_background = 2131231238;

    public final static int com_facebook_tooltip_black_bottomnub = 2131231239;

    public final static int com_facebook_tooltip_black_topnub = 2131231240;

    public final static int com_facebook_tooltip_black_xout = 2131231241;

    public final static int com_facebook_tooltip_blue_background = 2131231242;

    public final static int com_facebook_tooltip_blue_bottomnub = 2131231243;

    public final static int com_facebook_tooltip_blue_topnub = 2131231244;

    public final static int com_facebook_tooltip_blue_xout = 2131231245;

    public final static int common_full_open_on_phone = 2131231246;

    /**
     * The common_ sign-in button names span 2131231247 to 2131231264, eighteen fields in a row.
     * Each combination of icon or text, dark or light, and focused, normal or background is its
     * own constant; none is built from another.
     */
    public final static int common_google_signin_btn_icon_dark = 2131231247;

    public final static int common_google_signin_btn_icon_dark_focused = 2131231248;

    public final static int common_google_signin_btn_icon_dark_normal = 2131231249;

    public final static int common_google_signin_btn_icon_dark_normal_background = 2131231250;

    public final static int common_google_signin_btn_icon_disabled = 2131231251;

    public final static int common_google_signin_btn_icon_light = 2131231252;

    public final static int common_google_signin_btn_icon_light_focused = 2131231253;

    public final static int common_google_signin_btn_icon_light_normal = 2131231254;

    public final static int common_google_signin_btn_icon_light_normal_background = 2131231255;

    public final static int common_google_signin_btn_text_dark = 2131231256;

    public final static int common_google_signin_btn_text_dark_focused = 2131231257;

    public final static int common_google_signin_btn_text_dark_normal = 2131231258;

    public final static int common_google_signin_btn_text_dark_normal_background = 2131231259;

    public final static int common_google_signin_btn_text_disabled = 2131231260;

    public final static int common_google_signin_btn_text_light = 2131231261;

    public final static int common_google_signin_btn_text_light_focused = 2131231262;

    public final static int common_google_signin_btn_text_light_normal = 2131231263;

    public final static int common_google_signin_btn_text_light_normal_background = 2131231264;

    public final static int common_gray_background = 2131231265;

    public final static int default_notification_icon = 2131231266;

    public final static int design_bottom_navigation_item_background = 2131231267;

    public final static int design_fab_background = 2131231268;

    public final static int design_ic_visibility = 2131231269;

    public final static int design_ic_visibility_off = 2131231270;

    public final static int design_password_eye = 2131231271;

    public final static int design_snackbar_background = 2131231272;

    /**
     * A gap of two: design_snackbar_background is 2131231272 and this field is 2131231274.
     */
    public final static int embedded_feedback_modal_border = 2131231274;

    public final static int extremely_helpful_custom_emoji = 2131231275;

    public final static int extremely_helpful_default_emoji = 2131231276;

    public final static int extremely_unhelpful_custom_emoji = 2131231277;

    public final static int extremely_unhelpful_default_emoji = 2131231278;

    public final static int find_job_illustration = 2131231279;

    public final static int googleg_disabled_color_18 = 2131231280;

    public final static int googleg_standard_color_18 = 2131231281;

    public final static int ic_action_bar_logo = 2131231282;

    public final static int ic_add_24dp = 2131231283;

    public final static int ic_add_circle_16dp = 2131231284;

    /**
     * The step from ic_add_circle_16dp at 2131231284 to this field at 2131231288 is four, so three
     * numbers in between belong to no name here.
     */
    public final static int ic_arrow_insert_24dp = 2131231288;

    public final static int ic_back = 2131231289;

    public final static int ic_back_24dp = 2131231290;

    public final static int ic_bell_24dp = 2131231291;

    /**
     * The tab icon names run unbroken from 2131231292 to 2131231314, twenty-three fields. Most
     * tabs have four names: base, _animated, _animated_outro and _on. The sets are not uniform, so
     * code must not assume every suffix exists for every tab.
     */
    public final static int ic_bottom_navigation_tab_alerts = 2131231292;

    public final static int ic_bottom_navigation_tab_alerts_animated = 2131231293;

    public final static int ic_bottom_navigation_tab_alerts_animated_outro = 2131231294;

    public final static int ic_bottom_navigation_tab_alerts_on = 2131231295;

    public final static int ic_bottom_navigation_tab_myjobs = 2131231296;

    public final static int ic_bottom_navigation_tab_myjobs_animated = 2131231297;

    public final static int ic_bottom_navigation_tab_myjobs_animated_outro = 2131231298;

    public final static int ic_bottom_navigation_tab_myjobs_on = 2131231299;

    /**
     * This tab differs from the others: its base name carries a _24dp suffix and it has no _on
     * field. Its three names take 2131231300 to 2131231302.
     */
    public final static int ic_bottom_navigation_tab_other_24dp = 2131231300;

    public final static int ic_bottom_navigation_tab_other_animated = 2131231301;

    public final static int ic_bottom_navigation_tab_other_animated_outro = 2131231302;

    public final static int ic_bottom_navigation_tab_profile = 2131231303;

    public final static int ic_bottom_navigation_tab_profile_animated = 2131231304;

    public final static int ic_bottom_navigation_tab_profile_animated_outro = 2131231305;

    public final static int ic_bottom_navigation_tab_profile_on = 2131231306;

    public final static int ic_bottom_navigation_tab_search = 2131231307;

    public final static int ic_bottom_navigation_tab_search_animated = 2131231308;

    public final static int ic_bottom_navigation_tab_search_animated_outro = 2131231309;

    public final static int ic_bottom_navigation_tab_search_on = 2131231310;

    public final static int ic_bottom_navigation_tab_suggested = 2131231311;

    public final static int ic_bottom_navigation_tab_suggested_animated = 2131231312;

    public final static int ic_bottom_navigation_tab_suggested_animated_outro = 2131231313;

    public final static int ic_bottom_navigation_tab_suggested_on = 2131231314;

    public final static int ic_building_24dp = 2131231315;

    public final static int ic_bulb_24dp = 2131231316;

    public final static int ic_bulb_48dp = 2131231317;

    public final static int ic_calendar_16dp = 2131231318;

    public final static int ic_calendar_24dp = 2131231319;

    public final static int ic_check_24dp = 2131231320;

    public final static int ic_check_48dp = 2131231321;

    public final static int ic_chevron_down_24dp = 2131231322;

    public final static int ic_chevron_right_24dp = 2131231323;

    public final static int ic_clear = 2131231324;

    public final static int ic_clear_24dp = 2131231325;

    public final static int ic_clip_24dp = 2131231326;

    public final static int ic_close_black_24dp = 2131231327;

    public final static int ic_cog_24dp = 2131231328;

    public final static int ic_company_16dp = 2131231329;

    /**
     * The jump from ic_company_16dp at 2131231329 to 2131231331 leaves one number unused between
     * the two names.
     */
    public final static int ic_delete_24dp = 2131231331;

    public final static int ic_deselect_24dp = 2131231332;

    public final static int ic_distance_24dp = 2131231333;

    public final static int ic_easy_apply_badge = 2131231334;

    public final static int ic_education_16dp = 2131231335;

    public final static int ic_education_48dp = 2131231336;

    public final static int ic_empty_logo_24dp_18dp = 2131231338;

    public final static int ic_exclamation_16dp = 2131231339;

    public final static int ic_eye_24dp = 2131231340;

    public final static int ic_facebook_24dp = 2131231341;

    public final static int ic_feedback_24dp = 2131231342;

    /**
     * The largest gap in the ic_ range: ic_feedback_24dp is 2131231342 and this field is
     * 2131231352, a step of ten.
     */
    public final static int ic_file_upload_70x82 = 2131231352;

    public final static int ic_filter_24dp = 2131231353;

    public final static int ic_google_24dp = 2131231354;

    public final static int ic_google_disabled_24dp = 2131231355;

    public final static int ic_gps_16dp = 2131231356;

    public final static int ic_heart_filled_24dp = 2131231357;

    public final static int ic_heart_outline_24dp = 2131231358;

    public final static int ic_help_16dp = 2131231359;

    public final static int ic_history_16dp = 2131231360;

    public final static int ic_history_24dp = 2131231361;

    /**
     * Another gap: ic_history_24dp is 2131231361 and this field is 2131231365, a step of four. The
     * next field then skips one more number, to 2131231368.
     */
    public final static int ic_info_16dp = 2131231365;

    public final static int ic_info_24dp = 2131231366;

    public final static int ic_key_24dp = 2131231368;

    public final static int ic_language_24dp = 2131231369;

    public final static int ic_language_48dp = 2131231370;

    public final static int ic_letter_24dp = 2131231371;

    public final static int ic_level_16dp = 2131231372;

    public final static int ic_localisation_16dp = 2131231374;

    public final static int ic_mail_16dp = 2131231375;

    public final static int ic_menu_24dp = 2131231376;

    public final static int ic_modal_message_apply_success = 2131231377;

    public final static int ic_money_16dp = 2131231378;

    public final static int ic_money_24dp = 2131231379;

    public final static int ic_mtrl_checked_circle = 2131231380;

    public final static int ic_mtrl_chip_checked_black = 2131231381;

    public final static int ic_mtrl_chip_checked_circle = 2131231382;

    public final static int ic_mtrl_chip_close_circle = 2131231383;

    public final static int ic_no_results_logo = 2131231384;

    public final static int ic_no_results_logo_stst_rebranded = 2131231385;

    public final static int ic_no_results_search_48dp = 2131231386;

    public final static int ic_no_results_search_72dp = 2131231387;

    public final static int ic_notification_small = 2131231388;

    public final static int ic_notification_small_stst_rebranded = 2131231389;

    public final static int ic_open_browser_24dp = 2131231390;

    public final static int ic_overflow_menu = 2131231391;

    public final static int ic_person_16dp = 2131231392;

    public final static int ic_phone_16dp = 2131231393;

    public final static int ic_privacy_24dp = 2131231395;

    public final static int ic_profile_24dp = 2131231396;

    public final static int ic_profile_circle_24dp = 2131231397;

    public final static int ic_profile_default_avatar = 2131231398;

    public final static int ic_profile_default_avatar_with_bg = 2131231399;

    public final static int ic_rating_24dp = 2131231400;

    public final static int ic_result_list_error_64dp = 2131231401;

    public final static int ic_result_list_no_internet_connection_72dp = 2131231402;

    /**
     * A blank final with no initialiser here; the static block at the end of the class must assign
     * it exactly once, or compilation fails. It is not a constant variable, so references are not
     * inlined. The first read initialises the class and returns 2131231404, and the field cannot
     * serve as a switch case label or an annotation element value.
     */
    public final static int ic_save_not_selected_72dp;

    public final static int ic_search_16dp = 2131231405;

    public final static int ic_sectors_16dp = 2131231406;

    public final static int ic_select_24dp = 2131231407;

    public final static int ic_share_24dp = 2131231408;

    public final static int ic_skills_72dp = 2131231409;

    public final static int ic_sort_24dp = 2131231410;

    public final static int ic_startup_logo = 2131231411;

    public final static int ic_startup_logo_stst_rebranded = 2131231412;

    public final static int ic_suggested_72dp = 2131231413;

    public final static int ic_suitcase_16dp = 2131231415;

    public final static int ic_suitcase_48dp = 2131231416;

    public final static int ic_swipe_bar = 2131231417;

    public final static int ic_terms_24dp = 2131231418;

    public final static int ic_tick_16dp = 2131231419;

    public final static int ic_tick_24dp = 2131231420;

    public final static int ic_time_16dp = 2131231421;

    public final static int ic_world_24dp = 2131231422;

    /**
     * The il_ names come in families whose variants follow the base name with consecutive values,
     * e.g. il_create_alert at 2131231423 through il_create_alert_wrapped at 2131231427. The sets
     * differ: il_find_job has no _stst_rebranded name, so a variant picked by suffix must be
     * checked against the fields that exist.
     */
    public final static int il_create_alert = 2131231423;

    public final static int il_create_alert_stst = 2131231424;

    public final static int il_create_alert_stst_rebranded = 2131231425;

    public final static int il_create_alert_tj = 2131231426;

    public final static int il_create_alert_wrapped = 2131231427;

    public final static int il_cv_profile = 2131231428;

    public final static int il_cv_profile_stst = 2131231429;

    public final static int il_cv_profile_stst_rebranded = 2131231430;

    public final static int il_cv_profile_tj = 2131231431;

    public final static int il_find_job = 2131231432;

    public final static int il_find_job_stst = 2131231433;

    public final static int il_find_job_tj = 2131231434;

    public final static int il_gift_64dp = 2131231435;

    public final static int il_gift_64dp_stst = 2131231436;

    public final static int il_gift_64dp_tj = 2131231437;

    public final static int il_job_location = 2131231438;

    public final static int il_job_location_stst = 2131231439;

    public final static int il_job_location_tj = 2131231440;

    public final static int il_job_title = 2131231441;

    public final static int il_job_title_stst = 2131231442;

    public final static int il_job_title_tj = 2131231443;

    public final static int il_like_64dp = 2131231444;

    public final static int il_like_64dp_stst = 2131231445;

    public final static int il_like_64dp_tj = 2131231446;

    public final static int il_onboarding_notification = 2131231447;

    public final static int il_onboarding_notification_stst = 2131231448;

    public final static int il_onboarding_notification_tj = 2131231449;

    /**
     * Stands alone, with no _stst or _tj variant beside it; the il_saved_jobs family resumes at
     * the next value, 2131231451.
     */
    public final static int il_paper_plane = 2131231450;

    public final static int il_saved_jobs = 2131231451;

    public final static int il_saved_jobs_stst = 2131231452;

    public final static int il_saved_jobs_tj = 2131231453;

    public final static int job_location_illustration = 2131231455;

    public final static int job_title_illustration = 2131231456;

    public final static int login_value_proposition_item_background = 2131231457;

    public final static int login_value_proposition_item_background_rebranded = 2131231458;

    public final static int logo_action_bar_stst_rebranded = 2131231459;

    public final static int logo_action_bar_wrapped = 2131231460;

    public final static int material_ic_calendar_black_24dp = 2131231461;

    public final static int material_ic_clear_black_24dp = 2131231462;

    public final static int material_ic_edit_black_24dp = 2131231463;

    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231464;

    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231465;

    public final static int material_ic_menu_arrow_down_black_24dp = 2131231466;

    public final static int material_ic_menu_arrow_up_black_24dp = 2131231467;

    /**
     * The messenger_ names fill nine consecutive values, 2131231468 to 2131231476. The following
     * mtrl_dialog_background then jumps to 2131231480.
     */
    public final static int messenger_bubble_large_blue = 2131231468;

    public final static int messenger_bubble_large_white = 2131231469;

    public final static int messenger_bubble_small_blue = 2131231470;

    public final static int messenger_bubble_small_white = 2131231471;

    public final static int messenger_button_blue_bg_round = 2131231472;

    public final static int messenger_button_blue_bg_selector = 2131231473;

    public final static int messenger_button_send_round_shadow = 2131231474;

    public final static int messenger_button_white_bg_round = 2131231475;

    public final static int messenger_button_white_bg_selector = 2131231476;

    public final static int mtrl_dialog_background = 2131231480;

    public final static int mtrl_dropdown_arrow = 2131231481;

    public final static int mtrl_ic_arrow_drop_down = 2131231482;

    public final static int mtrl_ic_arrow_drop_up = 2131231483;

    public final static int mtrl_ic_cancel = 2131231484;

    public final static int mtrl_ic_error = 2131231485;

    public final static int mtrl_popupmenu_background = 2131231486;

    public final static int mtrl_popupmenu_background_dark = 2131231487;

    public final static int mtrl_tabs_default_indicator = 2131231488;

    public final static int navigation_empty_icon = 2131231489;

    /**
     * Related emoji names are scattered because ordering is purely alphabetical. The extremely_
     * pairs sit at 2131231275 to 2131231278, this pair at 2131231490 and 2131231491, and the
     * somewhat_ pairs at 2131231605 to 2131231608. Within each pair, custom comes one below
     * default.
     */
    public final static int neither_helpful_nor_unhelpful_custom_emoji = 2131231490;

    public final static int neither_helpful_nor_unhelpful_default_emoji = 2131231491;

    public final static int notification_action_background = 2131231492;

    public final static int notification_bg = 2131231493;

    public final static int notification_bg_low = 2131231494;

    public final static int notification_bg_low_normal = 2131231495;

    public final static int notification_bg_low_pressed = 2131231496;

    public final static int notification_bg_normal = 2131231497;

    public final static int notification_bg_normal_pressed = 2131231498;

    public final static int notification_icon_background = 2131231499;

    public final static int notification_small_icon = 2131231500;

    public final static int notification_template_icon_bg = 2131231501;

    public final static int notification_template_icon_low_bg = 2131231502;

    public final static int notification_tile_bg = 2131231503;

    public final static int notify_panel_notification_icon_bg = 2131231504;

    public final static int onboarding_find_job_illustration = 2131231505;

    public final static int pictogram_bell = 2131231506;

    public final static int pictogram_desired_location = 2131231507;

    public final static int pictogram_like_left = 2131231508;

    public final static int pictogram_like_right = 2131231509;

    public final static int pictogram_paper_plane = 2131231510;

    public final static int pictogram_profile = 2131231511;

    public final static int pictogram_rocket = 2131231512;

    public final static int pictogram_suitcase_small = 2131231513;

    public final static int pictogram_sync = 2131231514;

    public final static int placeholder_background = 2131231515;

    /**
     * A gap of nine: placeholder_background is 2131231515 and this field is 2131231524, the widest
     * step after the ten seen among the ic_ names.
     */
    public final static int result_list_search_box_background = 2131231524;

    public final static int rounded_rectangle = 2131231525;

    /**
     * The second blank final, assigned 2131231526 in the static block. Like
     * ic_save_not_selected_72dp, it is read from the class at run time rather than inlined, so
     * reading it forces class initialisation. It is not usable where the language demands a
     * constant expression.
     */
    public final static int saved_jobs_illustration;

    /**
     * The sc_ names start here at 2131231528 and run to 2131231599, with several gaps between
     * them. The step from the blank final above, 2131231526, to this value skips 2131231527.
     */
    public final static int sc_alert_item_card_foreground_selector = 2131231528;

    public final static int sc_auto_suggest_divider = 2131231529;

    public final static int sc_auto_suggest_history_item_background_default = 2131231530;

    public final static int sc_auto_suggest_history_item_background_selector = 2131231531;

    public final static int sc_auto_suggest_item_background_default = 2131231532;

    public final static int sc_auto_suggest_item_background_selector = 2131231533;

    public final static int sc_bottom_sheet_component_bg = 2131231534;

    public final static int sc_button_google_drawable_selector = 2131231537;

    public final static int sc_button_main_background = 2131231538;

    public final static int sc_button_primary_no_radius_disabled = 2131231539;

    public final static int sc_button_primary_no_radius_enabled = 2131231540;

    public final static int sc_button_primary_no_radius_selector_light = 2131231541;

    public final static int sc_card_item_bottom = 2131231542;

    public final static int sc_card_item_collapsed = 2131231543;

    public final static int sc_card_item_inner_item = 2131231544;

    public final static int sc_card_item_title = 2131231545;

    public final static int sc_clickable_surface_background = 2131231546;

    public final static int sc_company_logo_frame = 2131231547;

    public final static int sc_component_create_alert_bar_listing_background = 2131231548;

    public final static int sc_component_search_form_radius_bg = 2131231549;

    public final static int sc_default_item_selector = 2131231551;

    public final static int sc_disabled_bottom_sheet_component_bg = 2131231552;

    public final static int sc_fab_list_enabled_full_rounded = 2131231554;

    public final static int sc_fab_list_enabled_left_rounded = 2131231555;

    public final static int sc_fab_list_enabled_right_rounded = 2131231556;

    /**
     * Two gaps fall close together: sc_fab_list_enabled_right_rounded is 2131231556, this is
     * 2131231559, and sc_list_divider below is 2131231562.
     */
    public final static int sc_filter_section_header_selector = 2131231559;

    public final static int sc_list_divider = 2131231562;

    public final static int sc_listview_dropdown_selector = 2131231563;

    public final static int sc_login_success_animated_vector = 2131231564;

    public final static int sc_login_success_vector = 2131231565;

    public final static int sc_new_feature_label_bg = 2131231566;

    public final static int sc_offer_list_spacer = 2131231567;

    public final static int sc_popup_background = 2131231569;

    public final static int sc_recent_search_item_background = 2131231570;

    public final static int sc_recent_search_item_background_default = 2131231571;

    public final static int sc_recent_search_item_bottom_background = 2131231572;

    public final static int sc_recent_search_item_bottom_background_default = 2131231573;

    public final static int sc_recent_search_item_top_background = 2131231574;

    public final static int sc_result_list_call_to_action_item_selector = 2131231575;

    public final static int sc_result_list_fab_full_rounded = 2131231576;

    public final static int sc_result_list_fab_left_rounded = 2131231577;

    public final static int sc_result_list_fab_right_rounded = 2131231578;

    public final static int sc_result_list_label_bg = 2131231579;

    /**
     * A gap of eight: sc_result_list_label_bg is 2131231579 and this field is 2131231587.
     */
    public final static int sc_search_fragment_background = 2131231587;

    public final static int sc_search_result_list_row_background = 2131231588;

    public final static int sc_search_result_list_row_background_attractor = 2131231589;

    public final static int sc_search_result_list_row_background_attractor_selector = 2131231590;

    public final static int sc_search_result_list_row_background_selected = 2131231591;

    public final static int sc_search_result_list_row_background_selector = 2131231592;

    public final static int sc_search_result_list_row_background_with_divider = 2131231593;

    public final static int sc_search_results_call_to_action_icon_dot = 2131231594;

    public final static int sc_spinner_arrow = 2131231596;

    public final static int sc_tab_badge_drawable_bottom = 2131231597;

    public final static int sc_tab_badge_drawable_toolbar = 2131231598;

    public final static int sc_textfield_default_material_background = 2131231599;

    public final static int search_result_list_background = 2131231601;

    public final static int search_screen_background_stst_rebranded = 2131231602;

    public final static int search_toolbar_background = 2131231603;

    public final static int search_toolbar_background_stst_rebranded = 2131231604;

    public final static int somewhat_helpful_custom_emoji = 2131231605;

    public final static int somewhat_helpful_default_emoji = 2131231606;

    public final static int somewhat_unhelpful_custom_emoji = 2131231607;

    public final static int somewhat_unhelpful_default_emoji = 2131231608;

    public final static int splash_screen_background = 2131231609;

    public final static int star_border = 2131231610;

    public final static int star_fill = 2131231611;

    /**
     * The test_ names hold ordinary values inside the same sequence, 2131231612 to 2131231615.
     * Nothing in the class keeps them apart from the rest.
     */
    public final static int test_custom_background = 2131231612;

    public final static int test_default_drawable = 2131231613;

    public final static int test_error_drawable = 2131231614;

    public final static int test_unknown_drawable = 2131231615;

    public final static int thumbs_down_background = 2131231616;

    public final static int thumbs_down_border = 2131231617;

    public final static int thumbs_up_background = 2131231618;

    public final static int thumbs_up_border = 2131231619;

    public final static int tooltip_frame_dark = 2131231620;

    public final static int tooltip_frame_light = 2131231621;

    /**
     * Holds the highest value in the class, 2131231622. Both numbers assigned in the static block
     * fall below it, so the ascending order holds across the whole list.
     */
    public final static int welcome_screen_background = 2131231622;

    static {
        // Runs once, when the class is first initialised, which happens on the first read of
        // either blank final, since reads of the inlined constants do not trigger it. 2131231404
        // fits between ic_result_list_no_internet_connection_72dp at 2131231402 and ic_search_16dp
        // at 2131231405.
        ic_save_not_selected_72dp = 2131231404;
        // 2131231526 lies between rounded_rectangle at 2131231525 and
        // sc_alert_item_card_foreground_selector at 2131231528, so this assignment keeps the
        // values rising in name order.
        saved_jobs_illustration = 2131231526;
    }
}
