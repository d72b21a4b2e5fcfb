package app.drawable4;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * Each field that gets its value in its own declaration is a compile-time constant, so other
     * classes that read it have the number copied into their own compiled code. If a value changes
     * here, those classes keep the old number until they are rebuilt. All values in this class lie
     * between 0x7f080189 and 0x7f080386 and share the leading 0x7f08. From this line through
     * abc_vector_test at 0x7f0801de, the values rise by exactly one per line: 86 fields on 86
     * consecutive numbers.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080189;
    public static final int abc_action_bar_item_background_material = 0x7f08018a;
    public static final int abc_btn_borderless_material = 0x7f08018b;
    public static final int abc_btn_check_material = 0x7f08018c;
    public static final int abc_btn_check_material_anim = 0x7f08018d;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08018e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08018f;
    public static final int abc_btn_colored_material = 0x7f080190;
    public static final int abc_btn_default_mtrl_shape = 0x7f080191;
    public static final int abc_btn_radio_material = 0x7f080192;
    public static final int abc_btn_radio_material_anim = 0x7f080193;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080194;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080195;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080196;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080197;
    public static final int abc_cab_background_internal_bg = 0x7f080198;
    public static final int abc_cab_background_top_material = 0x7f080199;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08019a;
    public static final int abc_control_background_material = 0x7f08019b;
    public static final int abc_dialog_material_background = 0x7f08019c;
    public static final int abc_edit_text_material = 0x7f08019d;
    public static final int abc_ic_ab_back_material = 0x7f08019e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08019f;
    public static final int abc_ic_clear_material = 0x7f0801a0;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0801a1;
    public static final int abc_ic_go_search_api_material = 0x7f0801a2;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0801a3;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0801a4;
    public static final int abc_ic_menu_overflow_material = 0x7f0801a5;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0801a6;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0801a7;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0801a8;
    public static final int abc_ic_search_api_material = 0x7f0801a9;
    public static final int abc_ic_star_black_16dp = 0x7f0801aa;
    public static final int abc_ic_star_black_36dp = 0x7f0801ab;
    public static final int abc_ic_star_black_48dp = 0x7f0801ac;
    public static final int abc_ic_star_half_black_16dp = 0x7f0801ad;
    public static final int abc_ic_star_half_black_36dp = 0x7f0801ae;
    public static final int abc_ic_star_half_black_48dp = 0x7f0801af;
    public static final int abc_ic_voice_search_api_material = 0x7f0801b0;
    public static final int abc_item_background_holo_dark = 0x7f0801b1;
    public static final int abc_item_background_holo_light = 0x7f0801b2;
    public static final int abc_list_divider_material = 0x7f0801b3;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0801b4;
    public static final int abc_list_focused_holo = 0x7f0801b5;
    public static final int abc_list_longpressed_holo = 0x7f0801b6;
    public static final int abc_list_pressed_holo_dark = 0x7f0801b7;
    public static final int abc_list_pressed_holo_light = 0x7f0801b8;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0801b9;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0801ba;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0801bb;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0801bc;
    public static final int abc_list_selector_holo_dark = 0x7f0801bd;
    public static final int abc_list_selector_holo_light = 0x7f0801be;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0801bf;
    public static final int abc_popup_background_mtrl_mult = 0x7f0801c0;
    public static final int abc_ratingbar_indicator_material = 0x7f0801c1;
    public static final int abc_ratingbar_material = 0x7f0801c2;
    public static final int abc_ratingbar_small_material = 0x7f0801c3;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0801c4;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0801c5;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0801c6;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0801c7;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0801c8;
    public static final int abc_seekbar_thumb_material = 0x7f0801c9;
    public static final int abc_seekbar_tick_mark_material = 0x7f0801ca;
    public static final int abc_seekbar_track_material = 0x7f0801cb;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0801cc;
    public static final int abc_spinner_textfield_background_material = 0x7f0801cd;
    public static final int abc_switch_thumb_material = 0x7f0801ce;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0801cf;
    public static final int abc_tab_indicator_material = 0x7f0801d0;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0801d1;
    public static final int abc_text_cursor_material = 0x7f0801d2;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0801d3;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f0801d4;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0801d5;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0801d6;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0801d7;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f0801d8;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0801d9;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0801da;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0801db;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0801dc;
    public static final int abc_textfield_search_material = 0x7f0801dd;
    public static final int abc_vector_test = 0x7f0801de;
    /**
     * The run breaks here and resumes at 0x7f0801e0, so 0x7f0801df falls between abc_vector_test
     * and this field and no field in this class holds it.
     */
    public static final int alert_list_suggestion_background = 0x7f0801e0;
    public static final int alert_list_suggestion_background_rebranded = 0x7f0801e1;
    /**
     * The value jumps from 0x7f0801e1 on the line above to 0x7f0801e4, so no field here takes
     * 0x7f0801e2 or 0x7f0801e3.
     */
    public static final int avd_hide_password = 0x7f0801e4;
    public static final int avd_show_password = 0x7f0801e5;
    public static final int background_autofill_highlight = 0x7f0801e6;
    /**
     * 0x7f0801e7 is skipped. From 0x7f0801e8 on this line through design_snackbar_background at
     * 0x7f080228, the values again rise by one with no gaps: 65 fields on 65 consecutive numbers.
     */
    public static final int bottom_navigation_tab_alerts_animation_selector = 0x7f0801e8;
    public static final int bottom_navigation_tab_myjobs_animation_selector = 0x7f0801e9;
    public static final int bottom_navigation_tab_other_animation_selector = 0x7f0801ea;
    public static final int bottom_navigation_tab_profile_animation_selector = 0x7f0801eb;
    public static final int bottom_navigation_tab_search_animation_selector = 0x7f0801ec;
    public static final int bottom_navigation_tab_suggested_animation_selector = 0x7f0801ed;
    public static final int btn_checkbox_checked_mtrl = 0x7f0801ee;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801ef;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0801f0;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801f1;
    public static final int btn_radio_off_mtrl = 0x7f0801f2;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801f3;
    public static final int btn_radio_on_mtrl = 0x7f0801f4;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801f5;
    public static final int close_16dp = 0x7f0801f6;
    public static final int com_facebook_auth_dialog_background = 0x7f0801f7;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f0801f8;
    public static final int com_facebook_auth_dialog_header_background = 0x7f0801f9;
    public static final int com_facebook_button_background = 0x7f0801fa;
    public static final int com_facebook_button_icon = 0x7f0801fb;
    public static final int com_facebook_button_like_background = 0x7f0801fc;
    public static final int com_facebook_button_like_icon_selected = 0x7f0801fd;
    public static final int com_facebook_button_send_background = 0x7f0801fe;
    public static final int com_facebook_button_send_icon_blue = 0x7f0801ff;
    public static final int com_facebook_button_send_icon_white = 0x7f080200;
    public static final int com_facebook_close = 0x7f080201;
    public static final int com_facebook_favicon_blue = 0x7f080202;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f080203;
    public static final int com_facebook_profile_picture_blank_square = 0x7f080204;
    public static final int com_facebook_send_button_icon = 0x7f080205;
    public static final int com_facebook_tooltip_black_background = 0x7f080206;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f080207;
    public static final int com_facebook_tooltip_black_topnub = 0x7f080208;
    public static final int com_facebook_tooltip_black_xout = 0x7f080209;
    public static final int com_facebook_tooltip_blue_background = 0x7f08020a;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f08020b;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f08020c;
    public static final int com_facebook_tooltip_blue_xout = 0x7f08020d;
    public static final int common_full_open_on_phone = 0x7f08020e;
    public static final int common_google_signin_btn_icon_dark = 0x7f08020f;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f080210;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080211;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080212;
    public static final int common_google_signin_btn_icon_disabled = 0x7f080213;
    public static final int common_google_signin_btn_icon_light = 0x7f080214;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080215;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080216;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080217;
    public static final int common_google_signin_btn_text_dark = 0x7f080218;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080219;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f08021a;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08021b;
    public static final int common_google_signin_btn_text_disabled = 0x7f08021c;
    public static final int common_google_signin_btn_text_light = 0x7f08021d;
    public static final int common_google_signin_btn_text_light_focused = 0x7f08021e;
    public static final int common_google_signin_btn_text_light_normal = 0x7f08021f;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f080220;
    public static final int common_gray_background = 0x7f080221;
    public static final int default_notification_icon = 0x7f080222;
    public static final int design_bottom_navigation_item_background = 0x7f080223;
    public static final int design_fab_background = 0x7f080224;
    public static final int design_ic_visibility = 0x7f080225;
    public static final int design_ic_visibility_off = 0x7f080226;
    public static final int design_password_eye = 0x7f080227;
    public static final int design_snackbar_background = 0x7f080228;
    /**
     * 0x7f080229 is skipped, so this field follows design_snackbar_background with 0x7f08022a
     * instead of the next number.
     */
    public static final int embedded_feedback_modal_border = 0x7f08022a;
    public static final int extremely_helpful_custom_emoji = 0x7f08022b;
    public static final int extremely_helpful_default_emoji = 0x7f08022c;
    public static final int extremely_unhelpful_custom_emoji = 0x7f08022d;
    public static final int extremely_unhelpful_default_emoji = 0x7f08022e;
    public static final int find_job_illustration = 0x7f08022f;
    public static final int googleg_disabled_color_18 = 0x7f080230;
    public static final int googleg_standard_color_18 = 0x7f080231;
    public static final int ic_action_bar_logo = 0x7f080232;
    public static final int ic_add_24dp = 0x7f080233;
    public static final int ic_add_circle_16dp = 0x7f080234;
    /**
     * Three numbers, 0x7f080235 through 0x7f080237, are skipped between ic_add_circle_16dp at
     * 0x7f080234 and this field at 0x7f080238.
     */
    public static final int ic_arrow_insert_24dp = 0x7f080238;
    public static final int ic_back = 0x7f080239;
    public static final int ic_back_24dp = 0x7f08023a;
    public static final int ic_bell_24dp = 0x7f08023b;
    public static final int ic_bottom_navigation_tab_alerts = 0x7f08023c;
    public static final int ic_bottom_navigation_tab_alerts_animated = 0x7f08023d;
    public static final int ic_bottom_navigation_tab_alerts_animated_outro = 0x7f08023e;
    public static final int ic_bottom_navigation_tab_alerts_on = 0x7f08023f;
    public static final int ic_bottom_navigation_tab_myjobs = 0x7f080240;
    public static final int ic_bottom_navigation_tab_myjobs_animated = 0x7f080241;
    public static final int ic_bottom_navigation_tab_myjobs_animated_outro = 0x7f080242;
    public static final int ic_bottom_navigation_tab_myjobs_on = 0x7f080243;
    public static final int ic_bottom_navigation_tab_other_24dp = 0x7f080244;
    public static final int ic_bottom_navigation_tab_other_animated = 0x7f080245;
    public static final int ic_bottom_navigation_tab_other_animated_outro = 0x7f080246;
    public static final int ic_bottom_navigation_tab_profile = 0x7f080247;
    public static final int ic_bottom_navigation_tab_profile_animated = 0x7f080248;
    public static final int ic_bottom_navigation_tab_profile_animated_outro = 0x7f080249;
    public static final int ic_bottom_navigation_tab_profile_on = 0x7f08024a;
    public static final int ic_bottom_navigation_tab_search = 0x7f08024b;
    public static final int ic_bottom_navigation_tab_search_animated = 0x7f08024c;
    public static final int ic_bottom_navigation_tab_search_animated_outro = 0x7f08024d;
    public static final int ic_bottom_navigation_tab_search_on = 0x7f08024e;
    public static final int ic_bottom_navigation_tab_suggested = 0x7f08024f;
    public static final int ic_bottom_navigation_tab_suggested_animated = 0x7f080250;
    public static final int ic_bottom_navigation_tab_suggested_animated_outro = 0x7f080251;
    public static final int ic_bottom_navigation_tab_suggested_on = 0x7f080252;
    public static final int ic_building_24dp = 0x7f080253;
    public static final int ic_bulb_24dp = 0x7f080254;
    public static final int ic_bulb_48dp = 0x7f080255;
    public static final int ic_calendar_16dp = 0x7f080256;
    public static final int ic_calendar_24dp = 0x7f080257;
    public static final int ic_check_24dp = 0x7f080258;
    public static final int ic_check_48dp = 0x7f080259;
    public static final int ic_chevron_down_24dp = 0x7f08025a;
    public static final int ic_chevron_right_24dp = 0x7f08025b;
    public static final int ic_clear = 0x7f08025c;
    public static final int ic_clear_24dp = 0x7f08025d;
    public static final int ic_clip_24dp = 0x7f08025e;
    public static final int ic_close_black_24dp = 0x7f08025f;
    public static final int ic_cog_24dp = 0x7f080260;
    public static final int ic_company_16dp = 0x7f080261;
    /**
     * 0x7f080262 is skipped between ic_company_16dp at 0x7f080261 and this field.
     */
    public static final int ic_delete_24dp = 0x7f080263;
    public static final int ic_deselect_24dp = 0x7f080264;
    public static final int ic_distance_24dp = 0x7f080265;
    public static final int ic_easy_apply_badge = 0x7f080266;
    public static final int ic_education_16dp = 0x7f080267;
    public static final int ic_education_48dp = 0x7f080268;
    /**
     * 0x7f080269 is skipped between ic_education_48dp at 0x7f080268 and this field.
     */
    public static final int ic_empty_logo_24dp_18dp = 0x7f08026a;
    public static final int ic_exclamation_16dp = 0x7f08026b;
    public static final int ic_eye_24dp = 0x7f08026c;
    public static final int ic_facebook_24dp = 0x7f08026d;
    public static final int ic_feedback_24dp = 0x7f08026e;
    /**
     * This is the widest gap so far: nine numbers, 0x7f08026f through 0x7f080277, have no field
     * between ic_feedback_24dp at 0x7f08026e and this field at 0x7f080278.
     */
    public static final int ic_file_upload_70x82 = 0x7f080278;
    public static final int ic_filter_24dp = 0x7f080279;
    public static final int ic_google_24dp = 0x7f08027a;
    public static final int ic_google_disabled_24dp = 0x7f08027b;
    public static final int ic_gps_16dp = 0x7f08027c;
    public static final int ic_heart_filled_24dp = 0x7f08027d;
    public static final int ic_heart_outline_24dp = 0x7f08027e;
    public static final int ic_help_16dp = 0x7f08027f;
    public static final int ic_history_16dp = 0x7f080280;
    public static final int ic_history_24dp = 0x7f080281;
    /**
     * Three numbers, 0x7f080282 through 0x7f080284, are skipped after ic_history_24dp at
     * 0x7f080281.
     */
    public static final int ic_info_16dp = 0x7f080285;
    public static final int ic_info_24dp = 0x7f080286;
    /**
     * 0x7f080287 is skipped between ic_info_24dp at 0x7f080286 and this field at 0x7f080288.
     */
    public static final int ic_key_24dp = 0x7f080288;
    public static final int ic_language_24dp = 0x7f080289;
    public static final int ic_language_48dp = 0x7f08028a;
    public static final int ic_letter_24dp = 0x7f08028b;
    public static final int ic_level_16dp = 0x7f08028c;
    /**
     * 0x7f08028d is skipped between ic_level_16dp at 0x7f08028c and this field.
     */
    public static final int ic_localisation_16dp = 0x7f08028e;
    public static final int ic_mail_16dp = 0x7f08028f;
    public static final int ic_menu_24dp = 0x7f080290;
    public static final int ic_modal_message_apply_success = 0x7f080291;
    public static final int ic_money_16dp = 0x7f080292;
    public static final int ic_money_24dp = 0x7f080293;
    public static final int ic_mtrl_checked_circle = 0x7f080294;
    public static final int ic_mtrl_chip_checked_black = 0x7f080295;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080296;
    public static final int ic_mtrl_chip_close_circle = 0x7f080297;
    public static final int ic_no_results_logo = 0x7f080298;
    public static final int ic_no_results_logo_stst_rebranded = 0x7f080299;
    public static final int ic_no_results_search_48dp = 0x7f08029a;
    public static final int ic_no_results_search_72dp = 0x7f08029b;
    public static final int ic_notification_small = 0x7f08029c;
    public static final int ic_notification_small_stst_rebranded = 0x7f08029d;
    public static final int ic_open_browser_24dp = 0x7f08029e;
    public static final int ic_overflow_menu = 0x7f08029f;
    public static final int ic_person_16dp = 0x7f0802a0;
    public static final int ic_phone_16dp = 0x7f0802a1;
    /**
     * 0x7f0802a2 is skipped between ic_phone_16dp at 0x7f0802a1 and this field.
     */
    public static final int ic_privacy_24dp = 0x7f0802a3;
    public static final int ic_profile_24dp = 0x7f0802a4;
    public static final int ic_profile_circle_24dp = 0x7f0802a5;
    public static final int ic_profile_default_avatar = 0x7f0802a6;
    public static final int ic_profile_default_avatar_with_bg = 0x7f0802a7;
    public static final int ic_rating_24dp = 0x7f0802a8;
    public static final int ic_result_list_error_64dp = 0x7f0802a9;
    public static final int ic_result_list_no_internet_connection_72dp = 0x7f0802aa;
    /**
     * 0x7f0802ab is skipped between ic_result_list_no_internet_connection_72dp at 0x7f0802aa and
     * this field.
     */
    public static final int ic_save_not_selected_72dp = 0x7f0802ac;
    public static final int ic_search_16dp = 0x7f0802ad;
    public static final int ic_sectors_16dp = 0x7f0802ae;
    public static final int ic_select_24dp = 0x7f0802af;
    public static final int ic_share_24dp = 0x7f0802b0;
    public static final int ic_skills_72dp = 0x7f0802b1;
    public static final int ic_sort_24dp = 0x7f0802b2;
    public static final int ic_startup_logo = 0x7f0802b3;
    public static final int ic_startup_logo_stst_rebranded = 0x7f0802b4;
    public static final int ic_suggested_72dp = 0x7f0802b5;
    /**
     * 0x7f0802b6 is skipped. From 0x7f0802b7 here through il_saved_jobs_tj at 0x7f0802dd, the
     * values rise by one with no gaps: 39 fields on 39 consecutive numbers.
     */
    public static final int ic_suitcase_16dp = 0x7f0802b7;
    public static final int ic_suitcase_48dp = 0x7f0802b8;
    public static final int ic_swipe_bar = 0x7f0802b9;
    public static final int ic_terms_24dp = 0x7f0802ba;
    public static final int ic_tick_16dp = 0x7f0802bb;
    public static final int ic_tick_24dp = 0x7f0802bc;
    public static final int ic_time_16dp = 0x7f0802bd;
    public static final int ic_world_24dp = 0x7f0802be;
    public static final int il_create_alert = 0x7f0802bf;
    public static final int il_create_alert_stst = 0x7f0802c0;
    public static final int il_create_alert_stst_rebranded = 0x7f0802c1;
    public static final int il_create_alert_tj = 0x7f0802c2;
    public static final int il_create_alert_wrapped = 0x7f0802c3;
    public static final int il_cv_profile = 0x7f0802c4;
    public static final int il_cv_profile_stst = 0x7f0802c5;
    public static final int il_cv_profile_stst_rebranded = 0x7f0802c6;
    public static final int il_cv_profile_tj = 0x7f0802c7;
    public static final int il_find_job = 0x7f0802c8;
    public static final int il_find_job_stst = 0x7f0802c9;
    public static final int il_find_job_tj = 0x7f0802ca;
    public static final int il_gift_64dp = 0x7f0802cb;
    public static final int il_gift_64dp_stst = 0x7f0802cc;
    public static final int il_gift_64dp_tj = 0x7f0802cd;
    public static final int il_job_location = 0x7f0802ce;
    public static final int il_job_location_stst = 0x7f0802cf;
    public static final int il_job_location_tj = 0x7f0802d0;
    public static final int il_job_title = 0x7f0802d1;
    public static final int il_job_title_stst = 0x7f0802d2;
    public static final int il_job_title_tj = 0x7f0802d3;
    public static final int il_like_64dp = 0x7f0802d4;
    public static final int il_like_64dp_stst = 0x7f0802d5;
    public static final int il_like_64dp_tj = 0x7f0802d6;
    public static final int il_onboarding_notification = 0x7f0802d7;
    public static final int il_onboarding_notification_stst = 0x7f0802d8;
    public static final int il_onboarding_notification_tj = 0x7f0802d9;
    public static final int il_paper_plane = 0x7f0802da;
    public static final int il_saved_jobs = 0x7f0802db;
    public static final int il_saved_jobs_stst = 0x7f0802dc;
    public static final int il_saved_jobs_tj = 0x7f0802dd;
    /**
     * 0x7f0802de is skipped between il_saved_jobs_tj and this field at 0x7f0802df.
     */
    public static final int job_location_illustration = 0x7f0802df;
    public static final int job_title_illustration = 0x7f0802e0;
    public static final int login_value_proposition_item_background = 0x7f0802e1;
    public static final int login_value_proposition_item_background_rebranded = 0x7f0802e2;
    public static final int logo_action_bar_stst_rebranded = 0x7f0802e3;
    public static final int logo_action_bar_wrapped = 0x7f0802e4;
    public static final int material_ic_calendar_black_24dp = 0x7f0802e5;
    public static final int material_ic_clear_black_24dp = 0x7f0802e6;
    public static final int material_ic_edit_black_24dp = 0x7f0802e7;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0802e8;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802e9;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802ea;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802eb;
    public static final int messenger_bubble_large_blue = 0x7f0802ec;
    public static final int messenger_bubble_large_white = 0x7f0802ed;
    public static final int messenger_bubble_small_blue = 0x7f0802ee;
    public static final int messenger_bubble_small_white = 0x7f0802ef;
    public static final int messenger_button_blue_bg_round = 0x7f0802f0;
    public static final int messenger_button_blue_bg_selector = 0x7f0802f1;
    public static final int messenger_button_send_round_shadow = 0x7f0802f2;
    public static final int messenger_button_white_bg_round = 0x7f0802f3;
    public static final int messenger_button_white_bg_selector = 0x7f0802f4;
    /**
     * Three numbers, 0x7f0802f5 through 0x7f0802f7, are skipped after
     * messenger_button_white_bg_selector at 0x7f0802f4.
     */
    public static final int mtrl_dialog_background = 0x7f0802f8;
    public static final int mtrl_dropdown_arrow = 0x7f0802f9;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0802fa;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0802fb;
    public static final int mtrl_ic_cancel = 0x7f0802fc;
    public static final int mtrl_ic_error = 0x7f0802fd;
    public static final int mtrl_popupmenu_background = 0x7f0802fe;
    public static final int mtrl_popupmenu_background_dark = 0x7f0802ff;
    public static final int mtrl_tabs_default_indicator = 0x7f080300;
    public static final int navigation_empty_icon = 0x7f080301;
    public static final int neither_helpful_nor_unhelpful_custom_emoji = 0x7f080302;
    public static final int neither_helpful_nor_unhelpful_default_emoji = 0x7f080303;
    public static final int notification_action_background = 0x7f080304;
    public static final int notification_bg = 0x7f080305;
    public static final int notification_bg_low = 0x7f080306;
    public static final int notification_bg_low_normal = 0x7f080307;
    public static final int notification_bg_low_pressed = 0x7f080308;
    public static final int notification_bg_normal = 0x7f080309;
    public static final int notification_bg_normal_pressed = 0x7f08030a;
    public static final int notification_icon_background = 0x7f08030b;
    public static final int notification_small_icon = 0x7f08030c;
    public static final int notification_template_icon_bg = 0x7f08030d;
    public static final int notification_template_icon_low_bg = 0x7f08030e;
    public static final int notification_tile_bg = 0x7f08030f;
    public static final int notify_panel_notification_icon_bg = 0x7f080310;
    public static final int onboarding_find_job_illustration = 0x7f080311;
    public static final int pictogram_bell = 0x7f080312;
    public static final int pictogram_desired_location = 0x7f080313;
    public static final int pictogram_like_left = 0x7f080314;
    public static final int pictogram_like_right = 0x7f080315;
    public static final int pictogram_paper_plane = 0x7f080316;
    public static final int pictogram_profile = 0x7f080317;
    public static final int pictogram_rocket = 0x7f080318;
    public static final int pictogram_suitcase_small = 0x7f080319;
    public static final int pictogram_sync = 0x7f08031a;
    public static final int placeholder_background = 0x7f08031b;
    /**
     * Eight numbers, 0x7f08031c through 0x7f080323, have no field between placeholder_background
     * at 0x7f08031b and this field at 0x7f080324.
     */
    public static final int result_list_search_box_background = 0x7f080324;
    public static final int rounded_rectangle = 0x7f080325;
    public static final int saved_jobs_illustration = 0x7f080326;
    /**
     * 0x7f080327 is skipped between saved_jobs_illustration at 0x7f080326 and this field.
     */
    public static final int sc_alert_item_card_foreground_selector = 0x7f080328;
    public static final int sc_auto_suggest_divider = 0x7f080329;
    public static final int sc_auto_suggest_history_item_background_default = 0x7f08032a;
    public static final int sc_auto_suggest_history_item_background_selector = 0x7f08032b;
    public static final int sc_auto_suggest_item_background_default = 0x7f08032c;
    public static final int sc_auto_suggest_item_background_selector = 0x7f08032d;
    public static final int sc_bottom_sheet_component_bg = 0x7f08032e;
    /**
     * 0x7f08032f and 0x7f080330 are skipped after sc_bottom_sheet_component_bg at 0x7f08032e.
     */
    public static final int sc_button_google_drawable_selector = 0x7f080331;
    public static final int sc_button_main_background = 0x7f080332;
    public static final int sc_button_primary_no_radius_disabled = 0x7f080333;
    public static final int sc_button_primary_no_radius_enabled = 0x7f080334;
    public static final int sc_button_primary_no_radius_selector_light = 0x7f080335;
    public static final int sc_card_item_bottom = 0x7f080336;
    public static final int sc_card_item_collapsed = 0x7f080337;
    public static final int sc_card_item_inner_item = 0x7f080338;
    public static final int sc_card_item_title = 0x7f080339;
    public static final int sc_clickable_surface_background = 0x7f08033a;
    public static final int sc_company_logo_frame = 0x7f08033b;
    public static final int sc_component_create_alert_bar_listing_background = 0x7f08033c;
    public static final int sc_component_search_form_radius_bg = 0x7f08033d;
    /**
     * 0x7f08033e is skipped between sc_component_search_form_radius_bg at 0x7f08033d and this
     * field.
     */
    public static final int sc_default_item_selector = 0x7f08033f;
    public static final int sc_disabled_bottom_sheet_component_bg = 0x7f080340;
    /**
     * 0x7f080341 is skipped between sc_disabled_bottom_sheet_component_bg at 0x7f080340 and this
     * field.
     */
    public static final int sc_fab_list_enabled_full_rounded = 0x7f080342;
    public static final int sc_fab_list_enabled_left_rounded = 0x7f080343;
    public static final int sc_fab_list_enabled_right_rounded = 0x7f080344;
    /**
     * 0x7f080345 and 0x7f080346 are skipped after sc_fab_list_enabled_right_rounded at 0x7f080344.
     */
    public static final int sc_filter_section_header_selector = 0x7f080347;
    /**
     * Two more numbers, 0x7f080348 and 0x7f080349, are skipped between the line above and this
     * one.
     */
    public static final int sc_list_divider = 0x7f08034a;
    public static final int sc_listview_dropdown_selector = 0x7f08034b;
    public static final int sc_login_success_animated_vector = 0x7f08034c;
    public static final int sc_login_success_vector = 0x7f08034d;
    public static final int sc_new_feature_label_bg = 0x7f08034e;
    /**
     * Unlike every other field here, this one has no value in its declaration and gets it in the
     * static block at the end of the class. The number it receives there, 0x7f08034f, sits between
     * sc_new_feature_label_bg at 0x7f08034e and sc_popup_background at 0x7f080351. That keeps the
     * rising order but leaves 0x7f080350 without a field.
     */
    public static final int sc_offer_list_spacer;
    public static final int sc_popup_background = 0x7f080351;
    public static final int sc_recent_search_item_background = 0x7f080352;
    public static final int sc_recent_search_item_background_default = 0x7f080353;
    public static final int sc_recent_search_item_bottom_background = 0x7f080354;
    public static final int sc_recent_search_item_bottom_background_default = 0x7f080355;
    public static final int sc_recent_search_item_top_background = 0x7f080356;
    public static final int sc_result_list_call_to_action_item_selector = 0x7f080357;
    public static final int sc_result_list_fab_full_rounded = 0x7f080358;
    public static final int sc_result_list_fab_left_rounded = 0x7f080359;
    public static final int sc_result_list_fab_right_rounded = 0x7f08035a;
    public static final int sc_result_list_label_bg = 0x7f08035b;
    /**
     * Seven numbers, 0x7f08035c through 0x7f080362, are skipped between sc_result_list_label_bg at
     * 0x7f08035b and this field at 0x7f080363.
     */
    public static final int sc_search_fragment_background = 0x7f080363;
    public static final int sc_search_result_list_row_background = 0x7f080364;
    public static final int sc_search_result_list_row_background_attractor = 0x7f080365;
    public static final int sc_search_result_list_row_background_attractor_selector = 0x7f080366;
    public static final int sc_search_result_list_row_background_selected = 0x7f080367;
    public static final int sc_search_result_list_row_background_selector = 0x7f080368;
    public static final int sc_search_result_list_row_background_with_divider = 0x7f080369;
    public static final int sc_search_results_call_to_action_icon_dot = 0x7f08036a;
    /**
     * 0x7f08036b is skipped between sc_search_results_call_to_action_icon_dot at 0x7f08036a and
     * this field.
     */
    public static final int sc_spinner_arrow = 0x7f08036c;
    public static final int sc_tab_badge_drawable_bottom = 0x7f08036d;
    public static final int sc_tab_badge_drawable_toolbar = 0x7f08036e;
    public static final int sc_textfield_default_material_background = 0x7f08036f;
    /**
     * 0x7f080370 is skipped. From 0x7f080371 here to the last field, the values rise by one with
     * no gaps: 22 fields on 22 consecutive numbers.
     */
    public static final int search_result_list_background = 0x7f080371;
    public static final int search_screen_background_stst_rebranded = 0x7f080372;
    public static final int search_toolbar_background = 0x7f080373;
    public static final int search_toolbar_background_stst_rebranded = 0x7f080374;
    public static final int somewhat_helpful_custom_emoji = 0x7f080375;
    public static final int somewhat_helpful_default_emoji = 0x7f080376;
    public static final int somewhat_unhelpful_custom_emoji = 0x7f080377;
    public static final int somewhat_unhelpful_default_emoji = 0x7f080378;
    public static final int splash_screen_background = 0x7f080379;
    public static final int star_border = 0x7f08037a;
    public static final int star_fill = 0x7f08037b;
    public static final int test_custom_background = 0x7f08037c;
    public static final int test_default_drawable = 0x7f08037d;
    public static final int test_error_drawable = 0x7f08037e;
    public static final int test_unknown_drawable = 0x7f08037f;
    public static final int thumbs_down_background = 0x7f080380;
    public static final int thumbs_down_border = 0x7f080381;
    public static final int thumbs_up_background = 0x7f080382;
    public static final int thumbs_up_border = 0x7f080383;
    public static final int tooltip_frame_dark = 0x7f080384;
    public static final int tooltip_frame_light = 0x7f080385;
    /**
     * This holds the highest value in the class, 0x7f080386, so any new number placed after it
     * would continue from here.
     */
    public static final int welcome_screen_background = 0x7f080386;

    static {
        // This is the only assignment to sc_offer_list_spacer. Because it happens here rather than
        // in the declaration, the field is not a compile-time constant. Other classes therefore
        // read it from this class at run time instead of carrying a copied number, and the first
        // such read can start this class's static initialisation. For the same reason, the field
        // cannot be used where Java demands a constant expression, such as a switch case label or
        // an annotation element value, while the other fields in this class can.
        sc_offer_list_spacer = 0x7f08034f;
    }
}
