/*
 * Gives a fixed int to each of several hundred id names so that other code can refer to those ids
 * by name rather than by number. Nothing here runs logic: there are no methods, no state that
 * changes and no order of calls to keep, only constants. Most fields form one unbroken ascending
 * run of literals laid out mostly in character order of their names, while six fields at the end
 * take their values from R.id instead. Two empty nested classes inherit all of these static
 * fields, so ResourceIds.x, ResourceIds.Id.x and ResourceIds.IdRes.x all name one and the same
 * field.
 */
package com.obnovio;

/**
 * Holds one int constant per view id name, each value exactly one more than the one before it in
 * the order the names are listed. 2131296256 at ALT through 2131296817 at zero_corner_chip is 562
 * names and a span of 561. Every field is a static final int set from a literal, so it is a
 * compile-time constant. Java copies its value into each class that reads it, which means a
 * changed value here reaches another class only when that class is recompiled too. Being
 * constants, they are also legal as case labels in a switch.
 */
public class ResourceIds {
    /**
     * Names sort by character code, so this block of 32 all-capital names (ALT 2131296256 through
     * TR_BL 2131296287) comes before every name that starts with a lowercase letter.
     */
    public static final int ALT = 2131296256;
    /**
     * Capital letters (codes 65 to 90) sort below '_' (95), which is why BLOCK precedes BL_TR and,
     * further down, BOTTOM_TOP precedes BR_TL.
     */
    public static final int BLOCK = 2131296257;
    public static final int BL_TR = 2131296258;
    public static final int BOTH = 2131296259;
    /**
     * A name that another name extends comes first, so BOTTOM at 2131296260 is followed by
     * BOTTOM_END, BOTTOM_START and BOTTOM_TOP in the order of their suffixes. LEFT/LEFT_RIGHT,
     * RIGHT/RIGHT_LEFT and TOP/TOP_BOTTOM follow the same rule.
     */
    public static final int BOTTOM = 2131296260;
    public static final int BOTTOM_END = 2131296261;
    public static final int BOTTOM_START = 2131296262;
    public static final int BOTTOM_TOP = 2131296263;
    public static final int BR_TL = 2131296264;
    /**
     * Within the literal run, subtracting 2131296256 from a value gives the field's zero-based
     * position in this list. For example, CTRL is 2131296265, so it is at position 9, after ALT
     * through BR_TL. The same arithmetic stops working for the six R.id fields at the end.
     */
    public static final int CTRL = 2131296265;
    public static final int FUNCTION = 2131296266;
    public static final int LEFT = 2131296267;
    public static final int LEFT_RIGHT = 2131296268;
    public static final int META = 2131296269;
    /**
     * NONE and none (2131296626) are separate fields with different values, because Java names are
     * case-sensitive. The same holds for NORMAL/normal, BOTTOM/bottom, LEFT/left, RIGHT/right,
     * TOP/top and TRIANGLE/triangle. Picking the wrong case still compiles but gives a different
     * id.
     */
    public static final int NONE = 2131296270;
    public static final int NORMAL = 2131296271;
    /**
     * NO_DEBUG comes after NORMAL because at the third character 'R' (82) sorts below '_' (95),
     * and NONE precedes both because 'N' sorts below 'R'.
     */
    public static final int NO_DEBUG = 2131296272;
    public static final int RIGHT = 2131296273;
    public static final int RIGHT_LEFT = 2131296274;
    public static final int SELECT = 2131296275;
    public static final int SHIFT = 2131296276;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold three adjacent values, 2131296277 to 2131296279,
     * ordered by their suffix letters A, P and P-R.
     */
    public static final int SHOW_ALL = 2131296277;
    public static final int SHOW_PATH = 2131296278;
    public static final int SHOW_PROGRESS = 2131296279;
    public static final int SYM = 2131296280;
    public static final int TL_BR = 2131296281;
    public static final int TOP = 2131296282;
    public static final int TOP_BOTTOM = 2131296283;
    public static final int TOP_END = 2131296284;
    public static final int TOP_START = 2131296285;
    /**
     * TRIANGLE sorts before TR_BL because 'I' (73) is below '_' (95), which leaves TR_BL as the
     * last capital name at 2131296287.
     */
    public static final int TRIANGLE = 2131296286;
    public static final int TR_BL = 2131296287;
    /**
     * First lowercase name, 2131296288, which is ALT plus 32, directly after TR_BL.
     */
    public static final int accelerate = 2131296288;
    /**
     * accessibility_action_clickable_span gets the second lowercase value, 2131296289, and sits
     * before the custom actions because "action" compares 'a' below "custom"'s 'c'.
     */
    public static final int accessibility_action_clickable_span = 2131296289;
    /**
     * The numeric suffixes sort as text, not as numbers. Action 1 is followed by 10 through 19,
     * then 2 (2131296302), then 20 through 29. Code that works out one of these ids by adding an
     * index to accessibility_custom_action_0 gets the wrong field for every index above 1. For
     * example, 0 plus 2 is 2131296292, which is accessibility_custom_action_10.
     */
    public static final int accessibility_custom_action_0 = 2131296290;
    public static final int accessibility_custom_action_1 = 2131296291;
    public static final int accessibility_custom_action_10 = 2131296292;
    public static final int accessibility_custom_action_11 = 2131296293;
    public static final int accessibility_custom_action_12 = 2131296294;
    public static final int accessibility_custom_action_13 = 2131296295;
    public static final int accessibility_custom_action_14 = 2131296296;
    public static final int accessibility_custom_action_15 = 2131296297;
    public static final int accessibility_custom_action_16 = 2131296298;
    public static final int accessibility_custom_action_17 = 2131296299;
    public static final int accessibility_custom_action_18 = 2131296300;
    public static final int accessibility_custom_action_19 = 2131296301;
    public static final int accessibility_custom_action_2 = 2131296302;
    public static final int accessibility_custom_action_20 = 2131296303;
    public static final int accessibility_custom_action_21 = 2131296304;
    public static final int accessibility_custom_action_22 = 2131296305;
    public static final int accessibility_custom_action_23 = 2131296306;
    public static final int accessibility_custom_action_24 = 2131296307;
    public static final int accessibility_custom_action_25 = 2131296308;
    public static final int accessibility_custom_action_26 = 2131296309;
    public static final int accessibility_custom_action_27 = 2131296310;
    public static final int accessibility_custom_action_28 = 2131296311;
    public static final int accessibility_custom_action_29 = 2131296312;
    public static final int accessibility_custom_action_3 = 2131296313;
    public static final int accessibility_custom_action_30 = 2131296314;
    /**
     * accessibility_custom_action_31 sits between _30 and _4 for the same text ordering. The 32
     * actions fill 2131296290 through 2131296321 without a gap.
     */
    public static final int accessibility_custom_action_31 = 2131296315;
    public static final int accessibility_custom_action_4 = 2131296316;
    public static final int accessibility_custom_action_5 = 2131296317;
    public static final int accessibility_custom_action_6 = 2131296318;
    public static final int accessibility_custom_action_7 = 2131296319;
    public static final int accessibility_custom_action_8 = 2131296320;
    public static final int accessibility_custom_action_9 = 2131296321;
    /**
     * The 17 action_ names fill 2131296322 through 2131296338, each ordered by the text after
     * "action_", so action_bar and its five extensions come first.
     */
    public static final int action_bar = 2131296322;
    public static final int action_bar_activity_content = 2131296323;
    public static final int action_bar_container = 2131296324;
    public static final int action_bar_root = 2131296325;
    public static final int action_bar_spinner = 2131296326;
    public static final int action_bar_subtitle = 2131296327;
    public static final int action_bar_title = 2131296328;
    public static final int action_container = 2131296329;
    public static final int action_context_bar = 2131296330;
    public static final int action_divider = 2131296331;
    public static final int action_image = 2131296332;
    public static final int action_menu_divider = 2131296333;
    public static final int action_menu_presenter = 2131296334;
    public static final int action_mode_bar = 2131296335;
    public static final int action_mode_bar_stub = 2131296336;
    public static final int action_mode_close_button = 2131296337;
    public static final int action_text = 2131296338;
    /**
     * actions follows every action_ name rather than preceding them, because at the seventh
     * character '_' (95) sorts below 's' (115).
     */
    public static final int actions = 2131296339;
    public static final int activity_chooser_view_content = 2131296340;
    public static final int add = 2131296341;
    public static final int alertTitle = 2131296342;
    public static final int aligned = 2131296343;
    public static final int all = 2131296344;
    public static final int always = 2131296345;
    public static final int animateToEnd = 2131296346;
    public static final int animateToStart = 2131296347;
    public static final int asConfigured = 2131296348;
    public static final int async = 2131296349;
    public static final int auto = 2131296350;
    /**
     * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart each extend the one before, so
     * they take four consecutive values, 2131296350 to 2131296353.
     */
    public static final int autoComplete = 2131296351;
    public static final int autoCompleteToEnd = 2131296352;
    public static final int autoCompleteToStart = 2131296353;
    public static final int barrier = 2131296354;
    public static final int baseline = 2131296355;
    public static final int beginning = 2131296356;
    public static final int bidirectional = 2131296357;
    public static final int blocking = 2131296358;
    /**
     * bottom is 2131296359, which is 99 above BOTTOM (2131296260). Because the two values differ,
     * a switch may hold both as case labels without a duplicate-label error.
     */
    public static final int bottom = 2131296359;
    public static final int bounce = 2131296360;
    public static final int buttonPanel = 2131296361;
    public static final int cancel_button = 2131296362;
    /**
     * obnovio_bj follows cancel_button and comes before center because the second letters compare
     * 'c' before 'e'. The obnovio_ group runs as one block from 2131296363 to 2131296385.
     */
    public static final int obnovio_bj = 2131296363;
    public static final int obnovio_cycle = 2131296364;
    public static final int obnovio_detail = 2131296365;
    public static final int obnovio_dt = 2131296366;
    public static final int obnovio_dt_bj = 2131296367;
    public static final int obnovio_fl = 2131296368;
    public static final int obnovio_image = 2131296369;
    /**
     * Each obnovio_ _str field is one below its _value partner because 's' sorts below 'v'. For
     * example, investment_date is 2131296370 and 2131296371, investment_money is 2131296372 and
     * 2131296373, money is 2131296375 and 2131296376, and totle is 2131296383 and 2131296384.
     */
    public static final int obnovio_investment_date_str = 2131296370;
    public static final int obnovio_investment_date_value = 2131296371;
    public static final int obnovio_investment_money_str = 2131296372;
    public static final int obnovio_investment_money_value = 2131296373;
    public static final int obnovio_investment_ways = 2131296374;
    public static final int obnovio_money_str = 2131296375;
    public static final int obnovio_money_value = 2131296376;
    public static final int obnovio_rate = 2131296377;
    public static final int obnovio_rate_edit = 2131296378;
    public static final int obnovio_rate_str = 2131296379;
    public static final int obnovio_recycler = 2131296380;
    public static final int obnovio_sub_title = 2131296381;
    public static final int obnovio_title = 2131296382;
    public static final int obnovio_totle_str = 2131296383;
    public static final int obnovio_totle_value = 2131296384;
    public static final int obnovio_ways = 2131296385;
    /**
     * center is 2131296386, which is cancel_button plus 24, not plus 1, because the 23 obnovio_
     * values lie between them. By character order alone, the obnovio_ names would fall between
     * notification_main_column_container and off, so for this group a name's place in the list
     * does not follow from its spelling.
     */
    public static final int center = 2131296386;
    public static final int center_horizontal = 2131296387;
    public static final int center_vertical = 2131296388;
    public static final int chain = 2131296389;
    public static final int chains = 2131296390;
    public static final int checkbox = 2131296391;
    public static final int checked = 2131296392;
    public static final int chip = 2131296393;
    /**
     * Digits sort before the underscore, so chip1 through chip3 come between chip and chip_group.
     * For the same reason, text2 and textEnd come before text_input_end_icon later on.
     */
    public static final int chip1 = 2131296394;
    public static final int chip2 = 2131296395;
    public static final int chip3 = 2131296396;
    public static final int chip_group = 2131296397;
    public static final int chronometer = 2131296398;
    public static final int circle_center = 2131296399;
    public static final int circular = 2131296400;
    public static final int clear_text = 2131296401;
    public static final int clip_horizontal = 2131296402;
    public static final int clip_vertical = 2131296403;
    public static final int collapseActionView = 2131296404;
    public static final int confirm_button = 2131296405;
    public static final int container = 2131296406;
    public static final int content = 2131296407;
    public static final int contentPanel = 2131296408;
    public static final int coordinator = 2131296409;
    public static final int cos = 2131296410;
    /**
     * ction_ names follow cos because 'o' sorts before 't'. They stay a different group from the
     * obnovio_ names above, and the two groups never share a value.
     */
    public static final int ction_calculate = 2131296411;
    /**
     * The 20 ction_ names run from 2131296411 to 2131296430. Where an _edit and a _txt field share
     * a stem, the _edit one is one lower because 'e' sorts below 't'. Examples are date at
     * 2131296413 and 2131296414, interest at 2131296417 and 2131296418, and principal_edit and
     * principal_txt at 2131296421 and 2131296422.
     */
    public static final int ction_compound = 2131296412;
    public static final int ction_date_edit = 2131296413;
    public static final int ction_date_txt = 2131296414;
    public static final int ction_detail = 2131296415;
    public static final int ction_detail_viewpager = 2131296416;
    public static final int ction_interest_edit = 2131296417;
    public static final int ction_interest_txt = 2131296418;
    public static final int ction_option = 2131296419;
    public static final int ction_principal = 2131296420;
    public static final int ction_principal_edit = 2131296421;
    public static final int ction_principal_txt = 2131296422;
    public static final int ction_result = 2131296423;
    public static final int ction_result_view = 2131296424;
    public static final int ction_surely = 2131296425;
    /**
     * ction_time and its four extensions take 2131296426 through 2131296430 in the order layout,
     * month, txt, year, following 'l' < 'm' < 't' < 'y'.
     */
    public static final int ction_time = 2131296426;
    public static final int ction_time_layout = 2131296427;
    public static final int ction_time_month = 2131296428;
    public static final int ction_time_txt = 2131296429;
    public static final int ction_time_year = 2131296430;
    /**
     * custom follows the whole ction_ group because at the second character 't' (116) sorts below
     * 'u' (117).
     */
    public static final int custom = 2131296431;
    public static final int customPanel = 2131296432;
    public static final int cut = 2131296433;
    public static final int date_picker_actions = 2131296434;
    public static final int decelerate = 2131296435;
    public static final int decelerateAndComplete = 2131296436;
    public static final int decor_content_parent = 2131296437;
    public static final int default_activity_button = 2131296438;
    public static final int deltaRelative = 2131296439;
    /**
     * The five design_ names hold 2131296440 to 2131296444, and the two
     * design_menu_item_action_area fields are adjacent because one extends the other.
     */
    public static final int design_bottom_sheet = 2131296440;
    public static final int design_menu_item_action_area = 2131296441;
    public static final int design_menu_item_action_area_stub = 2131296442;
    public static final int design_menu_item_text = 2131296443;
    public static final int design_navigation_view = 2131296444;
    /**
     * The 19 detail_ names run from 2131296445 to 2131296463. detail_date_txt precedes
     * detail_date_type_txt because 'x' sorts below 'y', even though reading them as words suggests
     * the opposite order.
     */
    public static final int detail_date_txt = 2131296445;
    public static final int detail_date_type_txt = 2131296446;
    public static final int detail_date_type_value = 2131296447;
    public static final int detail_date_value = 2131296448;
    /**
     * detail_interest_total (2131296449) is followed by detail_interest_total_txt and only then by
     * detail_interest_txt (2131296451), because "to" sorts below "tx" and an extended name
     * directly follows its stem.
     */
    public static final int detail_interest_total = 2131296449;
    public static final int detail_interest_total_txt = 2131296450;
    public static final int detail_interest_txt = 2131296451;
    public static final int detail_interest_value = 2131296452;
    public static final int detail_item_date = 2131296453;
    public static final int detail_item_interest = 2131296454;
    public static final int detail_item_interest_total = 2131296455;
    public static final int detail_item_root = 2131296456;
    public static final int detail_item_total = 2131296457;
    public static final int detail_principal_txt = 2131296458;
    public static final int detail_principal_value = 2131296459;
    public static final int detail_recycler = 2131296460;
    public static final int detail_title = 2131296461;
    public static final int detail_total = 2131296462;
    public static final int detail_total_txt = 2131296463;
    public static final int dialog_button = 2131296464;
    public static final int dimensions = 2131296465;
    public static final int direct = 2131296466;
    public static final int disableHome = 2131296467;
    public static final int disablePostScroll = 2131296468;
    public static final int disableScroll = 2131296469;
    /**
     * The six drag names take 2131296470 to 2131296475 in the alphabetical order Down, End, Left,
     * Right, Start, Up, so opposite directions are not adjacent.
     */
    public static final int dragDown = 2131296470;
    public static final int dragEnd = 2131296471;
    public static final int dragLeft = 2131296472;
    public static final int dragRight = 2131296473;
    public static final int dragStart = 2131296474;
    public static final int dragUp = 2131296475;
    public static final int dropdown_menu = 2131296476;
    /**
     * easeIn, easeInOut and easeOut are consecutive: easeInOut extends easeIn, and 'I' sorts below
     * 'O'.
     */
    public static final int easeIn = 2131296477;
    public static final int easeInOut = 2131296478;
    public static final int easeOut = 2131296479;
    public static final int edit_query = 2131296480;
    public static final int end = 2131296481;
    public static final int enterAlways = 2131296482;
    public static final int enterAlwaysCollapsed = 2131296483;
    public static final int exitUntilCollapsed = 2131296484;
    public static final int expand_activities_button = 2131296485;
    public static final int expanded_menu = 2131296486;
    public static final int fade = 2131296487;
    public static final int fill = 2131296488;
    public static final int fill_horizontal = 2131296489;
    public static final int fill_vertical = 2131296490;
    public static final int filled = 2131296491;
    public static final int fitToContents = 2131296492;
    public static final int fixed = 2131296493;
    public static final int flip = 2131296494;
    public static final int floating = 2131296495;
    public static final int forever = 2131296496;
    /**
     * ghost_view_holder extends ghost_view and so takes the next value, 2131296498.
     */
    public static final int ghost_view = 2131296497;
    public static final int ghost_view_holder = 2131296498;
    public static final int gone = 2131296499;
    public static final int graph = 2131296500;
    public static final int graph_wrap = 2131296501;
    public static final int group_divider = 2131296502;
    public static final int groups = 2131296503;
    public static final int guideline = 2131296504;
    public static final int header_title = 2131296505;
    public static final int hideable = 2131296506;
    public static final int home = 2131296507;
    public static final int homeAsUp = 2131296508;
    public static final int honorRequest = 2131296509;
    /**
     * The 33 house_ names fill 2131296510 through 2131296542. Using the position rule,
     * house_calculate is 2131296510 minus 2131296256, which gives position 254.
     */
    public static final int house_calculate = 2131296510;
    public static final int house_cardview = 2131296511;
    public static final int house_detail_first = 2131296512;
    /**
     * The seven house_detail_ names take 2131296512 to 2131296518, with house_detail_menoy before
     * house_detail_month_menoy because 'e' sorts below 'o'.
     */
    public static final int house_detail_loan = 2131296513;
    /**
     * The names house_detail_menoy and house_detail_month_menoy are separate fields from anything
     * spelled "money". Code must use these exact spellings to reach them.
     */
    public static final int house_detail_menoy = 2131296514;
    public static final int house_detail_month_menoy = 2131296515;
    public static final int house_detail_tab = 2131296516;
    public static final int house_detail_time = 2131296517;
    public static final int house_detail_total = 2131296518;
    /**
     * For each of the six suffixes that house_g_ and house_s_ share, the house_s_ value equals the
     * house_g_ value plus 12. For example, interest_edit is 2131296519 and 2131296531. The 12
     * comes from house_g_menoy_txt, house_interest, house_item_root, the three house_poor_ names
     * and house_recycler, which sort between them. Adding or removing a name in that range changes
     * the gap.
     */
    public static final int house_g_interest_edit = 2131296519;
    public static final int house_g_interest_image = 2131296520;
    public static final int house_g_interest_txt = 2131296521;
    public static final int house_g_layout = 2131296522;
    public static final int house_g_menoy_edit = 2131296523;
    public static final int house_g_menoy_txt = 2131296524;
    public static final int house_interest = 2131296525;
    public static final int house_item_root = 2131296526;
    /**
     * The three house_poor_ names take 2131296527 to 2131296529, ordered layout, spinner, txt.
     */
    public static final int house_poor_layout = 2131296527;
    public static final int house_poor_spinner = 2131296528;
    public static final int house_poor_txt = 2131296529;
    public static final int house_recycler = 2131296530;
    public static final int house_s_interest_edit = 2131296531;
    public static final int house_s_interest_image = 2131296532;
    public static final int house_s_interest_txt = 2131296533;
    public static final int house_s_layout = 2131296534;
    public static final int house_s_menoy_edit = 2131296535;
    public static final int house_s_menoy_txt = 2131296536;
    public static final int house_s_time_edit = 2131296537;
    public static final int house_s_time_image = 2131296538;
    public static final int house_s_time_txt = 2131296539;
    /**
     * house_tab, house_total_edit and house_total_txt close the house_ group at 2131296540 to
     * 2131296542.
     */
    public static final int house_tab = 2131296540;
    public static final int house_total_edit = 2131296541;
    public static final int house_total_txt = 2131296542;
    public static final int icon = 2131296543;
    public static final int icon_group = 2131296544;
    /**
     * id_tablayout and id_viewpager sort after icon_group because "ic" is below "id", and before
     * ifRoom because 'd' is below 'f'.
     */
    public static final int id_tablayout = 2131296545;
    public static final int id_viewpager = 2131296546;
    public static final int ifRoom = 2131296547;
    public static final int ignore = 2131296548;
    public static final int ignoreRequest = 2131296549;
    public static final int image = 2131296550;
    public static final int incoming = 2131296551;
    public static final int info = 2131296552;
    public static final int invisible = 2131296553;
    public static final int italic = 2131296554;
    public static final int item_image = 2131296555;
    public static final int item_name = 2131296556;
    /**
     * item_touch_helper_previous_elevation follows item_name, and iv_tab_icon comes next because
     * "it" sorts below "iv".
     */
    public static final int item_touch_helper_previous_elevation = 2131296557;
    public static final int iv_tab_icon = 2131296558;
    /**
     * jumpToEnd and jumpToStart are adjacent, at 2131296559 and 2131296560, and differ only after
     * the shared "jumpTo".
     */
    public static final int jumpToEnd = 2131296559;
    public static final int jumpToStart = 2131296560;
    public static final int labeled = 2131296561;
    public static final int largeLabel = 2131296562;
    public static final int layout = 2131296563;
    public static final int left = 2131296564;
    public static final int line1 = 2131296565;
    public static final int line3 = 2131296566;
    /**
     * The value after line1 belongs to line3, one higher, so there is no field whose value falls
     * between them.
     */
    public static final int linear = 2131296567;
    public static final int listMode = 2131296568;
    public static final int list_item = 2131296569;
    /**
     * ll_tap follows list_item because at the second character 'i' sorts below 'l'.
     */
    public static final int ll_tap = 2131296570;
    public static final int masked = 2131296571;
    /**
     * The 19 material_ names run from 2131296572 to 2131296590. The first six, material_clock_,
     * take 2131296572 to 2131296577.
     */
    public static final int material_clock_display = 2131296572;
    public static final int material_clock_face = 2131296573;
    public static final int material_clock_hand = 2131296574;
    public static final int material_clock_period_am_button = 2131296575;
    public static final int material_clock_period_pm_button = 2131296576;
    public static final int material_clock_period_toggle = 2131296577;
    /**
     * material_hour_text_input precedes material_hour_tv because 'e' sorts below 'v'. The minute
     * pair at 2131296581 and 2131296582 follows the same rule.
     */
    public static final int material_hour_text_input = 2131296578;
    public static final int material_hour_tv = 2131296579;
    public static final int material_label = 2131296580;
    public static final int material_minute_text_input = 2131296581;
    public static final int material_minute_tv = 2131296582;
    public static final int material_textinput_timepicker = 2131296583;
    public static final int material_timepicker_cancel_button = 2131296584;
    public static final int material_timepicker_container = 2131296585;
    public static final int material_timepicker_edit_text = 2131296586;
    public static final int material_timepicker_mode_button = 2131296587;
    public static final int material_timepicker_ok_button = 2131296588;
    public static final int material_timepicker_view = 2131296589;
    public static final int material_value_index = 2131296590;
    public static final int message = 2131296591;
    public static final int middle = 2131296592;
    public static final int mini = 2131296593;
    /**
     * The six month_ names take 2131296594 to 2131296599, and the four month_navigation_ names sit
     * in the middle at 2131296595 to 2131296598.
     */
    public static final int month_grid = 2131296594;
    public static final int month_navigation_bar = 2131296595;
    public static final int month_navigation_fragment_toggle = 2131296596;
    public static final int month_navigation_next = 2131296597;
    public static final int month_navigation_previous = 2131296598;
    public static final int month_title = 2131296599;
    public static final int motion_base = 2131296600;
    /**
     * The 21 mtrl_ names span 2131296601 to 2131296621, starting with the eight mtrl_calendar_
     * names at 2131296601 to 2131296608.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296601;
    public static final int mtrl_calendar_days_of_week = 2131296602;
    public static final int mtrl_calendar_frame = 2131296603;
    public static final int mtrl_calendar_main_pane = 2131296604;
    public static final int mtrl_calendar_months = 2131296605;
    public static final int mtrl_calendar_selection_frame = 2131296606;
    public static final int mtrl_calendar_text_input_frame = 2131296607;
    public static final int mtrl_calendar_year_selector_frame = 2131296608;
    public static final int mtrl_card_checked_layer_id = 2131296609;
    public static final int mtrl_child_content_container = 2131296610;
    public static final int mtrl_internal_children_alpha_tag = 2131296611;
    public static final int mtrl_motion_snapshot_view = 2131296612;
    /**
     * The nine mtrl_picker_ names close the mtrl_ group at 2131296613 to 2131296621.
     */
    public static final int mtrl_picker_fullscreen = 2131296613;
    public static final int mtrl_picker_header = 2131296614;
    public static final int mtrl_picker_header_selection_text = 2131296615;
    public static final int mtrl_picker_header_title_and_selection = 2131296616;
    public static final int mtrl_picker_header_toggle = 2131296617;
    public static final int mtrl_picker_text_input_date = 2131296618;
    public static final int mtrl_picker_text_input_range_end = 2131296619;
    public static final int mtrl_picker_text_input_range_start = 2131296620;
    public static final int mtrl_picker_title_text = 2131296621;
    public static final int multiply = 2131296622;
    public static final int navigation_header_container = 2131296623;
    public static final int never = 2131296624;
    /**
     * noScroll (2131296625) precedes none because capital 'S' (83) sorts below lowercase 'n'
     * (110). Both none and normal lie 356 above their all-capital twins.
     */
    public static final int noScroll = 2131296625;
    public static final int none = 2131296626;
    public static final int normal = 2131296627;
    /**
     * The three notification_ names take 2131296628 to 2131296630.
     */
    public static final int notification_background = 2131296628;
    public static final int notification_main_column = 2131296629;
    public static final int notification_main_column_container = 2131296630;
    public static final int off = 2131296631;
    public static final int on = 2131296632;
    public static final int outgoing = 2131296633;
    public static final int outline = 2131296634;
    public static final int packed = 2131296635;
    public static final int parallax = 2131296636;
    /**
     * parent, parentPanel, parentRelative and parent_matrix run 2131296637 to 2131296640, because
     * 'P' (80) and 'R' (82) both sort below '_' (95).
     */
    public static final int parent = 2131296637;
    public static final int parentPanel = 2131296638;
    public static final int parentRelative = 2131296639;
    public static final int parent_matrix = 2131296640;
    public static final int password_toggle = 2131296641;
    public static final int path = 2131296642;
    public static final int pathRelative = 2131296643;
    public static final int peekHeight = 2131296644;
    public static final int percent = 2131296645;
    public static final int pin = 2131296646;
    public static final int position = 2131296647;
    public static final int postLayout = 2131296648;
    /**
     * progress_circular and progress_horizontal are adjacent at 2131296649 and 2131296650.
     */
    public static final int progress_circular = 2131296649;
    public static final int progress_horizontal = 2131296650;
    public static final int radial = 2131296651;
    public static final int radio = 2131296652;
    public static final int ratio = 2131296653;
    /**
     * record_item_ and record_list_recycler are adjacent, 2131296654 through 2131296660. Their
     * order follows the text after "record_".
     */
    public static final int record_item_empty = 2131296654;
    public static final int record_item_layout = 2131296655;
    public static final int record_item_principal = 2131296656;
    public static final int record_item_result = 2131296657;
    public static final int record_item_time = 2131296658;
    public static final int record_item_title = 2131296659;
    public static final int record_list_recycler = 2131296660;
    public static final int rectangles = 2131296661;
    public static final int reverseSawtooth = 2131296662;
    /**
     * right is 390 above RIGHT (2131296273), and right_icon and right_side follow it at 2131296664
     * and 2131296665.
     */
    public static final int right = 2131296663;
    public static final int right_icon = 2131296664;
    public static final int right_side = 2131296665;
    public static final int rounded = 2131296666;
    public static final int row_index_key = 2131296667;
    public static final int rtv_msg_tip = 2131296668;
    public static final int save_non_transition_alpha = 2131296669;
    public static final int save_overlay_view = 2131296670;
    public static final int sawtooth = 2131296671;
    public static final int scale = 2131296672;
    public static final int screen = 2131296673;
    /**
     * scroll is followed by scrollIndicatorDown, scrollIndicatorUp, scrollView and only then
     * scrollable, because 'I' (73) and 'V' (86) sort below 'a' (97).
     */
    public static final int scroll = 2131296674;
    public static final int scrollIndicatorDown = 2131296675;
    public static final int scrollIndicatorUp = 2131296676;
    public static final int scrollView = 2131296677;
    public static final int scrollable = 2131296678;
    /**
     * The ten search_ names take 2131296679 to 2131296688.
     */
    public static final int search_badge = 2131296679;
    public static final int search_bar = 2131296680;
    public static final int search_button = 2131296681;
    public static final int search_close_btn = 2131296682;
    public static final int search_edit_frame = 2131296683;
    public static final int search_go_btn = 2131296684;
    public static final int search_mag_icon = 2131296685;
    public static final int search_plate = 2131296686;
    public static final int search_src_text = 2131296687;
    public static final int search_voice_btn = 2131296688;
    /**
     * select_dialog_listview precedes selected because '_' (95) sorts below 'e' (101), and
     * selected precedes selection_type because 'e' sorts below 'i'.
     */
    public static final int select_dialog_listview = 2131296689;
    public static final int selected = 2131296690;
    public static final int selection_type = 2131296691;
    public static final int shortcut = 2131296692;
    /**
     * showCustom, showHome and showTitle take 2131296693 to 2131296695, ordered by their capital
     * letters C, H and T.
     */
    public static final int showCustom = 2131296693;
    public static final int showHome = 2131296694;
    public static final int showTitle = 2131296695;
    /**
     * The two simulation_ names come before sin because "sim" sorts below "sin".
     */
    public static final int simulation_image = 2131296696;
    public static final int simulation_recycler = 2131296697;
    public static final int sin = 2131296698;
    public static final int skipCollapsed = 2131296699;
    public static final int slide = 2131296700;
    public static final int smallLabel = 2131296701;
    public static final int snackbar_action = 2131296702;
    public static final int snackbar_text = 2131296703;
    public static final int snap = 2131296704;
    public static final int snapMargins = 2131296705;
    public static final int spacer = 2131296706;
    public static final int spline = 2131296707;
    public static final int split_action_bar = 2131296708;
    public static final int spread = 2131296709;
    public static final int spread_inside = 2131296710;
    public static final int square = 2131296711;
    public static final int src_atop = 2131296712;
    public static final int src_in = 2131296713;
    public static final int src_over = 2131296714;
    public static final int standard = 2131296715;
    /**
     * start, startHorizontal and startVertical come before staticLayout and staticPostLayout
     * because "star" sorts below "stat".
     */
    public static final int start = 2131296716;
    public static final int startHorizontal = 2131296717;
    public static final int startVertical = 2131296718;
    public static final int staticLayout = 2131296719;
    public static final int staticPostLayout = 2131296720;
    public static final int stop = 2131296721;
    public static final int stretch = 2131296722;
    public static final int submenuarrow = 2131296723;
    public static final int submit_area = 2131296724;
    public static final int sweep = 2131296725;
    public static final int tabMode = 2131296726;
    /**
     * The eight tag_ names run from 2131296727 to 2131296734.
     */
    public static final int tag_accessibility_actions = 2131296727;
    public static final int tag_accessibility_clickable_spans = 2131296728;
    public static final int tag_accessibility_heading = 2131296729;
    public static final int tag_accessibility_pane_title = 2131296730;
    public static final int tag_screen_reader_focusable = 2131296731;
    public static final int tag_transition_group = 2131296732;
    public static final int tag_unhandled_key_event_manager = 2131296733;
    public static final int tag_unhandled_key_listeners = 2131296734;
    /**
     * The tax_ names occupy 2131296735 through 2131296757 as one run. They sort after tag_ because
     * 'x' follows 'g'.
     */
    public static final int tax_calculate = 2131296735;
    public static final int tax_insurance_edit = 2131296736;
    public static final int tax_insurance_image = 2131296737;
    public static final int tax_item_date = 2131296738;
    public static final int tax_item_result = 2131296739;
    public static final int tax_item_value = 2131296740;
    public static final int tax_item_view = 2131296741;
    public static final int tax_list_title = 2131296742;
    public static final int tax_minimum_edit = 2131296743;
    public static final int tax_minimum_image = 2131296744;
    public static final int tax_money_text = 2131296745;
    public static final int tax_money_value = 2131296746;
    public static final int tax_sh_money_text = 2131296747;
    public static final int tax_sh_money_value = 2131296748;
    public static final int tax_specially_edit = 2131296749;
    public static final int tax_specially_image = 2131296750;
    public static final int tax_tax_money_text = 2131296751;
    public static final int tax_tax_money_value = 2131296752;
    public static final int tax_total_edit = 2131296753;
    public static final int tax_wx_money_text = 2131296754;
    public static final int tax_wx_money_value = 2131296755;
    public static final int tax_zx_money_text = 2131296756;
    public static final int tax_zx_money_value = 2131296757;
    /**
     * The four test_ names take 2131296758 to 2131296761. tex_recycler (2131296762) then comes
     * before text because '_' sorts below 't'.
     */
    public static final int test_checkbox_android_button_tint = 2131296758;
    public static final int test_checkbox_app_button_tint = 2131296759;
    public static final int test_radiobutton_android_button_tint = 2131296760;
    public static final int test_radiobutton_app_button_tint = 2131296761;
    public static final int tex_recycler = 2131296762;
    public static final int text = 2131296763;
    public static final int text2 = 2131296764;
    /**
     * Capital 'E' sorts before '_', so textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart
     * and textTop all come before text_input_end_icon (2131296770).
     */
    public static final int textEnd = 2131296765;
    public static final int textSpacerNoButtons = 2131296766;
    public static final int textSpacerNoTitle = 2131296767;
    public static final int textStart = 2131296768;
    public static final int textTop = 2131296769;
    public static final int text_input_end_icon = 2131296770;
    public static final int text_input_start_icon = 2131296771;
    /**
     * The six textinput_ names take 2131296772 to 2131296777 and follow both text_input_ names
     * because '_' sorts below 'i'.
     */
    public static final int textinput_counter = 2131296772;
    public static final int textinput_error = 2131296773;
    public static final int textinput_helper_text = 2131296774;
    public static final int textinput_placeholder = 2131296775;
    public static final int textinput_prefix_text = 2131296776;
    public static final int textinput_suffix_text = 2131296777;
    public static final int time = 2131296778;
    /**
     * titleDividerNoCustom comes between title and title_bar because 'D' (68) sorts below '_'
     * (95).
     */
    public static final int title = 2131296779;
    public static final int titleDividerNoCustom = 2131296780;
    /**
     * title_bar and its three extensions take 2131296781 to 2131296784, and title_template follows
     * them because 'b' sorts below 't'.
     */
    public static final int title_bar = 2131296781;
    public static final int title_bar_back = 2131296782;
    public static final int title_bar_other = 2131296783;
    public static final int title_bar_title = 2131296784;
    public static final int title_template = 2131296785;
    public static final int toggle = 2131296786;
    /**
     * top is 505 above TOP (2131296282), and topPanel follows it directly.
     */
    public static final int top = 2131296787;
    public static final int topPanel = 2131296788;
    public static final int touch_outside = 2131296789;
    /**
     * transitionToEnd and transitionToStart precede the five transition_ names (2131296792 to
     * 2131296796) because 'T' (84) sorts below '_' (95).
     */
    public static final int transitionToEnd = 2131296790;
    public static final int transitionToStart = 2131296791;
    public static final int transition_current_scene = 2131296792;
    public static final int transition_layout_save = 2131296793;
    public static final int transition_position = 2131296794;
    public static final int transition_scene_layoutid_cache = 2131296795;
    public static final int transition_transform = 2131296796;
    /**
     * triangle is 511 above TRIANGLE (2131296286).
     */
    public static final int triangle = 2131296797;
    public static final int tv_tab_title = 2131296798;
    public static final int unchecked = 2131296799;
    public static final int uniform = 2131296800;
    public static final int unlabeled = 2131296801;
    public static final int up = 2131296802;
    public static final int useLogo = 2131296803;
    /**
     * The seven user_ names take 2131296804 to 2131296810. The four user_item_ names sit between
     * user_image and user_name because "im" sorts below "it", which sorts below "n".
     */
    public static final int user_image = 2131296804;
    public static final int user_item_image = 2131296805;
    public static final int user_item_name = 2131296806;
    public static final int user_item_other = 2131296807;
    public static final int user_item_spacing = 2131296808;
    public static final int user_name = 2131296809;
    public static final int user_recyler = 2131296810;
    public static final int view_offset_helper = 2131296811;
    public static final int visible = 2131296812;
    /**
     * withText precedes withinBounds because capital 'T' (84) sorts below lowercase 'i' (105).
     */
    public static final int withText = 2131296813;
    public static final int withinBounds = 2131296814;
    /**
     * wrap_content extends wrap and so takes the next value, leaving zero_corner_chip as the final
     * literal.
     */
    public static final int wrap = 2131296815;
    public static final int wrap_content = 2131296816;
    /**
     * Highest value, 2131296817. That is below Integer.MAX_VALUE (2147483647) by 16186830, so
     * every value is positive and stepping by one from here stays inside int range for that many
     * more names. Because the values run one apart in name order, a new name placed between two
     * existing ones cannot receive a value that keeps this pattern unless every later field is
     * renumbered as well.
     */
    public static final int zero_corner_chip = 2131296817;

    /**
     * Ids that HomeActivity reads and the table above lacks; they take the numbers aapt gives.
     */
    public static final int ction_clear = R.id.ction_clear;
    /**
     * Unlike the literals above, these six fields copy their values from R.id, which resolves to a
     * class R in package com.obnovio because no import names another. They are compile-time
     * constants, and so usable as case labels, only if the matching R.id fields are. If any of
     * them equals a literal above, a switch that lists both would not compile.
     */
    public static final int ction_save = R.id.ction_save;
    public static final int ction_record = R.id.ction_record;
    /**
     * ction_number_txt, ction_number_edit and ction_number_layout sit outside the ascending run,
     * so neither their order here nor the position rule says anything about their values.
     */
    public static final int ction_number_txt = R.id.ction_number_txt;
    public static final int ction_number_edit = R.id.ction_number_edit;
    public static final int ction_number_layout = R.id.ction_number_layout;

    /**
     * The private constructor means no instance exists; the constants are reached through the
     * class name or through the two nested names the screens import them by.
     */
    private ResourceIds() {
    }

    /**
     * Id adds no members and only inherits the static fields. ResourceIds.Id.house_calculate is
     * the same field as ResourceIds.house_calculate, and a static import on demand through Id
     * brings in every constant, including the six from R.id. Its implicit constructor can call the
     * private ResourceIds constructor because Id is declared inside ResourceIds, and final stops
     * any further subclass.
     */
    public static final class Id extends ResourceIds {
    }

    /**
     * IdRes mirrors Id exactly, giving a second name through which the same inherited fields can
     * be written or statically imported. A value read as IdRes.x is always identical to Id.x and
     * ResourceIds.x.
     */
    public static final class IdRes extends ResourceIds {
    }
}
