/*
 * Keeps a table of named int constants under the nested Ids class, for other code to refer to by
 * name. The values are 394 consecutive integers, from 0x7f090000 for ALT to 0x7f090189 for
 * wrap_content (0x189 is 393). They are assigned in ascending character-code order of the names,
 * so uppercase names come first, and an underscore sorts after capitals but before lowercase
 * letters. There are no methods and no mutable state; the class only carries these constants.
 */
package com.lannelia.weather;

/**
 * Has no instance members; its only content is the nested Ids class, reached as
 * AppResources.Ids.NAME.
 */
public final class AppResources {

    /**
     * Every field is static final int with a constant initializer, so Java copies the value into
     * each class that reads it when that class is compiled. Changing a value here leaves
     * already-compiled readers holding the old number until they are rebuilt. Because the values
     * are consecutive, no two names share a value, so a switch over these ids can tell every name
     * apart.
     */
    public static final class Ids {
        /**
         * The six all-capitals names come first because capital letters sort before lowercase
         * ones; ALT takes the base value and each following name adds one, so SYM is 0x7f090005.
         */
        public static final int ALT = 0x7f090000;
        public static final int CTRL = 0x7f090001;
        public static final int FUNCTION = 0x7f090002;
        public static final int META = 0x7f090003;
        public static final int SHIFT = 0x7f090004;
        public static final int SYM = 0x7f090005;
        /**
         * Ordering by character code rather than by dictionary rules puts action0 before
         * action_bar, since the digit 0 sorts before the underscore, and puts action_text before
         * actions, since the underscore sorts before s.
         */
        public static final int action0 = 0x7f090006;
        public static final int action_bar = 0x7f090007;
        public static final int action_bar_activity_content = 0x7f090008;
        public static final int action_bar_container = 0x7f090009;
        public static final int action_bar_root = 0x7f09000a;
        public static final int action_bar_spinner = 0x7f09000b;
        public static final int action_bar_subtitle = 0x7f09000c;
        public static final int action_bar_title = 0x7f09000d;
        public static final int action_container = 0x7f09000e;
        public static final int action_context_bar = 0x7f09000f;
        public static final int action_divider = 0x7f090010;
        public static final int action_favorite = 0x7f090011;
        public static final int action_image = 0x7f090012;
        public static final int action_menu_divider = 0x7f090013;
        public static final int action_menu_presenter = 0x7f090014;
        public static final int action_mode_bar = 0x7f090015;
        public static final int action_mode_bar_stub = 0x7f090016;
        public static final int action_mode_close_button = 0x7f090017;
        public static final int action_text = 0x7f090018;
        public static final int actions = 0x7f090019;
        public static final int activity_chooser_view_content = 0x7f09001a;
        public static final int add = 0x7f09001b;
        public static final int adjust_height = 0x7f09001c;
        public static final int adjust_width = 0x7f09001d;
        public static final int alertTitle = 0x7f09001e;
        public static final int all = 0x7f09001f;
        public static final int always = 0x7f090020;
        public static final int async = 0x7f090021;
        public static final int auto = 0x7f090022;
        public static final int barrier = 0x7f090023;
        public static final int beginning = 0x7f090024;
        public static final int blocking = 0x7f090025;
        public static final int bmb = 0x7f090026;
        /**
         * The boom names form one group of eight, numbered 0x7f090027 through 0x7f09002e: two
         * HorizontalThrow, one Line, four Parabola and one Random.
         */
        public static final int boomHorizontalThrow_1 = 0x7f090027;
        public static final int boomHorizontalThrow_2 = 0x7f090028;
        public static final int boomLine = 0x7f090029;
        public static final int boomParabola_1 = 0x7f09002a;
        public static final int boomParabola_2 = 0x7f09002b;
        public static final int boomParabola_3 = 0x7f09002c;
        public static final int boomParabola_4 = 0x7f09002d;
        public static final int boomRandom = 0x7f09002e;
        public static final int bottom = 0x7f09002f;
        public static final int button = 0x7f090030;
        public static final int buttonPanel = 0x7f090031;
        /**
         * The buttonPlaceAlignment names sort ahead of the buttonPlace_ names because capital A
         * precedes the underscore; the nine alignment entries run from 0x7f090032 to 0x7f09003a.
         */
        public static final int buttonPlaceAlignment_bl = 0x7f090032;
        public static final int buttonPlaceAlignment_bottom = 0x7f090033;
        public static final int buttonPlaceAlignment_br = 0x7f090034;
        public static final int buttonPlaceAlignment_center = 0x7f090035;
        public static final int buttonPlaceAlignment_left = 0x7f090036;
        public static final int buttonPlaceAlignment_right = 0x7f090037;
        public static final int buttonPlaceAlignment_tl = 0x7f090038;
        public static final int buttonPlaceAlignment_top = 0x7f090039;
        public static final int buttonPlaceAlignment_tr = 0x7f09003a;
        public static final int buttonPlace_custom = 0x7f09003b;
        /**
         * The six ham entries are numbered 1 to 6, the same index range as piecePlace_ham_1 to
         * piecePlace_ham_6 further down.
         */
        public static final int buttonPlace_ham_1 = 0x7f09003c;
        public static final int buttonPlace_ham_2 = 0x7f09003d;
        public static final int buttonPlace_ham_3 = 0x7f09003e;
        public static final int buttonPlace_ham_4 = 0x7f09003f;
        public static final int buttonPlace_ham_5 = 0x7f090040;
        public static final int buttonPlace_ham_6 = 0x7f090041;
        public static final int buttonPlace_horizontal = 0x7f090042;
        /**
         * The sc family is indexed as sc_N_M with N from 1 to 9, and sc_1 stands alone. The number
         * of M values for each N is 1, 2, 4, 2, 4, 6, 6, 7 and 3, giving 35 entries from
         * 0x7f090043 to 0x7f090065.
         */
        public static final int buttonPlace_sc_1 = 0x7f090043;
        public static final int buttonPlace_sc_2_1 = 0x7f090044;
        public static final int buttonPlace_sc_2_2 = 0x7f090045;
        public static final int buttonPlace_sc_3_1 = 0x7f090046;
        public static final int buttonPlace_sc_3_2 = 0x7f090047;
        public static final int buttonPlace_sc_3_3 = 0x7f090048;
        public static final int buttonPlace_sc_3_4 = 0x7f090049;
        public static final int buttonPlace_sc_4_1 = 0x7f09004a;
        public static final int buttonPlace_sc_4_2 = 0x7f09004b;
        public static final int buttonPlace_sc_5_1 = 0x7f09004c;
        public static final int buttonPlace_sc_5_2 = 0x7f09004d;
        public static final int buttonPlace_sc_5_3 = 0x7f09004e;
        public static final int buttonPlace_sc_5_4 = 0x7f09004f;
        public static final int buttonPlace_sc_6_1 = 0x7f090050;
        public static final int buttonPlace_sc_6_2 = 0x7f090051;
        public static final int buttonPlace_sc_6_3 = 0x7f090052;
        public static final int buttonPlace_sc_6_4 = 0x7f090053;
        public static final int buttonPlace_sc_6_5 = 0x7f090054;
        public static final int buttonPlace_sc_6_6 = 0x7f090055;
        public static final int buttonPlace_sc_7_1 = 0x7f090056;
        public static final int buttonPlace_sc_7_2 = 0x7f090057;
        public static final int buttonPlace_sc_7_3 = 0x7f090058;
        public static final int buttonPlace_sc_7_4 = 0x7f090059;
        public static final int buttonPlace_sc_7_5 = 0x7f09005a;
        public static final int buttonPlace_sc_7_6 = 0x7f09005b;
        public static final int buttonPlace_sc_8_1 = 0x7f09005c;
        public static final int buttonPlace_sc_8_2 = 0x7f09005d;
        public static final int buttonPlace_sc_8_3 = 0x7f09005e;
        public static final int buttonPlace_sc_8_4 = 0x7f09005f;
        public static final int buttonPlace_sc_8_5 = 0x7f090060;
        public static final int buttonPlace_sc_8_6 = 0x7f090061;
        public static final int buttonPlace_sc_8_7 = 0x7f090062;
        public static final int buttonPlace_sc_9_1 = 0x7f090063;
        public static final int buttonPlace_sc_9_2 = 0x7f090064;
        public static final int buttonPlace_sc_9_3 = 0x7f090065;
        public static final int buttonPlace_vertical = 0x7f090066;
        public static final int cancel_action = 0x7f090067;
        public static final int center = 0x7f090068;
        public static final int center_horizontal = 0x7f090069;
        public static final int center_vertical = 0x7f09006a;
        public static final int chains = 0x7f09006b;
        public static final int checkbox = 0x7f09006c;
        public static final int chronometer = 0x7f09006d;
        public static final int clip_horizontal = 0x7f09006e;
        public static final int clip_vertical = 0x7f09006f;
        public static final int collapseActionView = 0x7f090070;
        public static final int container = 0x7f090071;
        public static final int content = 0x7f090072;
        public static final int contentPanel = 0x7f090073;
        public static final int coordinator = 0x7f090074;
        public static final int custom = 0x7f090075;
        public static final int customPanel = 0x7f090076;
        public static final int dark = 0x7f090077;
        public static final int decor_content_parent = 0x7f090078;
        public static final int default_activity_button = 0x7f090079;
        public static final int design_bottom_sheet = 0x7f09007a;
        public static final int design_menu_item_action_area = 0x7f09007b;
        public static final int design_menu_item_action_area_stub = 0x7f09007c;
        public static final int design_menu_item_text = 0x7f09007d;
        public static final int design_navigation_view = 0x7f09007e;
        public static final int dimensions = 0x7f09007f;
        public static final int direct = 0x7f090080;
        public static final int disableHome = 0x7f090081;
        public static final int edit_query = 0x7f090082;
        public static final int end = 0x7f090083;
        public static final int end_padder = 0x7f090084;
        public static final int enterAlways = 0x7f090085;
        public static final int enterAlwaysCollapsed = 0x7f090086;
        public static final int error = 0x7f090087;
        public static final int exitUntilCollapsed = 0x7f090088;
        public static final int expand_activities_button = 0x7f090089;
        public static final int expanded_menu = 0x7f09008a;
        public static final int fill = 0x7f09008b;
        public static final int fill_horizontal = 0x7f09008c;
        public static final int fill_vertical = 0x7f09008d;
        public static final int filled = 0x7f09008e;
        public static final int fixed = 0x7f09008f;
        public static final int forever = 0x7f090090;
        public static final int ghost_view = 0x7f090091;
        public static final int gone = 0x7f090092;
        public static final int group_divider = 0x7f090093;
        /**
         * The name guideline is followed by guideline2 through guideline9, with no guideline1, for
         * nine consecutive values from 0x7f090094 to 0x7f09009c.
         */
        public static final int guideline = 0x7f090094;
        public static final int guideline2 = 0x7f090095;
        public static final int guideline3 = 0x7f090096;
        public static final int guideline4 = 0x7f090097;
        public static final int guideline5 = 0x7f090098;
        public static final int guideline6 = 0x7f090099;
        public static final int guideline7 = 0x7f09009a;
        public static final int guideline8 = 0x7f09009b;
        public static final int guideline9 = 0x7f09009c;
        public static final int ham = 0x7f09009d;
        public static final int home = 0x7f09009e;
        public static final int homeAsUp = 0x7f09009f;
        public static final int icon = 0x7f0900a0;
        public static final int icon_group = 0x7f0900a1;
        public static final int icon_only = 0x7f0900a2;
        public static final int ifRoom = 0x7f0900a3;
        public static final int image = 0x7f0900a4;
        /**
         * Three name families share the suffixes Back, Bounce, Circ, Cubic, Elastic, Expo, Quad,
         * Quart, Quint and Sine: in, inOut and out, with ten names each. The in and inOut sets
         * interleave here because capital O sorts between inExpo and inQuad. The out set sits
         * apart, from 0x7f0900ea to 0x7f0900f3.
         */
        public static final int inBack = 0x7f0900a5;
        public static final int inBounce = 0x7f0900a6;
        public static final int inCirc = 0x7f0900a7;
        public static final int inCubic = 0x7f0900a8;
        public static final int inElastic = 0x7f0900a9;
        public static final int inExpo = 0x7f0900aa;
        public static final int inOutBack = 0x7f0900ab;
        public static final int inOutBounce = 0x7f0900ac;
        public static final int inOutCirc = 0x7f0900ad;
        public static final int inOutCubic = 0x7f0900ae;
        public static final int inOutElastic = 0x7f0900af;
        public static final int inOutExpo = 0x7f0900b0;
        public static final int inOutQuad = 0x7f0900b1;
        public static final int inOutQuart = 0x7f0900b2;
        public static final int inOutQuint = 0x7f0900b3;
        public static final int inOutSine = 0x7f0900b4;
        public static final int inQuad = 0x7f0900b5;
        public static final int inQuart = 0x7f0900b6;
        public static final int inQuint = 0x7f0900b7;
        public static final int inSine = 0x7f0900b8;
        /**
         * The name info and the later i names follow inSine because the lowercase f in info sorts
         * after every capital letter.
         */
        public static final int info = 0x7f0900b9;
        public static final int invisible = 0x7f0900ba;
        public static final int italic = 0x7f0900bb;
        public static final int item_touch_helper_previous_elevation = 0x7f0900bc;
        public static final int labeled = 0x7f0900bd;
        public static final int largeLabel = 0x7f0900be;
        public static final int layout = 0x7f0900bf;
        /**
         * The ld_ group holds fifteen names, running from 0x7f0900c0 to 0x7f0900ce.
         */
        public static final int ld_btn_confirm = 0x7f0900c0;
        public static final int ld_btn_negative = 0x7f0900c1;
        public static final int ld_btn_neutral = 0x7f0900c2;
        public static final int ld_btn_no = 0x7f0900c3;
        public static final int ld_btn_yes = 0x7f0900c4;
        public static final int ld_cb_dont_show_again = 0x7f0900c5;
        public static final int ld_choices = 0x7f0900c6;
        public static final int ld_color_area = 0x7f0900c7;
        public static final int ld_custom_view_container = 0x7f0900c8;
        public static final int ld_error_message = 0x7f0900c9;
        public static final int ld_icon = 0x7f0900ca;
        public static final int ld_message = 0x7f0900cb;
        public static final int ld_text_input = 0x7f0900cc;
        public static final int ld_title = 0x7f0900cd;
        public static final int ld_top_title = 0x7f0900ce;
        public static final int left = 0x7f0900cf;
        public static final int light = 0x7f0900d0;
        public static final int line1 = 0x7f0900d1;
        public static final int line3 = 0x7f0900d2;
        public static final int linear = 0x7f0900d3;
        public static final int listMode = 0x7f0900d4;
        public static final int list_item = 0x7f0900d5;
        public static final int lottie = 0x7f0900d6;
        public static final int lottie_layer_name = 0x7f0900d7;
        public static final int masked = 0x7f0900d8;
        public static final int media_actions = 0x7f0900d9;
        public static final int message = 0x7f0900da;
        public static final int middle = 0x7f0900db;
        public static final int mini = 0x7f0900dc;
        public static final int mtrl_child_content_container = 0x7f0900dd;
        public static final int mtrl_internal_children_alpha_tag = 0x7f0900de;
        public static final int multiply = 0x7f0900df;
        public static final int navigation_header_container = 0x7f0900e0;
        public static final int never = 0x7f0900e1;
        public static final int none = 0x7f0900e2;
        public static final int normal = 0x7f0900e3;
        public static final int notification_background = 0x7f0900e4;
        public static final int notification_main_column = 0x7f0900e5;
        public static final int notification_main_column_container = 0x7f0900e6;
        public static final int orderDefault = 0x7f0900e7;
        public static final int orderRandom = 0x7f0900e8;
        public static final int orderReverse = 0x7f0900e9;
        public static final int outBack = 0x7f0900ea;
        public static final int outBounce = 0x7f0900eb;
        public static final int outCirc = 0x7f0900ec;
        public static final int outCubic = 0x7f0900ed;
        public static final int outElastic = 0x7f0900ee;
        public static final int outExpo = 0x7f0900ef;
        public static final int outQuad = 0x7f0900f0;
        public static final int outQuart = 0x7f0900f1;
        public static final int outQuint = 0x7f0900f2;
        public static final int outSine = 0x7f0900f3;
        /**
         * The name outline follows outSine because lowercase l sorts after capital S, so it lands
         * after all ten out names.
         */
        public static final int outline = 0x7f0900f4;
        public static final int packed = 0x7f0900f5;
        public static final int parallax = 0x7f0900f6;
        public static final int parent = 0x7f0900f7;
        public static final int parentPanel = 0x7f0900f8;
        public static final int parent_matrix = 0x7f0900f9;
        public static final int percent = 0x7f0900fa;
        public static final int piecePlace_custom = 0x7f0900fb;
        /**
         * The names piecePlace_dot_N_M have the same shape as buttonPlace_sc_N_M above: dot_1
         * stands alone, and each N has the same count of M values, for 35 entries from 0x7f0900fc
         * to 0x7f09011e.
         */
        public static final int piecePlace_dot_1 = 0x7f0900fc;
        public static final int piecePlace_dot_2_1 = 0x7f0900fd;
        public static final int piecePlace_dot_2_2 = 0x7f0900fe;
        public static final int piecePlace_dot_3_1 = 0x7f0900ff;
        public static final int piecePlace_dot_3_2 = 0x7f090100;
        public static final int piecePlace_dot_3_3 = 0x7f090101;
        public static final int piecePlace_dot_3_4 = 0x7f090102;
        public static final int piecePlace_dot_4_1 = 0x7f090103;
        public static final int piecePlace_dot_4_2 = 0x7f090104;
        public static final int piecePlace_dot_5_1 = 0x7f090105;
        public static final int piecePlace_dot_5_2 = 0x7f090106;
        public static final int piecePlace_dot_5_3 = 0x7f090107;
        public static final int piecePlace_dot_5_4 = 0x7f090108;
        public static final int piecePlace_dot_6_1 = 0x7f090109;
        public static final int piecePlace_dot_6_2 = 0x7f09010a;
        public static final int piecePlace_dot_6_3 = 0x7f09010b;
        public static final int piecePlace_dot_6_4 = 0x7f09010c;
        public static final int piecePlace_dot_6_5 = 0x7f09010d;
        public static final int piecePlace_dot_6_6 = 0x7f09010e;
        public static final int piecePlace_dot_7_1 = 0x7f09010f;
        public static final int piecePlace_dot_7_2 = 0x7f090110;
        public static final int piecePlace_dot_7_3 = 0x7f090111;
        public static final int piecePlace_dot_7_4 = 0x7f090112;
        public static final int piecePlace_dot_7_5 = 0x7f090113;
        public static final int piecePlace_dot_7_6 = 0x7f090114;
        public static final int piecePlace_dot_8_1 = 0x7f090115;
        public static final int piecePlace_dot_8_2 = 0x7f090116;
        public static final int piecePlace_dot_8_3 = 0x7f090117;
        public static final int piecePlace_dot_8_4 = 0x7f090118;
        public static final int piecePlace_dot_8_5 = 0x7f090119;
        public static final int piecePlace_dot_8_6 = 0x7f09011a;
        public static final int piecePlace_dot_8_7 = 0x7f09011b;
        public static final int piecePlace_dot_9_1 = 0x7f09011c;
        public static final int piecePlace_dot_9_2 = 0x7f09011d;
        public static final int piecePlace_dot_9_3 = 0x7f09011e;
        /**
         * The six piecePlace_ham entries cover the same 1 to 6 range as buttonPlace_ham. The
         * piecePlace_share entry that follows has no buttonPlace name with the same suffix.
         */
        public static final int piecePlace_ham_1 = 0x7f09011f;
        public static final int piecePlace_ham_2 = 0x7f090120;
        public static final int piecePlace_ham_3 = 0x7f090121;
        public static final int piecePlace_ham_4 = 0x7f090122;
        public static final int piecePlace_ham_5 = 0x7f090123;
        public static final int piecePlace_ham_6 = 0x7f090124;
        public static final int piecePlace_share = 0x7f090125;
        public static final int pin = 0x7f090126;
        public static final int progress_circular = 0x7f090127;
        public static final int progress_horizontal = 0x7f090128;
        public static final int radio = 0x7f090129;
        public static final int restart = 0x7f09012a;
        public static final int reverse = 0x7f09012b;
        public static final int right = 0x7f09012c;
        public static final int right_icon = 0x7f09012d;
        public static final int right_side = 0x7f09012e;
        public static final int save_image_matrix = 0x7f09012f;
        public static final int save_non_transition_alpha = 0x7f090130;
        public static final int save_scale_type = 0x7f090131;
        public static final int screen = 0x7f090132;
        public static final int scroll = 0x7f090133;
        public static final int scrollIndicatorDown = 0x7f090134;
        public static final int scrollIndicatorUp = 0x7f090135;
        public static final int scrollView = 0x7f090136;
        public static final int scrollable = 0x7f090137;
        public static final int search_badge = 0x7f090138;
        public static final int search_bar = 0x7f090139;
        public static final int search_button = 0x7f09013a;
        public static final int search_close_btn = 0x7f09013b;
        public static final int search_edit_frame = 0x7f09013c;
        public static final int search_go_btn = 0x7f09013d;
        public static final int search_mag_icon = 0x7f09013e;
        public static final int search_plate = 0x7f09013f;
        public static final int search_src_text = 0x7f090140;
        public static final int search_voice_btn = 0x7f090141;
        public static final int select_dialog_listview = 0x7f090142;
        public static final int selected = 0x7f090143;
        public static final int shadow = 0x7f090144;
        public static final int shortcut = 0x7f090145;
        public static final int showCustom = 0x7f090146;
        public static final int showHome = 0x7f090147;
        public static final int showTitle = 0x7f090148;
        public static final int simpleCircle = 0x7f090149;
        public static final int smallLabel = 0x7f09014a;
        public static final int snackbar_action = 0x7f09014b;
        public static final int snackbar_text = 0x7f09014c;
        public static final int snap = 0x7f09014d;
        public static final int snapMargins = 0x7f09014e;
        public static final int spacer = 0x7f09014f;
        public static final int split_action_bar = 0x7f090150;
        public static final int spread = 0x7f090151;
        public static final int spread_inside = 0x7f090152;
        public static final int src_atop = 0x7f090153;
        public static final int src_in = 0x7f090154;
        public static final int src_over = 0x7f090155;
        public static final int standard = 0x7f090156;
        public static final int start = 0x7f090157;
        public static final int status_bar_latest_event_content = 0x7f090158;
        public static final int stretch = 0x7f090159;
        public static final int submenuarrow = 0x7f09015a;
        public static final int submit_area = 0x7f09015b;
        public static final int tabMode = 0x7f09015c;
        public static final int tag_transition_group = 0x7f09015d;
        public static final int tag_unhandled_key_event_manager = 0x7f09015e;
        public static final int tag_unhandled_key_listeners = 0x7f09015f;
        public static final int text = 0x7f090160;
        public static final int text2 = 0x7f090161;
        public static final int textInsideCircle = 0x7f090162;
        public static final int textOutsideCircle = 0x7f090163;
        public static final int textSpacerNoButtons = 0x7f090164;
        public static final int textSpacerNoTitle = 0x7f090165;
        public static final int textStart = 0x7f090166;
        /**
         * The textView_ names sort before text_input_password_toggle, and that name sorts before
         * the textinput_ names, because capital V precedes the underscore and the underscore
         * precedes lowercase i.
         */
        public static final int textView_desc = 0x7f090167;
        public static final int textView_description = 0x7f090168;
        public static final int textView_location = 0x7f090169;
        public static final int textView_main_temp = 0x7f09016a;
        public static final int textView_max_min_temp = 0x7f09016b;
        public static final int text_input_password_toggle = 0x7f09016c;
        public static final int textinput_counter = 0x7f09016d;
        public static final int textinput_error = 0x7f09016e;
        public static final int textinput_helper_text = 0x7f09016f;
        public static final int textview_test = 0x7f090170;
        public static final int time = 0x7f090171;
        public static final int title = 0x7f090172;
        public static final int titleDividerNoCustom = 0x7f090173;
        public static final int title_template = 0x7f090174;
        public static final int toast_icon = 0x7f090175;
        public static final int toast_root = 0x7f090176;
        public static final int toast_text = 0x7f090177;
        public static final int top = 0x7f090178;
        public static final int topPanel = 0x7f090179;
        public static final int touch_outside = 0x7f09017a;
        public static final int transition_current_scene = 0x7f09017b;
        public static final int transition_layout_save = 0x7f09017c;
        public static final int transition_position = 0x7f09017d;
        public static final int transition_scene_layoutid_cache = 0x7f09017e;
        public static final int transition_transform = 0x7f09017f;
        public static final int uniform = 0x7f090180;
        public static final int unlabeled = 0x7f090181;
        public static final int up = 0x7f090182;
        public static final int useLogo = 0x7f090183;
        public static final int view_offset_helper = 0x7f090184;
        public static final int visible = 0x7f090185;
        public static final int wide = 0x7f090186;
        public static final int withText = 0x7f090187;
        public static final int wrap = 0x7f090188;
        /**
         * The name wrap_content holds the last and highest value, 0x7f090189. Keeping the sequence
         * consecutive and sorted when a name is added shifts every value after it, and classes
         * compiled earlier keep the old numbers they copied in.
         */
        public static final int wrap_content = 0x7f090189;
    }
}
