/*
 * Declares named int ids as static final fields of one final class. Their values rise strictly in
 * declaration order, from 2131361792 at ALT to 2131363261 at zero_corner_chip, with no value used
 * twice and many values skipped. Most fields have an initializer and are compile-time constants,
 * which the Java compiler copies into any class that reads them. The rest are blank finals that
 * get literal values in the static initializer at the end, written there in the same order as they
 * are declared. Callers only read these fields; there are no methods, no mutable state and no
 * required call order beyond class initialization.
 */
package app.resources8;

/**
 * Callers reach the fields by name, e.g. ResourceIds.salaryInput. Reading a compile-time constant
 * does not initialize this class, because the value is already inlined where it is read. Reading a
 * blank final such as summaryForm does initialize it, and that first read runs the static block.
 * Nothing checks that values are unique or in order; both hold only because of how the literals
 * are written. A new field therefore needs a value no other field uses, and putting it where its
 * value fits keeps the list rising.
 */
public final class ResourceIds {
    /**
     * ALT through TOP_START are the fourteen upper-case names and take the consecutive values
     * 2131361792 to 2131361805, the lowest in the class. They come before every lower-case name
     * because the list follows character-code order, where capital letters precede small ones. ALT
     * plus 13 gives TOP_START.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361796;
    public static final int META = 2131361797;
    public static final int NO_DEBUG = 2131361798;
    public static final int SHIFT = 2131361799;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int SYM = 2131361803;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    /**
     * The lower-case names start at 2131361806, one above TOP_START, so no value is skipped
     * between the two runs.
     */
    public static final int aboutGenderAnswers = 2131361806;
    public static final int aboutYearOfBirth = 2131361807;
    /**
     * This is the first blank final. Without an initializer it is not a constant expression, so
     * other classes read its value from this class at run time. It also cannot be a switch case
     * label or an annotation value. Its neighbours aboutYearOfBirth and aboutYouFragmentContainer
     * can, and their values 2131361807 and 2131361809 bracket the one the static block assigns.
     */
    public static final int aboutYouFragment;
    /**
     * Seven blank-final fields ending in Fragment are each followed by a constant
     * FragmentContainer field one higher: aboutYou, currentJob, experience, salary, summary,
     * training and welcome. Here aboutYouFragment gets 2131361808 and this field holds 2131361809.
     */
    public static final int aboutYouFragmentContainer = 2131361809;
    public static final int accelerate = 2131361810;
    /**
     * The thirty-two accessibility_custom_action_ fields run without gaps from 2131361812 to
     * 2131361843. They are ordered by name as text, so _10 to _19 follow _1 and _2 comes after
     * _19. The suffix is therefore not an offset: _0 plus 2 gives 2131361814, which is _10, while
     * _2 is 2131361824. Arithmetic on _0 picks the wrong field.
     */
    public static final int accessibility_action_clickable_span = 2131361811;
    public static final int accessibility_custom_action_0 = 2131361812;
    public static final int accessibility_custom_action_1 = 2131361813;
    public static final int accessibility_custom_action_10 = 2131361814;
    public static final int accessibility_custom_action_11 = 2131361815;
    public static final int accessibility_custom_action_12 = 2131361816;
    public static final int accessibility_custom_action_13 = 2131361817;
    public static final int accessibility_custom_action_14 = 2131361818;
    public static final int accessibility_custom_action_15 = 2131361819;
    public static final int accessibility_custom_action_16 = 2131361820;
    public static final int accessibility_custom_action_17 = 2131361821;
    public static final int accessibility_custom_action_18 = 2131361822;
    public static final int accessibility_custom_action_19 = 2131361823;
    public static final int accessibility_custom_action_2 = 2131361824;
    public static final int accessibility_custom_action_20 = 2131361825;
    public static final int accessibility_custom_action_21 = 2131361826;
    public static final int accessibility_custom_action_22 = 2131361827;
    public static final int accessibility_custom_action_23 = 2131361828;
    public static final int accessibility_custom_action_24 = 2131361829;
    public static final int accessibility_custom_action_25 = 2131361830;
    public static final int accessibility_custom_action_26 = 2131361831;
    public static final int accessibility_custom_action_27 = 2131361832;
    public static final int accessibility_custom_action_28 = 2131361833;
    public static final int accessibility_custom_action_29 = 2131361834;
    public static final int accessibility_custom_action_3 = 2131361835;
    public static final int accessibility_custom_action_30 = 2131361836;
    public static final int accessibility_custom_action_31 = 2131361837;
    public static final int accessibility_custom_action_4 = 2131361838;
    public static final int accessibility_custom_action_5 = 2131361839;
    public static final int accessibility_custom_action_6 = 2131361840;
    public static final int accessibility_custom_action_7 = 2131361841;
    public static final int accessibility_custom_action_8 = 2131361842;
    public static final int accessibility_custom_action_9 = 2131361843;
    /**
     * action0 comes before the action_ names because the digit 0 has a lower character code than
     * the underscore. Its value 2131361844 follows directly from accessibility_custom_action_9.
     */
    public static final int action0 = 2131361844;
    /**
     * All nine action_..._to_... fields are blank finals, and each names two fields declared here.
     * By name they join zenteToEntryFragment to welcomeFragment and to summaryFragment, and
     * welcomeFragment to currentJobFragment. currentJobFragment joins salaryFragment and
     * explanationSheetFragment. salaryFragment, experienceFragment, trainingFragment and
     * aboutYouFragment then follow in turn, ending with aboutYouFragment to summaryFragment.
     * Nothing in the code links an action field to its end fields, so renaming one end leaves
     * these names unchanged.
     */
    public static final int action_aboutYouFragment_to_summaryFragment;
    public static final int action_bar = 2131361846;
    public static final int action_bar_activity_content = 2131361847;
    public static final int action_bar_container = 2131361848;
    public static final int action_bar_root = 2131361849;
    public static final int action_bar_spinner = 2131361850;
    public static final int action_bar_subtitle = 2131361851;
    public static final int action_bar_title = 2131361852;
    public static final int action_container = 2131361853;
    public static final int action_context_bar = 2131361854;
    /**
     * Of the fragment fields these action names mention, only explanationSheetFragment has an
     * initializer. It is the one end point that is a compile-time constant, while this action
     * field is not.
     */
    public static final int action_currentJobFragment_to_explanationSheetFragment;
    public static final int action_currentJobFragment_to_salaryFragment;
    public static final int action_divider = 2131361857;
    public static final int action_experienceFragment_to_trainingFragment;
    public static final int action_image = 2131361859;
    public static final int action_menu_divider = 2131361860;
    public static final int action_menu_presenter = 2131361861;
    public static final int action_mode_bar = 2131361862;
    public static final int action_mode_bar_stub = 2131361863;
    public static final int action_mode_close_button = 2131361864;
    public static final int action_salaryFragment_to_experienceFragment;
    /**
     * The two action_zenteToEntryFragment_ fields sit after action_salaryFragment_ and before
     * action_text, a place their spelling does not sort to. Their values 2131361866 and 2131361867
     * follow their position, not their names, and the other zenteTo names further down do the
     * same.
     */
    public static final int action_zenteToEntryFragment_to_summaryFragment;
    public static final int action_zenteToEntryFragment_to_welcomeFragment;
    /**
     * action_text resumes the constant fields at 2131361868, directly after the
     * zenteToEntryFragment actions. The blank finals at 2131361869 and 2131361870 follow it, so
     * constants and blank finals share one numbering.
     */
    public static final int action_text = 2131361868;
    public static final int action_trainingFragment_to_aboutYouFragment;
    public static final int action_welcomeFragment_to_currentJobFragment;
    public static final int actions = 2131361871;
    /**
     * activity_chooser_view_content takes 2131361873 after actions at 2131361871, so no field
     * holds 2131361872. Gaps like this are common, and nothing here needs values to be contiguous.
     */
    public static final int activity_chooser_view_content = 2131361873;
    public static final int activity_search_container = 2131361874;
    public static final int add = 2131361875;
    /**
     * adjust_height jumps from add at 2131361875 to 2131361882, so the six values 2131361876 to
     * 2131361881 belong to no field in this class. An id computed as a neighbour's value plus one
     * would fall into such a gap rather than reach adjust_height.
     */
    public static final int adjust_height = 2131361882;
    public static final int adjust_width = 2131361883;
    /**
     * alertTitle at 2131361904 follows adjust_width at 2131361883, leaving twenty values with no
     * field.
     */
    public static final int alertTitle = 2131361904;
    public static final int aligned = 2131361912;
    public static final int all = 2131361913;
    public static final int alpha = 2131361914;
    public static final int alpha_half = 2131361915;
    public static final int always = 2131361916;
    public static final int animateToEnd = 2131361918;
    public static final int animateToStart = 2131361919;
    public static final int asConfigured = 2131361931;
    public static final int async = 2131361932;
    public static final int attractor_fake_recommendation = 2131361933;
    public static final int attractor_separator = 2131361934;
    public static final int attractor_static_banner = 2131361935;
    public static final int attractor_static_login_banner = 2131361936;
    public static final int auto = 2131361937;
    public static final int autoComplete = 2131361938;
    public static final int autoCompleteToEnd = 2131361950;
    public static final int autoCompleteToStart = 2131361951;
    public static final int automatic = 2131361955;
    public static final int barrier = 2131361957;
    public static final int baseline = 2131361959;
    public static final int beginning = 2131361961;
    public static final int blocking = 2131361963;
    public static final int bottom = 2131361964;
    public static final int bounce = 2131361968;
    public static final int box_count = 2131361969;
    public static final int browser_actions_header_text = 2131361971;
    public static final int browser_actions_menu_item_icon = 2131361972;
    public static final int browser_actions_menu_item_text = 2131361973;
    public static final int browser_actions_menu_items = 2131361974;
    public static final int browser_actions_menu_view = 2131361975;
    public static final int btn_search_submit = 2131361976;
    public static final int button = 2131361977;
    public static final int buttonPanel = 2131361978;
    public static final int cancel_action = 2131361981;
    public static final int cancel_button = 2131361982;
    public static final int center = 2131361983;
    public static final int center_horizontal = 2131361984;
    public static final int center_vertical = 2131361985;
    public static final int chain = 2131361986;
    public static final int checkbox = 2131361990;
    public static final int checked = 2131361991;
    public static final int chip = 2131361992;
    public static final int chip1 = 2131361993;
    public static final int chip2 = 2131361994;
    public static final int chip3 = 2131361995;
    public static final int chip_group = 2131361996;
    public static final int chronometer = 2131361997;
    public static final int circular = 2131361998;
    public static final int circular_bottom_center = 2131361999;
    public static final int circular_bottom_left = 2131362000;
    public static final int circular_bottom_right = 2131362001;
    public static final int circular_center = 2131362002;
    public static final int circular_center_left = 2131362003;
    public static final int circular_center_right = 2131362004;
    public static final int circular_top_center = 2131362005;
    public static final int circular_top_left = 2131362006;
    public static final int circular_top_right = 2131362007;
    public static final int clearButton = 2131362008;
    public static final int clear_text = 2131362009;
    public static final int clip_horizontal = 2131362010;
    public static final int clip_vertical = 2131362011;
    public static final int close_button = 2131362012;
    public static final int collapseActionView = 2131362013;
    public static final int com_facebook_body_frame = 2131362016;
    public static final int com_facebook_button_xout = 2131362017;
    public static final int com_facebook_device_auth_instructions = 2131362018;
    public static final int com_facebook_fragment_container = 2131362019;
    public static final int com_facebook_login_fragment_progress_bar = 2131362020;
    public static final int com_facebook_smart_instructions_0 = 2131362021;
    public static final int com_facebook_smart_instructions_or = 2131362022;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362023;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362024;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362025;
    /**
     * companyLogo is a blank final between the com_facebook_ fields, which end at 2131362025, and
     * componentCreateAlertArrow at 2131362030. The static block gives it 2131362026, so 2131362027
     * to 2131362029 stay unused.
     */
    public static final int companyLogo;
    public static final int componentCreateAlertArrow = 2131362030;
    public static final int componentCreateAlertIcon = 2131362031;
    public static final int componentCreateAlertLabel = 2131362032;
    public static final int component_error_imageView = 2131362038;
    public static final int component_error_message = 2131362039;
    public static final int component_error_retry_button = 2131362040;
    public static final int component_offer_header_show_salary_button = 2131362044;
    public static final int component_sorting_button_icon = 2131362045;
    public static final int component_sorting_button_subtitle = 2131362046;
    public static final int component_sorting_button_title = 2131362047;
    public static final int confirm_button = 2131362052;
    public static final int confirmation_code = 2131362053;
    public static final int contact = 2131362054;
    public static final int container = 2131362055;
    public static final int content = 2131362056;
    public static final int contentPanel = 2131362057;
    /**
     * continueButton is blank and gets 2131362059 in the static block. It sits between
     * contentPanel at 2131362057 and coordinator at 2131362060, so 2131362058 is unused.
     */
    public static final int continueButton;
    public static final int coordinator = 2131362060;
    public static final int cos = 2131362061;
    /**
     * The currentJob fields mix both kinds. currentJobFragment, currentJobHoursPerWeekGroup and
     * currentJobTitle are blank finals getting 2131362071, 2131362073 and 2131362077; the rest
     * have initializers. Together they fill 2131362071 to 2131362079 with no gap. Whether a field
     * is a constant depends on the field, not its name prefix, so only some of these can be case
     * labels.
     */
    public static final int currentJobFragment;
    public static final int currentJobFragmentContainer = 2131362072;
    public static final int currentJobHoursPerWeekGroup;
    public static final int currentJobHoursPerWeekInput = 2131362074;
    public static final int currentJobHoursPerWeekLayout = 2131362075;
    public static final int currentJobHoursPerWeekTitle = 2131362076;
    public static final int currentJobTitle;
    public static final int currentJobTypeOfWorkAnswers = 2131362078;
    public static final int currentJobTypeOfWorkTitle = 2131362079;
    public static final int custom = 2131362080;
    public static final int customPanel = 2131362081;
    public static final int custom_badge_icon_view = 2131362082;
    public static final int custom_badge_view = 2131362083;
    public static final int cut = 2131362084;
    public static final int dark = 2131362089;
    public static final int dataBinding = 2131362090;
    /**
     * dataProtectionDescription, Header and Image are blank finals with the consecutive values
     * 2131362091 to 2131362093. The discoverMarketValue, howWeDoIt and simulateSalary trios below
     * use the same Description, Header, Image order with consecutive values.
     */
    public static final int dataProtectionDescription;
    public static final int dataProtectionHeader;
    public static final int dataProtectionImage;
    public static final int data_container = 2131362094;
    public static final int date = 2131362095;
    public static final int date_picker_actions = 2131362096;
    public static final int decelerate = 2131362097;
    public static final int decelerateAndComplete = 2131362098;
    public static final int decor_content_parent = 2131362099;
    public static final int default_activity_button = 2131362100;
    public static final int deltaRelative = 2131362102;
    public static final int demote_common_words = 2131362103;
    public static final int demote_rfc822_hostnames = 2131362104;
    public static final int design_bottom_sheet = 2131362106;
    public static final int design_menu_item_action_area = 2131362107;
    public static final int design_menu_item_action_area_stub = 2131362108;
    public static final int design_menu_item_text = 2131362109;
    public static final int design_navigation_view = 2131362110;
    public static final int dialogCloseButton = 2131362111;
    public static final int dialog_button = 2131362112;
    public static final int disableHome = 2131362115;
    /**
     * These three take 2131362119 to 2131362121, after disableHome at 2131362115. That leaves
     * three values with no field.
     */
    public static final int discoverMarketValueDescription;
    public static final int discoverMarketValueHeader;
    public static final int discoverMarketValueImage;
    public static final int display_always = 2131362123;
    public static final int dragDown = 2131362124;
    public static final int dragEnd = 2131362125;
    public static final int dragLeft = 2131362126;
    public static final int dragRight = 2131362127;
    public static final int dragStart = 2131362128;
    public static final int dragUp = 2131362129;
    public static final int dropdown_menu = 2131362130;
    public static final int dynamic = 2131362131;
    public static final int easeIn = 2131362133;
    public static final int easeInOut = 2131362134;
    public static final int easeOut = 2131362135;
    public static final int edit_query = 2131362137;
    public static final int email = 2131362151;
    public static final int empty = 2131362159;
    public static final int end = 2131362162;
    public static final int end_padder = 2131362163;
    public static final int enterAlways = 2131362164;
    public static final int enterAlwaysCollapsed = 2131362165;
    public static final int exitUntilCollapsed = 2131362168;
    public static final int expand_activities_button = 2131362169;
    /**
     * expandableChipGroup and expandableText are blank finals whose values, 2131362170 and
     * 2131362171, fill the slots between the constants expand_activities_button and expanded_menu.
     * No value is skipped on either side.
     */
    public static final int expandableChipGroup;
    public static final int expandableText;
    public static final int expanded_menu = 2131362172;
    public static final int experienceEmployerLocationInput = 2131362173;
    public static final int experienceEmployerLocationTitle = 2131362174;
    /**
     * experienceFragment gets 2131362175 in the static block, between
     * experienceEmployerLocationTitle at 2131362174 and its container at 2131362176.
     */
    public static final int experienceFragment;
    public static final int experienceFragmentContainer = 2131362176;
    public static final int experienceIndustrySectorSpinner = 2131362177;
    public static final int experienceIndustrySectorTitle = 2131362178;
    public static final int experienceJobInputSpinner = 2131362179;
    public static final int experienceJobTitle = 2131362180;
    public static final int experienceManagerialResponsibilityForAnswers = 2131362181;
    public static final int experienceManagerialResponsibilityForTitle = 2131362182;
    /**
     * The Negative and Positive text fields are blank finals at 2131362183 and 2131362184. They
     * sit between the ForTitle field at 2131362182 and the Switch field at 2131362185.
     * Character-code order puts For before Negative before Positive before Switch before Title.
     */
    public static final int experienceManagerialResponsibilityNegativeText;
    public static final int experienceManagerialResponsibilityPositiveText;
    public static final int experienceManagerialResponsibilitySwitch = 2131362185;
    public static final int experienceManagerialResponsibilityTitle = 2131362186;
    public static final int experienceManagerialRoleAnswers = 2131362187;
    public static final int experienceManagerialRoleTitle = 2131362188;
    public static final int experienceNumberOfEmployeesSpinner = 2131362189;
    public static final int experienceNumberOfEmployeesTitle = 2131362190;
    /**
     * experienceSelectedSkills at 2131362191 and experienceTitle at 2131362195 are the only blank
     * finals from the PositiveText field to the end of the experience fields. The constants around
     * them keep consecutive values.
     */
    public static final int experienceSelectedSkills;
    public static final int experienceSkills = 2131362192;
    public static final int experienceSkillsInput = 2131362193;
    public static final int experienceSkillsTitle = 2131362194;
    public static final int experienceTitle;
    public static final int experienceWorkExperienceSpinner = 2131362196;
    public static final int experienceWorkExperienceTitle = 2131362197;
    public static final int explanationContainer = 2131362198;
    /**
     * explanationDescription, explanationHint, explanationHintImage and explanationTitle are blank
     * finals at 2131362199 to 2131362201 and 2131362203. explanationContainer before them and
     * explanationSheetFragment at 2131362202 between them are constants, so one run of values
     * interleaves both kinds.
     */
    public static final int explanationDescription;
    public static final int explanationHint;
    public static final int explanationHintImage;
    /**
     * This field keeps its initializer, so code comparing against it gets the value inlined at
     * compile time. action_currentJobFragment_to_explanationSheetFragment, by contrast, is read
     * from this class at run time.
     */
    public static final int explanationSheetFragment = 2131362202;
    public static final int explanationTitle;
    public static final int extremely_helpful = 2131362205;
    public static final int extremely_unhelpful = 2131362206;
    public static final int fade = 2131362208;
    public static final int fill = 2131362212;
    public static final int fill_horizontal = 2131362213;
    public static final int fill_vertical = 2131362214;
    public static final int filled = 2131362215;
    public static final int fixed = 2131362229;
    public static final int flip = 2131362232;
    public static final int floating = 2131362233;
    public static final int followup_question_text = 2131362234;
    public static final int for_position = 2131362235;
    public static final int forever = 2131362236;
    /**
     * formCard gets 2131362237 after forever at 2131362236. 2131362238 and 2131362239 are unused
     * before fragment_common_error_screen_retry_component.
     */
    public static final int formCard;
    public static final int fragment_common_error_screen_retry_component = 2131362240;
    public static final int fragment_container_view_tag = 2131362241;
    public static final int ghost_view = 2131362276;
    public static final int ghost_view_holder = 2131362277;
    public static final int gone = 2131362282;
    public static final int group_divider = 2131362288;
    public static final int header_view = 2131362292;
    public static final int home = 2131362294;
    public static final int homeAsUp = 2131362295;
    public static final int honorRequest = 2131362296;
    public static final int horizontal = 2131362297;
    public static final int howItWorksContainer = 2131362298;
    /**
     * howItWorksHeader is blank at 2131362299, one above the constant howItWorksContainer. The
     * howWeDoIt trio follows it at 2131362300 to 2131362302.
     */
    public static final int howItWorksHeader;
    public static final int howWeDoItDescription;
    public static final int howWeDoItHeader;
    public static final int howWeDoItImage;
    public static final int html = 2131362303;
    public static final int hybrid = 2131362304;
    public static final int ic_gift = 2131362305;
    public static final int ic_like = 2131362306;
    public static final int icon = 2131362307;
    public static final int icon_group = 2131362308;
    public static final int icon_only = 2131362309;
    public static final int icon_uri = 2131362310;
    public static final int icon_view = 2131362311;
    public static final int ifRoom = 2131362312;
    public static final int ignore = 2131362313;
    public static final int ignoreRequest = 2131362314;
    public static final int image = 2131362315;
    public static final int in_always_top = 2131362317;
    public static final int index_entity_types = 2131362318;
    public static final int info = 2131362319;
    public static final int inline = 2131362324;
    public static final int instant_message = 2131362326;
    public static final int intent_action = 2131362329;
    public static final int intent_activity = 2131362330;
    public static final int intent_data = 2131362331;
    public static final int intent_data_id = 2131362332;
    public static final int intent_extra_data = 2131362333;
    public static final int invisible = 2131362334;
    public static final int italic = 2131362335;
    public static final int item_touch_helper_previous_elevation = 2131362336;
    public static final int jumpToEnd = 2131362342;
    public static final int jumpToStart = 2131362343;
    public static final int labeled = 2131362345;
    public static final int labels_container = 2131362346;
    public static final int large = 2131362363;
    public static final int largeLabel = 2131362364;
    public static final int large_icon_uri = 2131362365;
    public static final int layout = 2131362369;
    public static final int left = 2131362370;
    public static final int light = 2131362373;
    public static final int line1 = 2131362374;
    public static final int line3 = 2131362375;
    public static final int linear = 2131362376;
    public static final int listMode = 2131362378;
    public static final int list_item = 2131362379;
    public static final int loginText = 2131362400;
    public static final int map = 2131362410;
    public static final int mask = 2131362412;
    public static final int masked = 2131362413;
    public static final int match_global_nicknames = 2131362414;
    public static final int media_actions = 2131362415;
    /**
     * menu_cancel_action is blank at 2131362417, while its neighbours menu_delete and menu_edit
     * are constants at 2131362418 and 2131362419. 2131362416, after media_actions, has no field.
     */
    public static final int menu_cancel_action;
    public static final int menu_delete = 2131362418;
    public static final int menu_edit = 2131362419;
    public static final int message = 2131362421;
    public static final int messenger_send_button = 2131362422;
    public static final int middle = 2131362423;
    public static final int mini = 2131362424;
    public static final int month = 2131362426;
    public static final int month_grid = 2131362427;
    public static final int month_navigation_bar = 2131362428;
    public static final int month_navigation_fragment_toggle = 2131362429;
    public static final int month_navigation_next = 2131362430;
    public static final int month_navigation_previous = 2131362431;
    public static final int month_title = 2131362432;
    public static final int motion_base = 2131362434;
    public static final int mtrl_calendar_day_selector_frame = 2131362440;
    public static final int mtrl_calendar_days_of_week = 2131362441;
    public static final int mtrl_calendar_frame = 2131362442;
    public static final int mtrl_calendar_main_pane = 2131362443;
    public static final int mtrl_calendar_months = 2131362444;
    public static final int mtrl_calendar_selection_frame = 2131362445;
    public static final int mtrl_calendar_text_input_frame = 2131362446;
    public static final int mtrl_calendar_year_selector_frame = 2131362447;
    public static final int mtrl_card_checked_layer_id = 2131362448;
    public static final int mtrl_child_content_container = 2131362449;
    public static final int mtrl_internal_children_alpha_tag = 2131362450;
    public static final int mtrl_motion_snapshot_view = 2131362451;
    public static final int mtrl_picker_fullscreen = 2131362452;
    public static final int mtrl_picker_header = 2131362453;
    public static final int mtrl_picker_header_selection_text = 2131362454;
    public static final int mtrl_picker_header_title_and_selection = 2131362455;
    public static final int mtrl_picker_header_toggle = 2131362456;
    public static final int mtrl_picker_text_input_date = 2131362457;
    public static final int mtrl_picker_text_input_range_end = 2131362458;
    public static final int mtrl_picker_text_input_range_start = 2131362459;
    public static final int mtrl_picker_title_text = 2131362460;
    /**
     * The eleven multiple_choice_ fields also sort as text, so _10 and _11 come right after _1. As
     * a result _2 is 2131362464, three above _1 at 2131362461, and _9 comes last at 2131362471.
     */
    public static final int multiple_choice_1 = 2131362461;
    public static final int multiple_choice_10 = 2131362462;
    public static final int multiple_choice_11 = 2131362463;
    public static final int multiple_choice_2 = 2131362464;
    public static final int multiple_choice_3 = 2131362465;
    public static final int multiple_choice_4 = 2131362466;
    public static final int multiple_choice_5 = 2131362467;
    public static final int multiple_choice_6 = 2131362468;
    public static final int multiple_choice_7 = 2131362469;
    public static final int multiple_choice_8 = 2131362470;
    public static final int multiple_choice_9 = 2131362471;
    public static final int multiple_choice_question_text = 2131362472;
    public static final int multiple_choice_radio_group = 2131362473;
    public static final int multiply = 2131362474;
    public static final int nav_controller_view_tag = 2131362488;
    public static final int nav_host_fragment_container = 2131362490;
    public static final int navigation_header_container = 2131362495;
    public static final int neither_helpful_nor_unhelpful = 2131362500;
    public static final int never = 2131362501;
    public static final int never_display = 2131362502;
    public static final int no_button = 2131362509;
    public static final int none = 2131362510;
    public static final int normal = 2131362511;
    public static final int notification_background = 2131362518;
    public static final int notification_main_column = 2131362519;
    public static final int notification_main_column_container = 2131362520;
    public static final int off = 2131362522;
    public static final int omnibox_title_section = 2131362524;
    public static final int omnibox_url_section = 2131362525;
    public static final int on = 2131362526;
    public static final int onAttachStateChangeListener = 2131362527;
    public static final int onDateChanged = 2131362528;
    public static final int open_graph = 2131362529;
    public static final int open_text_input = 2131362530;
    public static final int other_option_edit_text = 2131362539;
    public static final int out_always_top = 2131362540;
    public static final int outline = 2131362541;
    public static final int packed = 2131362543;
    public static final int page = 2131362544;
    public static final int parallax = 2131362546;
    public static final int parent = 2131362547;
    public static final int parentPanel = 2131362548;
    public static final int parentRelative = 2131362549;
    public static final int parent_matrix = 2131362550;
    public static final int password_toggle = 2131362556;
    public static final int path = 2131362557;
    public static final int pathRelative = 2131362558;
    public static final int percent = 2131362560;
    public static final int pin = 2131362566;
    /**
     * The eighteen places_autocomplete_ fields run without gaps from 2131362567 to 2131362584.
     * plain and the four popOver fields continue the run to 2131362589.
     */
    public static final int places_autocomplete_action_bar = 2131362567;
    public static final int places_autocomplete_back_button = 2131362568;
    public static final int places_autocomplete_clear_button = 2131362569;
    public static final int places_autocomplete_edit_text = 2131362570;
    public static final int places_autocomplete_error = 2131362571;
    public static final int places_autocomplete_error_message = 2131362572;
    public static final int places_autocomplete_error_progress = 2131362573;
    public static final int places_autocomplete_list = 2131362574;
    public static final int places_autocomplete_overlay_content = 2131362575;
    public static final int places_autocomplete_overlay_root = 2131362576;
    public static final int places_autocomplete_powered_by_google = 2131362577;
    public static final int places_autocomplete_prediction_primary_text = 2131362578;
    public static final int places_autocomplete_prediction_secondary_text = 2131362579;
    public static final int places_autocomplete_progress = 2131362580;
    public static final int places_autocomplete_search_button = 2131362581;
    public static final int places_autocomplete_search_input = 2131362582;
    public static final int places_autocomplete_separator = 2131362583;
    public static final int places_autocomplete_try_again = 2131362584;
    public static final int plain = 2131362585;
    public static final int popOverButtonOne = 2131362586;
    public static final int popOverButtonTwo = 2131362587;
    public static final int popOverDescription = 2131362588;
    public static final int popOverTitle = 2131362589;
    public static final int position = 2131362591;
    public static final int postLayout = 2131362592;
    public static final int prev_background_padding = 2131362605;
    public static final int progress_bar = 2131362618;
    public static final int progress_circular = 2131362619;
    public static final int progress_horizontal = 2131362620;
    public static final int question_text = 2131362621;
    public static final int radio = 2131362625;
    /**
     * radioGroup and radioGroupError are blank finals at 2131362627 and 2131362628. radio is
     * 2131362625, so 2131362626 has no field, and rectangles resumes at 2131362639.
     */
    public static final int radioGroup;
    public static final int radioGroupError;
    public static final int rectangles = 2131362639;
    public static final int reverseSawtooth = 2131362652;
    public static final int rfc822 = 2131362653;
    public static final int right = 2131362654;
    public static final int right_icon = 2131362655;
    public static final int right_side = 2131362656;
    /**
     * The fourteen rotation_ fields take 2131362659 to 2131362672 in text order, so rotation_90 at
     * 2131362661 comes after rotation_360. The digits in these names have no numeric link to the
     * values.
     */
    public static final int rotation_180 = 2131362659;
    public static final int rotation_360 = 2131362660;
    public static final int rotation_90 = 2131362661;
    public static final int rotation_m180 = 2131362662;
    public static final int rotation_m360 = 2131362663;
    public static final int rotation_m90 = 2131362664;
    public static final int rotation_x_360 = 2131362665;
    public static final int rotation_x_90 = 2131362666;
    public static final int rotation_x_m360 = 2131362667;
    public static final int rotation_x_m90 = 2131362668;
    public static final int rotation_y_360 = 2131362669;
    public static final int rotation_y_90 = 2131362670;
    public static final int rotation_y_m360 = 2131362671;
    public static final int rotation_y_m90 = 2131362672;
    public static final int rounded = 2131362673;
    public static final int row_index_key = 2131362675;
    /**
     * salaryFragment is blank at 2131362677, right after row_index_key at 2131362675, so
     * 2131362676 is unused. The constant salaryFragmentContainer follows one higher.
     */
    public static final int salaryFragment;
    public static final int salaryFragmentContainer = 2131362678;
    public static final int salaryIncreasesSpinner = 2131362679;
    public static final int salaryInput = 2131362680;
    public static final int salaryLayout = 2131362681;
    /**
     * Blank finals through zenteToTitle; the static block gives them 2131362682 to
     * 2131362685.
     */
    public static final int zenteToEntryFragment;
    public static final int zenteToNavHostFragment;
    public static final int zenteToSubTitle;
    public static final int zenteToTitle;
    /**
     * salarySatisfactionAnswers continues at 2131362686, one above zenteToTitle, so the salary
     * fields are split by the zenteTo run. salaryLayout at 2131362681 and this field are five
     * apart although they are adjacent by name.
     */
    public static final int salarySatisfactionAnswers = 2131362686;
    public static final int salarySubTitle = 2131362687;
    public static final int salaryTypeAnswers = 2131362688;
    public static final int salaryVariablesInput = 2131362689;
    public static final int salaryVariablesLayout = 2131362690;
    public static final int satellite = 2131362691;
    public static final int save_non_transition_alpha = 2131362693;
    public static final int save_overlay_view = 2131362694;
    public static final int sawtooth = 2131362695;
    /**
     * The sc_activity_native_profile_update_ fields are consecutive from 2131362721 to 2131362725.
     * They follow sawtooth at 2131362695, leaving twenty-five unused values.
     */
    public static final int sc_activity_native_profile_update_basic_profile_info_continue_button = 2131362721;
    public static final int sc_activity_native_profile_update_basic_profile_info_toolbar = 2131362722;
    public static final int sc_activity_native_profile_update_card = 2131362723;
    public static final int sc_activity_native_profile_update_content_view = 2131362724;
    public static final int sc_activity_native_profile_update_scroll_view = 2131362725;
    public static final int sc_activity_profile_auto_suggest_container = 2131362727;
    public static final int sc_activity_search_results_container = 2131362730;
    public static final int sc_activity_webview_stripe = 2131362733;
    public static final int sc_applied_offer_header_component = 2131362734;
    public static final int sc_component_additional_info_company_name = 2131362745;
    public static final int sc_component_additional_info_employment_type = 2131362746;
    public static final int sc_component_additional_info_salary = 2131362747;
    public static final int sc_component_additional_info_sectors = 2131362748;
    public static final int sc_component_additional_info_title = 2131362749;
    public static final int sc_component_applied_additional_info_date = 2131362750;
    public static final int sc_component_applied_additional_info_employment_type = 2131362751;
    public static final int sc_component_applied_additional_info_location = 2131362752;
    public static final int sc_component_applied_additional_info_salary = 2131362753;
    public static final int sc_component_applied_additional_info_sectors = 2131362754;
    public static final int sc_component_applied_additional_info_space = 2131362755;
    public static final int sc_component_applied_listing_header_application_state = 2131362756;
    public static final int sc_component_applied_listing_header_application_state_icon = 2131362757;
    public static final int sc_component_applied_listing_header_company_logo = 2131362758;
    public static final int sc_component_applied_listing_header_company_logo_container = 2131362759;
    public static final int sc_component_applied_listing_header_company_logo_right_space = 2131362760;
    public static final int sc_component_applied_listing_header_company_name = 2131362761;
    public static final int sc_component_applied_listing_header_title = 2131362762;
    /**
     * This field takes 2131362775 after sc_component_applied_listing_header_title at 2131362762,
     * so twelve values have no field.
     */
    public static final int sc_component_empty_search_results_row_view = 2131362775;
    public static final int sc_component_favourite_star = 2131362777;
    public static final int sc_component_gift_icon = 2131362778;
    public static final int sc_component_listing_header_application_state = 2131362779;
    public static final int sc_component_listing_header_company_logo = 2131362780;
    public static final int sc_component_listing_header_company_logo_container = 2131362781;
    public static final int sc_component_listing_header_company_logo_right_space = 2131362782;
    public static final int sc_component_listing_header_company_name = 2131362783;
    public static final int sc_component_listing_header_date = 2131362784;
    public static final int sc_component_listing_header_date_cta = 2131362785;
    public static final int sc_component_listing_header_divider = 2131362786;
    public static final int sc_component_listing_header_employment_type = 2131362788;
    public static final int sc_component_listing_header_location = 2131362789;
    public static final int sc_component_listing_header_salary = 2131362790;
    public static final int sc_component_listing_header_sectors = 2131362791;
    public static final int sc_component_listing_header_title = 2131362792;
    public static final int sc_component_loader_button_progress_bar = 2131362795;
    public static final int sc_component_loader_button_text = 2131362796;
    public static final int sc_component_navigation_bar_browser = 2131362797;
    public static final int sc_component_navigation_bar_go_back = 2131362798;
    public static final int sc_component_navigation_bar_go_forward = 2131362799;
    public static final int sc_component_partnership_stripe = 2131362800;
    public static final int sc_component_profile_update_basic_info_email_input = 2131362801;
    public static final int sc_component_profile_update_basic_info_firstname_input = 2131362802;
    public static final int sc_component_profile_update_basic_info_lastname_input = 2131362803;
    public static final int sc_component_profile_update_basic_info_layout = 2131362804;
    public static final int sc_component_single_selection_recycler_view = 2131362810;
    public static final int sc_content_layout = 2131362811;
    public static final int sc_content_list_view = 2131362812;
    public static final int sc_debug_result_list_type_textView = 2131362814;
    public static final int sc_dialog_header_description = 2131362816;
    public static final int sc_dialog_header_title = 2131362817;
    public static final int sc_fragment_search_container = 2131362839;
    public static final int sc_fragment_search_form_component = 2131362840;
    public static final int sc_fragment_search_list = 2131362841;
    public static final int sc_fragment_search_result_list_fragment_container = 2131362842;
    public static final int sc_item_recent_search_change_language_view = 2131362851;
    public static final int sc_item_recent_search_recent_search_item = 2131362852;
    public static final int sc_item_sorting_menu_icon = 2131362853;
    public static final int sc_item_sorting_menu_radio_button = 2131362854;
    public static final int sc_item_spinner_title = 2131362855;
    public static final int sc_iv_component_empty_list_view = 2131362856;
    public static final int sc_listing = 2131362857;
    public static final int sc_listing_applied_header_component = 2131362858;
    public static final int sc_listing_index = 2131362861;
    public static final int sc_menu_clear = 2131362864;
    public static final int sc_menu_profile_section_settings = 2131362867;
    public static final int sc_menu_questionnaire_save = 2131362868;
    public static final int sc_multi_choice_item_image = 2131362869;
    public static final int sc_multi_choice_item_name_text = 2131362870;
    public static final int sc_navigation_salary_planner = 2131362871;
    public static final int sc_nb_webview_activity_navigation = 2131362872;
    public static final int sc_offer_additional_info_component = 2131362873;
    public static final int sc_offer_applied_additional_info_component = 2131362874;
    public static final int sc_offer_header_component = 2131362875;
    public static final int sc_offers_loading_container = 2131362876;
    public static final int sc_offers_loading_progressbar = 2131362877;
    public static final int sc_pb_dialog_progress = 2131362881;
    /**
     * sc_recycler_view_item_position at 2131362897 follows sc_pb_dialog_progress at 2131362881,
     * leaving fifteen unused values. From here the values are consecutive up to
     * sc_search_result_list_row_recommended_login at 2131362909.
     */
    public static final int sc_recycler_view_item_position = 2131362897;
    public static final int sc_result_list_fab_filters_container = 2131362898;
    public static final int sc_result_list_fab_filters_textView = 2131362899;
    public static final int sc_result_list_fab_separator = 2131362900;
    public static final int sc_result_list_fab_sorting_container = 2131362901;
    public static final int sc_result_list_row_call_to_action_button = 2131362902;
    public static final int sc_result_list_row_call_to_action_divider = 2131362903;
    public static final int sc_result_list_row_call_to_action_icon = 2131362904;
    public static final int sc_result_list_row_call_to_action_text = 2131362905;
    public static final int sc_search_result_list_row_container = 2131362906;
    public static final int sc_search_result_list_row_container_attractor = 2131362907;
    public static final int sc_search_result_list_row_listing_header_component = 2131362908;
    public static final int sc_search_result_list_row_recommended_login = 2131362909;
    public static final int sc_single_choice_item_radio_control = 2131362912;
    public static final int sc_tv_component_empty_list_view_button = 2131362914;
    public static final int sc_tv_component_empty_list_view_details = 2131362915;
    public static final int sc_tv_component_empty_list_view_message = 2131362916;
    public static final int sc_tv_recent_search_item_description = 2131362917;
    public static final int sc_tv_recent_search_item_filter = 2131362918;
    public static final int sc_view_offers_retry_button = 2131362921;
    public static final int sc_wv_webview_activity_webview = 2131362922;
    public static final int scale = 2131362923;
    public static final int scale_x = 2131362924;
    public static final int scale_x_half = 2131362925;
    public static final int scale_y = 2131362926;
    public static final int scale_y_half = 2131362927;
    public static final int screen = 2131362928;
    public static final int scroll = 2131362930;
    public static final int scrollIndicatorDown = 2131362931;
    public static final int scrollIndicatorUp = 2131362932;
    public static final int scrollView = 2131362933;
    public static final int scroll_view = 2131362934;
    public static final int scrollable = 2131362936;
    public static final int searchFormRadiusSlider = 2131362939;
    public static final int searchFormRadiusTitle = 2131362940;
    public static final int search_badge = 2131362941;
    public static final int search_bar = 2131362942;
    public static final int search_button = 2131362944;
    public static final int search_close_btn = 2131362945;
    public static final int search_criteria_input = 2131362946;
    public static final int search_criteria_layout = 2131362947;
    public static final int search_edit_frame = 2131362948;
    public static final int search_filters_input = 2131362949;
    public static final int search_filters_layout = 2131362950;
    public static final int search_go_btn = 2131362951;
    public static final int search_mag_icon = 2131362952;
    public static final int search_plate = 2131362953;
    public static final int search_src_text = 2131362954;
    public static final int search_voice_btn = 2131362956;
    public static final int search_what_input = 2131362957;
    public static final int search_what_layout = 2131362958;
    public static final int search_where_input = 2131362959;
    public static final int search_where_layout = 2131362960;
    public static final int seeMoreButton = 2131362961;
    public static final int select_dialog_listview = 2131362962;
    public static final int selected = 2131362963;
    public static final int sequentially = 2131362965;
    public static final int shortcut = 2131362970;
    public static final int showCustom = 2131362971;
    public static final int showHome = 2131362972;
    public static final int showTitle = 2131362973;
    public static final int show_salary_button_clickable_dummy = 2131362974;
    /**
     * simulateSalaryDescription, Header and Image are blank finals at 2131362977 to 2131362979.
     * sin continues directly at 2131362980 as a constant, so static-block values and initializer
     * values interlock here as elsewhere.
     */
    public static final int simulateSalaryDescription;
    public static final int simulateSalaryHeader;
    public static final int simulateSalaryImage;
    public static final int sin = 2131362980;
    public static final int slide = 2131362989;
    public static final int small = 2131362991;
    public static final int smallLabel = 2131362992;
    public static final int snackbar_action = 2131362999;
    public static final int snackbar_text = 2131363000;
    public static final int snap = 2131363001;
    public static final int somewhat_helpful = 2131363004;
    public static final int somewhat_unhelpful = 2131363005;
    public static final int space = 2131363006;
    public static final int spacer = 2131363010;
    /**
     * The spinner fields alternate by kind while their values run unbroken from 2131363011 to
     * 2131363016. spinnerError, spinnerInput, spinnerInputLayout and spinnerLayout are blank
     * finals; spinnerFooter and spinnerItem are constants. A switch over all six could use only
     * the two constants as case labels.
     */
    public static final int spinnerError;
    public static final int spinnerFooter = 2131363012;
    public static final int spinnerInput;
    public static final int spinnerInputLayout;
    public static final int spinnerItem = 2131363015;
    public static final int spinnerLayout;
    public static final int spline = 2131363017;
    public static final int split_action_bar = 2131363018;
    public static final int spread = 2131363019;
    public static final int spread_inside = 2131363020;
    public static final int square = 2131363021;
    public static final int src_atop = 2131363022;
    public static final int src_in = 2131363023;
    public static final int src_over = 2131363024;
    public static final int st_action_banner = 2131363025;
    public static final int st_btn_action_banner_0 = 2131363026;
    public static final int st_btn_action_banner_1 = 2131363027;
    public static final int st_btn_component_action_modal_view_primary_button = 2131363028;
    public static final int st_btn_component_action_modal_view_secondary_button = 2131363029;
    public static final int st_component_action_banner_layout_content = 2131363030;
    public static final int st_iv_component_action_modal_view = 2131363032;
    public static final int st_tv_action_banner_message = 2131363035;
    public static final int st_tv_component_action_modal_view_header = 2131363036;
    public static final int st_tv_component_action_modal_view_message = 2131363037;
    public static final int st_tv_component_action_modal_view_primary_button_label = 2131363038;
    public static final int st_tv_component_action_modal_view_secondary_button_label = 2131363039;
    public static final int st_tv_language_change_label = 2131363041;
    public static final int st_tv_recent_search_header = 2131363044;
    public static final int st_tv_view_new_offers_separator = 2131363046;
    public static final int standard = 2131363047;
    public static final int start = 2131363048;
    public static final int startHorizontal = 2131363050;
    /**
     * startZenteToButton is a constant at 2131363051, between startHorizontal and startVertical,
     * where its name does not sort. Like the other zenteTo names, its value follows its position.
     */
    public static final int startZenteToButton = 2131363051;
    public static final int startVertical = 2131363052;
    public static final int state_off = 2131363053;
    public static final int state_on = 2131363054;
    public static final int staticLayout = 2131363055;
    public static final int staticPostLayout = 2131363056;
    public static final int status_bar_latest_event_content = 2131363058;
    /**
     * stepCreateYourProfile, stepFindOutAndEarn and stepProfileDisplayed are blank finals at
     * 2131363059 to 2131363061, right after status_bar_latest_event_content at 2131363058.
     * 2131363062 is unused before stop.
     */
    public static final int stepCreateYourProfile;
    public static final int stepFindOutAndEarn;
    public static final int stepProfileDisplayed;
    public static final int stop = 2131363063;
    public static final int stretch = 2131363064;
    public static final int submenuarrow = 2131363066;
    public static final int submit_area = 2131363067;
    public static final int submit_button = 2131363068;
    /**
     * summaryCurrentSalary is blank at 2131363073 and its Title is blank at 2131363077, with the
     * constant Amount, Job and SeekBar fields between them at 2131363074 to 2131363076.
     * summaryEstimatedSalary repeats this pattern at 2131363078 to 2131363081, without a Job
     * field.
     */
    public static final int summaryCurrentSalary;
    public static final int summaryCurrentSalaryAmount = 2131363074;
    public static final int summaryCurrentSalaryJob = 2131363075;
    public static final int summaryCurrentSalarySeekBar = 2131363076;
    public static final int summaryCurrentSalaryTitle;
    public static final int summaryEstimatedSalary;
    public static final int summaryEstimatedSalaryAmount = 2131363079;
    public static final int summaryEstimatedSalarySeekBar = 2131363080;
    public static final int summaryEstimatedSalaryTitle;
    /**
     * summaryForm is blank at 2131363084, after two unused values. Each of the seven summaryForm
     * Input constants is followed by a blank Title one higher. CompanySizeInput is 2131363085 and
     * CompanySizeTitle 2131363086, up to ManagerialResponsibilityInput 2131363097 and its Title
     * 2131363098.
     */
    public static final int summaryForm;
    public static final int summaryFormCompanySizeInput = 2131363085;
    public static final int summaryFormCompanySizeTitle;
    public static final int summaryFormExperienceInput = 2131363087;
    public static final int summaryFormExperienceTitle;
    public static final int summaryFormIndustryInput = 2131363089;
    public static final int summaryFormIndustryTitle;
    public static final int summaryFormJobInput = 2131363091;
    public static final int summaryFormJobTitle;
    public static final int summaryFormLocationInput = 2131363093;
    public static final int summaryFormLocationTitle;
    public static final int summaryFormManagementLevelInput = 2131363095;
    public static final int summaryFormManagementLevelTitle;
    public static final int summaryFormManagerialResponsibilityInput = 2131363097;
    public static final int summaryFormManagerialResponsibilityTitle;
    /**
     * summaryFragment at 2131363099 and summaryResetButton at 2131363102 are blank finals.
     * summaryFragmentContainer takes 2131363100, and 2131363101 has no field.
     */
    public static final int summaryFragment;
    public static final int summaryFragmentContainer = 2131363100;
    public static final int summaryResetButton;
    public static final int tabMode = 2131363103;
    /**
     * The thirteen tag_ fields run without gaps from 2131363104 to 2131363116.
     */
    public static final int tag_accessibility_actions = 2131363104;
    public static final int tag_accessibility_clickable_spans = 2131363105;
    public static final int tag_accessibility_heading = 2131363106;
    public static final int tag_accessibility_pane_title = 2131363107;
    public static final int tag_on_apply_window_listener = 2131363108;
    public static final int tag_on_receive_content_listener = 2131363109;
    public static final int tag_on_receive_content_mime_types = 2131363110;
    public static final int tag_screen_reader_focusable = 2131363111;
    public static final int tag_state_description = 2131363112;
    public static final int tag_transition_group = 2131363113;
    public static final int tag_unhandled_key_event_manager = 2131363114;
    public static final int tag_unhandled_key_listeners = 2131363115;
    public static final int tag_window_insets_animation_callback = 2131363116;
    public static final int terrain = 2131363117;
    public static final int test_checkbox_android_button_tint = 2131363118;
    public static final int test_checkbox_app_button_tint = 2131363119;
    public static final int test_radiobutton_android_button_tint = 2131363120;
    public static final int test_radiobutton_app_button_tint = 2131363121;
    public static final int text = 2131363122;
    public static final int text1 = 2131363123;
    public static final int text2 = 2131363124;
    public static final int textSpacerNoButtons = 2131363128;
    public static final int textSpacerNoTitle = 2131363129;
    public static final int textWatcher = 2131363131;
    public static final int text_input_end_icon = 2131363132;
    public static final int text_input_start_icon = 2131363133;
    public static final int textinput_counter = 2131363134;
    public static final int textinput_error = 2131363135;
    public static final int textinput_helper_text = 2131363136;
    public static final int textinput_placeholder = 2131363137;
    public static final int textinput_prefix_text = 2131363138;
    public static final int textinput_suffix_text = 2131363139;
    public static final int thank_you_message = 2131363140;
    public static final int thing_proto = 2131363141;
    public static final int thumbs_down = 2131363142;
    public static final int thumbs_up = 2131363143;
    public static final int time = 2131363144;
    public static final int title = 2131363145;
    public static final int titleDividerNoCustom = 2131363146;
    public static final int titleLabel = 2131363147;
    public static final int title_template = 2131363148;
    public static final int together = 2131363150;
    public static final int toolbar = 2131363152;
    /**
     * toolbarProgressBar, toolbarStepProgress and toolbar_container are blank finals at 2131363154
     * to 2131363156. toolbarP and toolbarS sort before toolbar_ because capital letters have lower
     * character codes than the underscore. The constant toolbar_progress_bar resumes at
     * 2131363159.
     */
    public static final int toolbarProgressBar;
    public static final int toolbarStepProgress;
    public static final int toolbar_container;
    public static final int toolbar_progress_bar = 2131363159;
    public static final int top = 2131363160;
    public static final int topPanel = 2131363161;
    public static final int touch_outside = 2131363163;
    public static final int trainingFieldOfStudy = 2131363164;
    public static final int trainingFieldOfStudyTitle = 2131363165;
    /**
     * trainingFragment gets 2131363166 and trainingTitle 2131363172. The other training fields are
     * constants, and together they fill 2131363164 to 2131363176 without gaps.
     */
    public static final int trainingFragment;
    public static final int trainingFragmentContainer = 2131363167;
    public static final int trainingInstitution = 2131363168;
    public static final int trainingInstitutionTitle = 2131363169;
    public static final int trainingQualification = 2131363170;
    public static final int trainingQualificationTitle = 2131363171;
    public static final int trainingTitle;
    public static final int trainingUniversityState = 2131363173;
    public static final int trainingUniversityStateTitle = 2131363174;
    public static final int trainingWhereStudy = 2131363175;
    public static final int trainingWhereStudyTitle = 2131363176;
    public static final int transition_current_scene = 2131363179;
    public static final int transition_layout_save = 2131363180;
    public static final int transition_position = 2131363181;
    public static final int transition_scene_layoutid_cache = 2131363182;
    public static final int transition_transform = 2131363183;
    public static final int triangle = 2131363184;
    public static final int unchecked = 2131363186;
    public static final int uniform = 2131363187;
    public static final int unknown = 2131363188;
    public static final int unlabeled = 2131363189;
    public static final int up = 2131363190;
    public static final int url = 2131363191;
    public static final int useLogo = 2131363192;
    public static final int userInfoEmailLayout = 2131363193;
    public static final int userInfoFirstNameLayout = 2131363194;
    public static final int userInfoLastNameLayout = 2131363195;
    public static final int view_animation = 2131363199;
    public static final int view_offset_helper = 2131363200;
    public static final int view_tree_lifecycle_owner = 2131363201;
    public static final int view_tree_saved_state_registry_owner = 2131363202;
    public static final int view_tree_view_model_store_owner = 2131363203;
    public static final int visible = 2131363204;
    public static final int visible_removing_fragment_view_tag = 2131363205;
    /**
     * welcomeFragment is the last blank final declared, at 2131363209, with
     * welcomeFragmentContainer one above it. The values 2131363206 to 2131363208, after
     * visible_removing_fragment_view_tag, have no field.
     */
    public static final int welcomeFragment;
    public static final int welcomeFragmentContainer = 2131363210;
    public static final int wide = 2131363221;
    public static final int withText = 2131363223;
    public static final int withinBounds = 2131363224;
    /**
     * wrap jumps to 2131363256 from withinBounds at 2131363224, leaving thirty-one unused values.
     */
    public static final int wrap = 2131363256;
    public static final int wrap_content = 2131363257;
    public static final int year = 2131363259;
    public static final int yes_button = 2131363260;
    /**
     * zero_corner_chip holds the highest value in the class, 2131363261. Every value is positive,
     * so the 0 a blank final holds before the static block runs matches no declared id.
     */
    public static final int zero_corner_chip = 2131363261;

    // These ids are set at class initialization, so they are not compile-time constants.
    static {
        // The block runs once, in textual order, when the class is initialized; the first read of
        // a blank final triggers this if nothing has done so before. Each blank final must be
        // assigned here exactly once: dropping or repeating a line is a compile error. The block
        // only stores literals and reads no field, so the order of its lines does not change any
        // value.
        aboutYouFragment = 2131361808;
        // The nine action_ values are not contiguous; each fills the slot its declaration occupies
        // among the constant action_ fields. For example, 2131361845 sits between action0 at
        // 2131361844 and action_bar at 2131361846.
        action_aboutYouFragment_to_summaryFragment = 2131361845;
        action_currentJobFragment_to_explanationSheetFragment = 2131361855;
        action_currentJobFragment_to_salaryFragment = 2131361856;
        action_experienceFragment_to_trainingFragment = 2131361858;
        action_salaryFragment_to_experienceFragment = 2131361865;
        action_zenteToEntryFragment_to_summaryFragment = 2131361866;
        action_zenteToEntryFragment_to_welcomeFragment = 2131361867;
        action_trainingFragment_to_aboutYouFragment = 2131361869;
        action_welcomeFragment_to_currentJobFragment = 2131361870;
        // companyLogo and continueButton take the slots 2131362026 and 2131362059 beside the
        // constants they are declared among. A value written here that matched a constant would
        // still compile, since nothing compares the two.
        companyLogo = 2131362026;
        continueButton = 2131362059;
        currentJobFragment = 2131362071;
        currentJobHoursPerWeekGroup = 2131362073;
        currentJobTitle = 2131362077;
        dataProtectionDescription = 2131362091;
        dataProtectionHeader = 2131362092;
        dataProtectionImage = 2131362093;
        discoverMarketValueDescription = 2131362119;
        discoverMarketValueHeader = 2131362120;
        discoverMarketValueImage = 2131362121;
        expandableChipGroup = 2131362170;
        expandableText = 2131362171;
        experienceFragment = 2131362175;
        experienceManagerialResponsibilityNegativeText = 2131362183;
        experienceManagerialResponsibilityPositiveText = 2131362184;
        experienceSelectedSkills = 2131362191;
        experienceTitle = 2131362195;
        explanationDescription = 2131362199;
        explanationHint = 2131362200;
        explanationHintImage = 2131362201;
        explanationTitle = 2131362203;
        // formCard's value sits two below fragment_common_error_screen_retry_component, as its
        // declaration position implies.
        formCard = 2131362237;
        howItWorksHeader = 2131362299;
        howWeDoItDescription = 2131362300;
        howWeDoItHeader = 2131362301;
        howWeDoItImage = 2131362302;
        // menu_cancel_action takes 2131362417, one below the constant menu_delete.
        menu_cancel_action = 2131362417;
        radioGroup = 2131362627;
        radioGroupError = 2131362628;
        salaryFragment = 2131362677;
        // These four assignments keep their declaration position inside the salary fields. They
        // come after salaryFragment and before the simulateSalary values, not at the end of the
        // block where their names would sort.
        zenteToEntryFragment = 2131362682;
        zenteToNavHostFragment = 2131362683;
        zenteToSubTitle = 2131362684;
        zenteToTitle = 2131362685;
        simulateSalaryDescription = 2131362977;
        simulateSalaryHeader = 2131362978;
        simulateSalaryImage = 2131362979;
        spinnerError = 2131363011;
        spinnerInput = 2131363013;
        spinnerInputLayout = 2131363014;
        spinnerLayout = 2131363016;
        // The three step values are consecutive, matching the three adjacent declarations.
        stepCreateYourProfile = 2131363059;
        stepFindOutAndEarn = 2131363060;
        stepProfileDisplayed = 2131363061;
        // The summary assignments alternate with constant values. Each Title here is one above the
        // Input or SeekBar constant declared just before it.
        summaryCurrentSalary = 2131363073;
        summaryCurrentSalaryTitle = 2131363077;
        summaryEstimatedSalary = 2131363078;
        summaryEstimatedSalaryTitle = 2131363081;
        summaryForm = 2131363084;
        summaryFormCompanySizeTitle = 2131363086;
        summaryFormExperienceTitle = 2131363088;
        summaryFormIndustryTitle = 2131363090;
        summaryFormJobTitle = 2131363092;
        summaryFormLocationTitle = 2131363094;
        summaryFormManagementLevelTitle = 2131363096;
        summaryFormManagerialResponsibilityTitle = 2131363098;
        summaryFragment = 2131363099;
        summaryResetButton = 2131363102;
        // The three toolbar values are consecutive, two below the constant toolbar_progress_bar at
        // 2131363159.
        toolbarProgressBar = 2131363154;
        toolbarStepProgress = 2131363155;
        toolbar_container = 2131363156;
        trainingFragment = 2131363166;
        trainingTitle = 2131363172;
        // welcomeFragment at 2131363209 is the highest value this block sets. Every value it sets
        // lies inside the range the constant fields span.
        welcomeFragment = 2131363209;
    }
}
