/*
 * Holds one public static int per named image entry, so other code can pass a single int id
 * instead of a name. The 492 ids are unique and all share the high 16 bits 0x7f0d. Their low 16
 * bits count upward by one from 0x0000 to 0x01ed, with 0x013a and 0x013b left unassigned, and the
 * fields sit in ascending name order. Nothing in the class runs code: it only holds state that
 * callers read. Related images, such as per-model button sets or normal and selected states, are
 * linked only by their names and never by a fixed gap between ids.
 */
package com.qx.shootingplusv5application;

/**
 * The class is final and has no instance state, so it cannot be subclassed and is only read
 * through its static fields. The fields are static but not final, so Java does not treat them as
 * compile-time constants: they cannot be switch case labels, and each reader loads the current
 * value at run time.
 */
public final class R$mipmap {
    /**
     * The private constructor is the only constructor, so outside code cannot create an instance;
     * every member is reached as R$mipmap.name.
     */
    private R$mipmap() {}
    /**
     * The _cn and _en entries are a pair of variants with adjacent ids, 0x7f0d0000 and 0x7f0d0001.
     * Selecting between them by adding 1 to the first id works only while both keep these slots.
     */
    public static int attribute_tips_img_cn = 0x7f0d0000;
    public static int attribute_tips_img_en = 0x7f0d0001;
    /**
     * The bg_ entries take ids 0x7f0d0003 through 0x7f0d0020, one apart and in name order. A new
     * bg_ name placed between two of them would not fit in this run without moving every later id.
     */
    public static int base_usege_logo = 0x7f0d0002;
    public static int bg_down_up = 0x7f0d0003;
    public static int bg_download_preset = 0x7f0d0004;
    public static int bg_game_introduce = 0x7f0d0005;
    public static int bg_guide_title = 0x7f0d0006;
    public static int bg_handle_my_preset = 0x7f0d0007;
    /**
     * The bg_icon_guide_ entries split into _content and _title variants for several guide steps.
     * A step does not always have both: open_guide_banner has only _content, and bg_icon_guide_new
     * has neither suffix. Code that builds a title id from a content id would find nothing for
     * those steps.
     */
    public static int bg_icon_guide_back_home_content = 0x7f0d0008;
    public static int bg_icon_guide_extend_content = 0x7f0d0009;
    public static int bg_icon_guide_extend_title = 0x7f0d000a;
    public static int bg_icon_guide_finish_content = 0x7f0d000b;
    public static int bg_icon_guide_finish_title = 0x7f0d000c;
    public static int bg_icon_guide_new = 0x7f0d000d;
    public static int bg_icon_guide_new_preset_content = 0x7f0d000e;
    public static int bg_icon_guide_new_preset_title = 0x7f0d000f;
    public static int bg_icon_guide_open_guide_banner_content = 0x7f0d0010;
    public static int bg_icon_guide_save_as_preset_content = 0x7f0d0011;
    public static int bg_icon_guide_save_as_preset_title = 0x7f0d0012;
    public static int bg_item_official = 0x7f0d0013;
    public static int bg_item_problem_feedback_selected = 0x7f0d0014;
    public static int bg_key_setting_content = 0x7f0d0015;
    public static int bg_key_setting_top = 0x7f0d0016;
    public static int bg_key_warehouse = 0x7f0d0017;
    public static int bg_key_warehouse_dialog = 0x7f0d0018;
    public static int bg_model_setting_help = 0x7f0d0019;
    public static int bg_new_version_dialog = 0x7f0d001a;
    public static int bg_preset_guide_window = 0x7f0d001b;
    public static int bg_radius_switch = 0x7f0d001c;
    public static int bg_tab_use_problem = 0x7f0d001d;
    public static int bg_tab_use_tutorial = 0x7f0d001e;
    public static int bg_upload_preset = 0x7f0d001f;
    public static int bg_window_game_introduce = 0x7f0d0020;
    /**
     * The four customer_server_ entries are consecutive, 0x7f0d0021 to 0x7f0d0024, and form a
     * self-contained group by name prefix.
     */
    public static int customer_server_arrow = 0x7f0d0021;
    public static int customer_server_back = 0x7f0d0022;
    public static int customer_server_bg = 0x7f0d0023;
    public static int customer_server_logo = 0x7f0d0024;
    /**
     * The dialog_icon_ entries are ordered by name and not by use, so dialog_icon_down
     * (0x7f0d0026) and dialog_icon_up (0x7f0d0029) are three apart, not adjacent.
     */
    public static int dialog_icon_delete_preset = 0x7f0d0025;
    public static int dialog_icon_down = 0x7f0d0026;
    public static int dialog_icon_revise_preset_name = 0x7f0d0027;
    public static int dialog_icon_share_preset = 0x7f0d0028;
    public static int dialog_icon_up = 0x7f0d0029;
    public static int dialog_icon_use_preset = 0x7f0d002a;
    public static int dialog_tips_close = 0x7f0d002b;
    public static int down_arrow_bg = 0x7f0d002c;
    public static int down_mmm = 0x7f0d002d;
    public static int files_icon = 0x7f0d002e;
    /**
     * The float_ entries run from 0x7f0d002f to 0x7f0d0057. Within them, float_key_ names cover
     * several families: joystick binds, macro keys, colored keys and null keys.
     */
    public static int float_bind_sensor_dropdown_ic = 0x7f0d002f;
    public static int float_bind_sensor_pop_bg = 0x7f0d0030;
    public static int float_guide_pause = 0x7f0d0031;
    public static int float_guide_play = 0x7f0d0032;
    public static int float_key_aim_bind_sensor_key = 0x7f0d0033;
    public static int float_key_aim_key = 0x7f0d0034;
    /**
     * The three joystick bind variants _l, _lr and _r sort so that _lr falls between _l and _r,
     * which gives ids 0x7f0d0035, 0x7f0d0036 and 0x7f0d0037.
     */
    public static int float_key_bind_joystick_l = 0x7f0d0035;
    public static int float_key_bind_joystick_lr = 0x7f0d0036;
    public static int float_key_bind_joystick_r = 0x7f0d0037;
    public static int float_key_bind_sensor_key = 0x7f0d0038;
    public static int float_key_blue_1_key = 0x7f0d0039;
    public static int float_key_blue_2_key = 0x7f0d003a;
    public static int float_key_double_use_1 = 0x7f0d003b;
    public static int float_key_double_use_2 = 0x7f0d003c;
    public static int float_key_eye_key = 0x7f0d003d;
    public static int float_key_first_key = 0x7f0d003e;
    public static int float_key_joystick_l = 0x7f0d003f;
    public static int float_key_joystick_r = 0x7f0d0040;
    public static int float_key_left_joy = 0x7f0d0041;
    /**
     * The macro key ids do not follow their numeric suffix from the base name. float_key_macro_key
     * is 0x7f0d0042 and float_key_macro_key_n is 0x7f0d0042 + n for n from 1 to 6; for example,
     * n=4 gives 0x7f0d0046. The _blue run then starts at 0x7f0d0049, so this formula does not
     * apply to it.
     */
    public static int float_key_macro_key = 0x7f0d0042;
    public static int float_key_macro_key_1 = 0x7f0d0043;
    public static int float_key_macro_key_2 = 0x7f0d0044;
    public static int float_key_macro_key_3 = 0x7f0d0045;
    public static int float_key_macro_key_4 = 0x7f0d0046;
    public static int float_key_macro_key_5 = 0x7f0d0047;
    public static int float_key_macro_key_6 = 0x7f0d0048;
    public static int float_key_macro_key_blue = 0x7f0d0049;
    public static int float_key_macro_key_blue_1 = 0x7f0d004a;
    public static int float_key_macro_key_blue_2 = 0x7f0d004b;
    public static int float_key_macro_key_blue_3 = 0x7f0d004c;
    public static int float_key_macro_key_selected = 0x7f0d004d;
    /**
     * The three float_key_macro_top_red_ entries are 0x7f0d004e, 0x7f0d004f and 0x7f0d0050, so
     * red_n is 0x7f0d004d + n for n from 1 to 3.
     */
    public static int float_key_macro_top_red_1 = 0x7f0d004e;
    public static int float_key_macro_top_red_2 = 0x7f0d004f;
    public static int float_key_macro_top_red_3 = 0x7f0d0050;
    /**
     * The null key has three variants, plain, _blue and _sp, at 0x7f0d0051 to 0x7f0d0053. The
     * plain entry comes first because it is a prefix of the other two names.
     */
    public static int float_key_null_key = 0x7f0d0051;
    public static int float_key_null_key_blue = 0x7f0d0052;
    public static int float_key_null_key_sp = 0x7f0d0053;
    public static int float_key_red_1_key = 0x7f0d0054;
    public static int float_key_red_2_key = 0x7f0d0055;
    public static int float_key_right_joy = 0x7f0d0056;
    public static int float_key_turbo_key = 0x7f0d0057;
    public static int home_network_error = 0x7f0d0058;
    /**
     * The ic_custom_ and ic_delete entries are separate names even where the meanings overlap.
     * ic_delete (0x7f0d005d) and icon_delete_key (0x7f0d0095) are distinct ids.
     */
    public static int ic_custom_add_app = 0x7f0d0059;
    public static int ic_custom_delete = 0x7f0d005a;
    public static int ic_custom_rename = 0x7f0d005b;
    public static int ic_custom_share = 0x7f0d005c;
    public static int ic_delete = 0x7f0d005d;
    /**
     * The nine ic_home_guide entries are one apart, so ic_home_guideN equals 0x7f0d005d + N for N
     * from 1 to 9; for example, N=5 gives 0x7f0d0062. A two-digit suffix would sort right after
     * guide1 and break this formula.
     */
    public static int ic_home_guide1 = 0x7f0d005e;
    public static int ic_home_guide2 = 0x7f0d005f;
    public static int ic_home_guide3 = 0x7f0d0060;
    public static int ic_home_guide4 = 0x7f0d0061;
    public static int ic_home_guide5 = 0x7f0d0062;
    public static int ic_home_guide6 = 0x7f0d0063;
    public static int ic_home_guide7 = 0x7f0d0064;
    public static int ic_home_guide8 = 0x7f0d0065;
    public static int ic_home_guide9 = 0x7f0d0066;
    public static int ic_home_guide_add_preset = 0x7f0d0067;
    public static int ic_image = 0x7f0d0068;
    public static int ic_image_picker = 0x7f0d0069;
    /**
     * The four ic_launcher entries, base plus _background, _foreground and _round, take ids
     * 0x7f0d006a to 0x7f0d006d in name order.
     */
    public static int ic_launcher = 0x7f0d006a;
    public static int ic_launcher_background = 0x7f0d006b;
    public static int ic_launcher_foreground = 0x7f0d006c;
    public static int ic_launcher_round = 0x7f0d006d;
    /**
     * The gear mode images exist as separate families per prefix: ic_mode_ has double, s, v and x,
     * while ic_q133_mode_ and ic_q38_mode_ each have p, v and x. The same letter therefore has a
     * different id in each family; for example, v_gear is 0x7f0d0070, 0x7f0d0074 and 0x7f0d0078.
     */
    public static int ic_mode_double_gear = 0x7f0d006e;
    public static int ic_mode_s_gear = 0x7f0d006f;
    public static int ic_mode_v_gear = 0x7f0d0070;
    public static int ic_mode_x_gear = 0x7f0d0071;
    public static int ic_next = 0x7f0d0072;
    public static int ic_q133_mode_p_gear = 0x7f0d0073;
    public static int ic_q133_mode_v_gear = 0x7f0d0074;
    public static int ic_q133_mode_x_gear = 0x7f0d0075;
    public static int ic_q133_trigger_universal_bg = 0x7f0d0076;
    public static int ic_q38_mode_p_gear = 0x7f0d0077;
    public static int ic_q38_mode_v_gear = 0x7f0d0078;
    public static int ic_q38_mode_x_gear = 0x7f0d0079;
    public static int ic_thumb_down = 0x7f0d007a;
    public static int ic_thumb_up = 0x7f0d007b;
    /**
     * ic_trigger_left and ic_trigger_right are adjacent (0x7f0d007c, 0x7f0d007d). The universal
     * background exists both as ic_trigger_universal_bg and as ic_q133_trigger_universal_bg, with
     * different ids.
     */
    public static int ic_trigger_left = 0x7f0d007c;
    public static int ic_trigger_right = 0x7f0d007d;
    public static int ic_trigger_universal_bg = 0x7f0d007e;
    /**
     * The icon_ entries form the largest block, 0x7f0d007f to 0x7f0d0129. Because ordering is by
     * full name, a state pair such as _normal/_selected is adjacent only when no other name sorts
     * between its two members.
     */
    public static int icon_add = 0x7f0d007f;
    public static int icon_all_read = 0x7f0d0080;
    public static int icon_attribute_selected = 0x7f0d0081;
    public static int icon_attribute_selected_line = 0x7f0d0082;
    public static int icon_attribute_unselected = 0x7f0d0083;
    public static int icon_back_app = 0x7f0d0084;
    public static int icon_bg_long = 0x7f0d0085;
    public static int icon_bg_short = 0x7f0d0086;
    /**
     * Each bottom tab has a _normal and a _selected entry with adjacent ids. For example,
     * icon_bottom_tab_device_normal is 0x7f0d0089 and its _selected is 0x7f0d008a, so for these
     * three tabs the selected id is the normal id plus 1.
     */
    public static int icon_bottom_tab_about_normal = 0x7f0d0087;
    public static int icon_bottom_tab_about_selected = 0x7f0d0088;
    public static int icon_bottom_tab_device_normal = 0x7f0d0089;
    public static int icon_bottom_tab_device_selected = 0x7f0d008a;
    public static int icon_bottom_tab_tutorial_normal = 0x7f0d008b;
    public static int icon_bottom_tab_tutorial_selected = 0x7f0d008c;
    public static int icon_cancel = 0x7f0d008d;
    public static int icon_checkbox_checked = 0x7f0d008e;
    public static int icon_checkbox_unchecked = 0x7f0d008f;
    public static int icon_close_full_screen = 0x7f0d0090;
    public static int icon_copy = 0x7f0d0091;
    public static int icon_cover_preset_default = 0x7f0d0092;
    public static int icon_cover_preset_select = 0x7f0d0093;
    public static int icon_default_preset_tutorials = 0x7f0d0094;
    public static int icon_delete_key = 0x7f0d0095;
    public static int icon_device_problem_tutotrial = 0x7f0d0096;
    public static int icon_direct_mode = 0x7f0d0097;
    public static int icon_direction = 0x7f0d0098;
    public static int icon_divider_set_key = 0x7f0d0099;
    public static int icon_download_count = 0x7f0d009a;
    public static int icon_download_preset = 0x7f0d009b;
    public static int icon_enter_full_screen = 0x7f0d009c;
    public static int icon_exit_full_screen = 0x7f0d009d;
    public static int icon_exit_full_video = 0x7f0d009e;
    public static int icon_finger_mode_settings = 0x7f0d009f;
    public static int icon_float_right_default = 0x7f0d00a0;
    public static int icon_float_right_selected = 0x7f0d00a1;
    public static int icon_float_small = 0x7f0d00a2;
    public static int icon_full_video = 0x7f0d00a3;
    public static int icon_game_connect = 0x7f0d00a4;
    public static int icon_game_pad = 0x7f0d00a5;
    public static int icon_helpful_default = 0x7f0d00a6;
    public static int icon_helpful_selected = 0x7f0d00a7;
    public static int icon_hits = 0x7f0d00a8;
    public static int icon_introduce = 0x7f0d00a9;
    public static int icon_joystick_l = 0x7f0d00aa;
    public static int icon_joystick_r1 = 0x7f0d00ab;
    public static int icon_joystick_r2 = 0x7f0d00ac;
    /**
     * For letter keys a, b, x and y, icon_key_x_selected is icon_key_x + 1; for example, a is
     * 0x7f0d00ad and a_selected is 0x7f0d00ae. This does not hold for keys whose names are
     * prefixes of others. icon_key_l is 0x7f0d00b3 but icon_key_l_selected is 0x7f0d00b8, five
     * apart, because l1, l1_selected, l2 and l2_selected sort between them.
     */
    public static int icon_key_a = 0x7f0d00ad;
    public static int icon_key_a_selected = 0x7f0d00ae;
    public static int icon_key_b = 0x7f0d00af;
    public static int icon_key_b_selected = 0x7f0d00b0;
    public static int icon_key_down = 0x7f0d00b1;
    public static int icon_key_down_selected = 0x7f0d00b2;
    public static int icon_key_l = 0x7f0d00b3;
    public static int icon_key_l1 = 0x7f0d00b4;
    public static int icon_key_l1_selected = 0x7f0d00b5;
    public static int icon_key_l2 = 0x7f0d00b6;
    public static int icon_key_l2_selected = 0x7f0d00b7;
    public static int icon_key_l_selected = 0x7f0d00b8;
    /**
     * The lb, lt, rb, rt, m1 to m4, select and start keys each have three variants: base, _select
     * and _selected. These are distinct ids, so the two suffixes cannot be swapped. For example,
     * icon_key_lb_select is 0x7f0d00ba and icon_key_lb_selected is 0x7f0d00bb.
     */
    public static int icon_key_lb = 0x7f0d00b9;
    public static int icon_key_lb_select = 0x7f0d00ba;
    public static int icon_key_lb_selected = 0x7f0d00bb;
    public static int icon_key_left = 0x7f0d00bc;
    public static int icon_key_left_selected = 0x7f0d00bd;
    public static int icon_key_lt = 0x7f0d00be;
    public static int icon_key_lt_select = 0x7f0d00bf;
    public static int icon_key_lt_selected = 0x7f0d00c0;
    /**
     * icon_key_m is 0x7f0d00c1, and icon_key_m_selected is 0x7f0d00ce, thirteen later, because the
     * m1 to m4 families (three entries each, twelve in all) sort between them.
     */
    public static int icon_key_m = 0x7f0d00c1;
    public static int icon_key_m1 = 0x7f0d00c2;
    public static int icon_key_m1_select = 0x7f0d00c3;
    public static int icon_key_m1_selected = 0x7f0d00c4;
    public static int icon_key_m2 = 0x7f0d00c5;
    public static int icon_key_m2_select = 0x7f0d00c6;
    public static int icon_key_m2_selected = 0x7f0d00c7;
    public static int icon_key_m3 = 0x7f0d00c8;
    public static int icon_key_m3_select = 0x7f0d00c9;
    public static int icon_key_m3_selected = 0x7f0d00ca;
    public static int icon_key_m4 = 0x7f0d00cb;
    public static int icon_key_m4_select = 0x7f0d00cc;
    public static int icon_key_m4_selected = 0x7f0d00cd;
    public static int icon_key_m_selected = 0x7f0d00ce;
    public static int icon_key_r = 0x7f0d00cf;
    public static int icon_key_r1 = 0x7f0d00d0;
    public static int icon_key_r1_selected = 0x7f0d00d1;
    public static int icon_key_r2 = 0x7f0d00d2;
    public static int icon_key_r2_selected = 0x7f0d00d3;
    public static int icon_key_r_selected = 0x7f0d00d4;
    public static int icon_key_rb = 0x7f0d00d5;
    public static int icon_key_rb_select = 0x7f0d00d6;
    public static int icon_key_rb_selected = 0x7f0d00d7;
    public static int icon_key_right = 0x7f0d00d8;
    public static int icon_key_right_selected = 0x7f0d00d9;
    /**
     * The rocker has five entries: base, _dot, _select, _select_bg and _selected, at 0x7f0d00da to
     * 0x7f0d00de. Unlike the other keys, the rocker has an extra _dot and a _select_bg variant.
     */
    public static int icon_key_rocker = 0x7f0d00da;
    public static int icon_key_rocker_dot = 0x7f0d00db;
    public static int icon_key_rocker_select = 0x7f0d00dc;
    public static int icon_key_rocker_select_bg = 0x7f0d00dd;
    public static int icon_key_rocker_selected = 0x7f0d00de;
    public static int icon_key_rt = 0x7f0d00df;
    public static int icon_key_rt_select = 0x7f0d00e0;
    public static int icon_key_rt_selected = 0x7f0d00e1;
    public static int icon_key_select = 0x7f0d00e2;
    public static int icon_key_select_select = 0x7f0d00e3;
    public static int icon_key_select_selected = 0x7f0d00e4;
    public static int icon_key_setting_down = 0x7f0d00e5;
    public static int icon_key_setting_up = 0x7f0d00e6;
    public static int icon_key_start = 0x7f0d00e7;
    public static int icon_key_start_select = 0x7f0d00e8;
    public static int icon_key_start_selected = 0x7f0d00e9;
    public static int icon_key_up = 0x7f0d00ea;
    public static int icon_key_up_selected = 0x7f0d00eb;
    /**
     * The three icon_key_warehouse_ entries (create, finish, save_as) are consecutive, at
     * 0x7f0d00ec to 0x7f0d00ee.
     */
    public static int icon_key_warehouse_create = 0x7f0d00ec;
    public static int icon_key_warehouse_finish = 0x7f0d00ed;
    public static int icon_key_warehouse_save_as = 0x7f0d00ee;
    public static int icon_key_x = 0x7f0d00ef;
    public static int icon_key_x_selected = 0x7f0d00f0;
    public static int icon_key_y = 0x7f0d00f1;
    public static int icon_key_y_selected = 0x7f0d00f2;
    public static int icon_language_select = 0x7f0d00f3;
    public static int icon_left = 0x7f0d00f4;
    public static int icon_message_all_del = 0x7f0d00f5;
    public static int icon_model_set_finish = 0x7f0d00f6;
    public static int icon_model_set_help = 0x7f0d00f7;
    public static int icon_no_data = 0x7f0d00f8;
    public static int icon_no_help_default = 0x7f0d00f9;
    public static int icon_no_help_selected = 0x7f0d00fa;
    public static int icon_open_operate_introduce = 0x7f0d00fb;
    public static int icon_preset_back_app = 0x7f0d00fc;
    public static int icon_preset_guide_banner_left = 0x7f0d00fd;
    public static int icon_preset_guide_banner_right = 0x7f0d00fe;
    /**
     * The preset star appears as icon_preset_had_star (0x7f0d00ff) and icon_preset_star
     * (0x7f0d0100). By name order the _had_ variant comes first, so it holds the lower id.
     */
    public static int icon_preset_had_star = 0x7f0d00ff;
    public static int icon_preset_star = 0x7f0d0100;
    public static int icon_preset_transmission_default = 0x7f0d0101;
    public static int icon_preset_transmission_select = 0x7f0d0102;
    public static int icon_problem_tutorial_pause_play = 0x7f0d0103;
    public static int icon_progress_add = 0x7f0d0104;
    public static int icon_progress_minus = 0x7f0d0105;
    public static int icon_progress_thumb = 0x7f0d0106;
    public static int icon_q132_gear_mode = 0x7f0d0107;
    public static int icon_radius_tips = 0x7f0d0108;
    public static int icon_rb_normal = 0x7f0d0109;
    public static int icon_rb_selected = 0x7f0d010a;
    public static int icon_replay_video = 0x7f0d010b;
    public static int icon_right = 0x7f0d010c;
    /**
     * The rocker diagram has a base entry plus per-model entries for q36, q36_pro and q37, at
     * 0x7f0d010d to 0x7f0d0110. A model without its own suffix has no dedicated id here.
     */
    public static int icon_rocker_diagram = 0x7f0d010d;
    public static int icon_rocker_diagram_q36 = 0x7f0d010e;
    public static int icon_rocker_diagram_q36_pro = 0x7f0d010f;
    public static int icon_rocker_diagram_q37 = 0x7f0d0110;
    public static int icon_select = 0x7f0d0111;
    public static int icon_setting = 0x7f0d0112;
    public static int icon_show_problem_list = 0x7f0d0113;
    public static int icon_small_pause_play = 0x7f0d0114;
    public static int icon_small_start_play = 0x7f0d0115;
    public static int icon_square_mode = 0x7f0d0116;
    public static int icon_switch_checked = 0x7f0d0117;
    public static int icon_switch_un_checked = 0x7f0d0118;
    /**
     * The two tab entries, use_problem and use_tutorial, each have _normal then _selected at
     * adjacent ids, so selected = normal + 1 (0x7f0d0119 to 0x7f0d011a, 0x7f0d011b to 0x7f0d011c).
     */
    public static int icon_tab_use_problem_normal = 0x7f0d0119;
    public static int icon_tab_use_problem_selected = 0x7f0d011a;
    public static int icon_tab_use_tutorial_normal = 0x7f0d011b;
    public static int icon_tab_use_tutorial_selected = 0x7f0d011c;
    public static int icon_test_key_add = 0x7f0d011d;
    public static int icon_trigger_lb = 0x7f0d011e;
    public static int icon_trigger_lt = 0x7f0d011f;
    public static int icon_trigger_rb = 0x7f0d0120;
    public static int icon_trigger_rt = 0x7f0d0121;
    /**
     * The tutorial item pairs good/liked and star/stared are adjacent: 0x7f0d0123 and 0x7f0d0124,
     * then 0x7f0d0126 and 0x7f0d0127.
     */
    public static int icon_tutorial_item_comment = 0x7f0d0122;
    public static int icon_tutorial_item_good = 0x7f0d0123;
    public static int icon_tutorial_item_liked = 0x7f0d0124;
    public static int icon_tutorial_item_play = 0x7f0d0125;
    public static int icon_tutorial_item_star = 0x7f0d0126;
    public static int icon_tutorial_item_stared = 0x7f0d0127;
    public static int icon_un_select = 0x7f0d0128;
    public static int icon_upload_preset = 0x7f0d0129;
    public static int icon_video_pause = 0x7f0d012a;
    public static int icon_video_play = 0x7f0d012b;
    /**
     * The item_preset_guide_banner_ entries run 0x7f0d012e to 0x7f0d0135. The open_guide_ steps
     * sort alphabetically, not in any step order, so their ids do not follow a tutorial sequence.
     */
    public static int item_icon_model_help_select = 0x7f0d012c;
    public static int item_icon_right = 0x7f0d012d;
    public static int item_preset_guide_banner_back = 0x7f0d012e;
    public static int item_preset_guide_banner_open_guide_double_click = 0x7f0d012f;
    public static int item_preset_guide_banner_open_guide_extend = 0x7f0d0130;
    public static int item_preset_guide_banner_open_guide_finish = 0x7f0d0131;
    public static int item_preset_guide_banner_open_guide_key_property_click = 0x7f0d0132;
    public static int item_preset_guide_banner_open_guide_new = 0x7f0d0133;
    public static int item_preset_guide_banner_open_guide_window = 0x7f0d0134;
    public static int item_preset_guide_banner_save_as = 0x7f0d0135;
    /**
     * The four key_ direction entries use the prefix key_, not icon_key_, so key_up (0x7f0d0139)
     * and icon_key_up (0x7f0d00ea) are unrelated ids.
     */
    public static int key_down = 0x7f0d0136;
    public static int key_left = 0x7f0d0137;
    public static int key_right = 0x7f0d0138;
    public static int key_up = 0x7f0d0139;
    /**
     * After key_up at 0x7f0d0139, the next id is 0x7f0d013c, so 0x7f0d013a and 0x7f0d013b belong
     * to no field. The five battery status entries are consecutive, so statusN equals 0x7f0d013c +
     * N for N from 0 to 4; for example, N=3 gives 0x7f0d013f. An id computed across this gap from
     * an earlier entry would be off by two.
     */
    public static int main_device_battery_status0 = 0x7f0d013c;
    public static int main_device_battery_status1 = 0x7f0d013d;
    public static int main_device_battery_status2 = 0x7f0d013e;
    public static int main_device_battery_status3 = 0x7f0d013f;
    public static int main_device_battery_status4 = 0x7f0d0140;
    public static int match_title_icon = 0x7f0d0141;
    public static int preset_down_logo = 0x7f0d0142;
    /**
     * Each model prefix (q133, q34, q34b, q36, q37, q38, q39) has its own run of _pre button
     * images, sorted by button name. The same button therefore has a different id in each run:
     * q133_a_pre is 0x7f0d0143 and q34_a_pre is 0x7f0d0155.
     */
    public static int q133_a_pre = 0x7f0d0143;
    public static int q133_b_pre = 0x7f0d0144;
    public static int q133_down_pre = 0x7f0d0145;
    public static int q133_home_pre = 0x7f0d0146;
    public static int q133_l2_pre = 0x7f0d0147;
    public static int q133_l3_pre = 0x7f0d0148;
    public static int q133_l_pre = 0x7f0d0149;
    public static int q133_left_pre = 0x7f0d014a;
    public static int q133_r2_pre = 0x7f0d014b;
    public static int q133_r_pre = 0x7f0d014c;
    public static int q133_right_pre = 0x7f0d014d;
    public static int q133_select_pre = 0x7f0d014e;
    /**
     * Background entries inside each model run sort among the buttons by name, so a run's ids are
     * not all buttons. q133_set_bg at 0x7f0d014f sits between q133_select_pre and q133_start_pre.
     */
    public static int q133_set_bg = 0x7f0d014f;
    public static int q133_start_pre = 0x7f0d0150;
    public static int q133_up_pre = 0x7f0d0151;
    public static int q133_x_pre = 0x7f0d0152;
    public static int q133_y_pre = 0x7f0d0153;
    public static int q133xpv_bg = 0x7f0d0154;
    public static int q34_a_pre = 0x7f0d0155;
    public static int q34_b_pre = 0x7f0d0156;
    public static int q34_down_pre = 0x7f0d0157;
    public static int q34_home_pre = 0x7f0d0158;
    public static int q34_l2_pre = 0x7f0d0159;
    public static int q34_l3_pre = 0x7f0d015a;
    public static int q34_l_pre = 0x7f0d015b;
    public static int q34_left_pre = 0x7f0d015c;
    public static int q34_r2_pre = 0x7f0d015d;
    public static int q34_r_pre = 0x7f0d015e;
    public static int q34_right_pre = 0x7f0d015f;
    public static int q34_select_pre = 0x7f0d0160;
    public static int q34_set_bg = 0x7f0d0161;
    public static int q34_start_pre = 0x7f0d0162;
    public static int q34_up_pre = 0x7f0d0163;
    public static int q34_x_pre = 0x7f0d0164;
    public static int q34_y_pre = 0x7f0d0165;
    /**
     * The q34b run repeats the q34 button names but adds q34b_bg, which sorts between b_pre and
     * down_pre. Matching buttons are therefore 0x12 apart up to b_pre and 0x13 apart from down_pre
     * onward; for example, q34_down_pre is 0x7f0d0157 and q34b_down_pre is 0x7f0d0169.
     */
    public static int q34b_a_pre = 0x7f0d0166;
    public static int q34b_b_pre = 0x7f0d0167;
    public static int q34b_bg = 0x7f0d0168;
    public static int q34b_down_pre = 0x7f0d0169;
    public static int q34b_home_pre = 0x7f0d016a;
    public static int q34b_l2_pre = 0x7f0d016b;
    public static int q34b_l3_pre = 0x7f0d016c;
    public static int q34b_l_pre = 0x7f0d016d;
    public static int q34b_left_pre = 0x7f0d016e;
    public static int q34b_r2_pre = 0x7f0d016f;
    public static int q34b_r_pre = 0x7f0d0170;
    public static int q34b_right_pre = 0x7f0d0171;
    public static int q34b_select_pre = 0x7f0d0172;
    public static int q34b_set_bg = 0x7f0d0173;
    public static int q34b_start_pre = 0x7f0d0174;
    public static int q34b_up_pre = 0x7f0d0175;
    public static int q34b_x_pre = 0x7f0d0176;
    public static int q34b_y_pre = 0x7f0d0177;
    /**
     * q34p2, q34u2, q34u and q34x have only a background, plus (for q34u2) home, l4, r4, select
     * and start. These variants have no full button set of their own here.
     */
    public static int q34p2_bg = 0x7f0d0178;
    public static int q34u2_bg = 0x7f0d0179;
    public static int q34u2_home_pre = 0x7f0d017a;
    public static int q34u2_l4_pre = 0x7f0d017b;
    public static int q34u2_r4_pre = 0x7f0d017c;
    public static int q34u2_select_pre = 0x7f0d017d;
    public static int q34u2_start_pre = 0x7f0d017e;
    public static int q34u_bg = 0x7f0d017f;
    public static int q34x_bg = 0x7f0d0180;
    /**
     * The q36 run has _default entries only for home and select, and a q36_pro_ subset limited to
     * the d-pad, select and start. Any other q36 pro button falls back to what code chooses
     * outside this class.
     */
    public static int q36_a_pre = 0x7f0d0181;
    public static int q36_b_pre = 0x7f0d0182;
    public static int q36_bg = 0x7f0d0183;
    public static int q36_down_pre = 0x7f0d0184;
    public static int q36_home_default = 0x7f0d0185;
    public static int q36_home_pre = 0x7f0d0186;
    public static int q36_l2_pre = 0x7f0d0187;
    public static int q36_l_pre = 0x7f0d0188;
    public static int q36_left_pre = 0x7f0d0189;
    public static int q36_pro_bg = 0x7f0d018a;
    public static int q36_pro_down_pre = 0x7f0d018b;
    public static int q36_pro_left_pre = 0x7f0d018c;
    public static int q36_pro_right_pre = 0x7f0d018d;
    public static int q36_pro_select_pre = 0x7f0d018e;
    public static int q36_pro_start_pre = 0x7f0d018f;
    public static int q36_pro_up_pre = 0x7f0d0190;
    public static int q36_r2_pre = 0x7f0d0191;
    public static int q36_r_pre = 0x7f0d0192;
    public static int q36_right_pre = 0x7f0d0193;
    public static int q36_select_default = 0x7f0d0194;
    public static int q36_select_pre = 0x7f0d0195;
    public static int q36_start_pre = 0x7f0d0196;
    public static int q36_up_pre = 0x7f0d0197;
    public static int q36_x_pre = 0x7f0d0198;
    public static int q36_y_pre = 0x7f0d0199;
    public static int q37_a_pre = 0x7f0d019a;
    public static int q37_b_pre = 0x7f0d019b;
    public static int q37_down_pre = 0x7f0d019c;
    public static int q37_home_pre = 0x7f0d019d;
    public static int q37_l2_pre = 0x7f0d019e;
    public static int q37_l3_pre = 0x7f0d019f;
    public static int q37_l_pre = 0x7f0d01a0;
    public static int q37_left_pre = 0x7f0d01a1;
    /**
     * The q37_pro_ run sits inside the q37 run because q37_pro sorts before q37_r2. It includes
     * two background pairs, pa/pa_set and pb/pb_set, at 0x7f0d01aa to 0x7f0d01ad.
     */
    public static int q37_pro_a_pre = 0x7f0d01a2;
    public static int q37_pro_b_pre = 0x7f0d01a3;
    public static int q37_pro_down_pre = 0x7f0d01a4;
    public static int q37_pro_home_pre = 0x7f0d01a5;
    public static int q37_pro_l2_pre = 0x7f0d01a6;
    public static int q37_pro_l3_pre = 0x7f0d01a7;
    public static int q37_pro_l_pre = 0x7f0d01a8;
    public static int q37_pro_left_pre = 0x7f0d01a9;
    public static int q37_pro_pa_bg = 0x7f0d01aa;
    public static int q37_pro_pa_set_bg = 0x7f0d01ab;
    public static int q37_pro_pb_bg = 0x7f0d01ac;
    public static int q37_pro_pb_set_bg = 0x7f0d01ad;
    public static int q37_pro_r2_pre = 0x7f0d01ae;
    public static int q37_pro_r_pre = 0x7f0d01af;
    public static int q37_pro_right_pre = 0x7f0d01b0;
    public static int q37_pro_select_pre = 0x7f0d01b1;
    public static int q37_pro_start_pre = 0x7f0d01b2;
    public static int q37_pro_up_pre = 0x7f0d01b3;
    public static int q37_pro_x_pre = 0x7f0d01b4;
    public static int q37_pro_y_pre = 0x7f0d01b5;
    public static int q37_r2_pre = 0x7f0d01b6;
    public static int q37_r_pre = 0x7f0d01b7;
    public static int q37_right_pre = 0x7f0d01b8;
    public static int q37_select_pre = 0x7f0d01b9;
    public static int q37_start_pre = 0x7f0d01ba;
    public static int q37_up_pre = 0x7f0d01bb;
    public static int q37_x_pre = 0x7f0d01bc;
    public static int q37_xdv_bg = 0x7f0d01bd;
    public static int q37_xsp_bg = 0x7f0d01be;
    public static int q37_y_pre = 0x7f0d01bf;
    public static int q38_a_pre = 0x7f0d01c0;
    public static int q38_b_pre = 0x7f0d01c1;
    public static int q38_down_pre = 0x7f0d01c2;
    public static int q38_home_pre = 0x7f0d01c3;
    public static int q38_l2_pre = 0x7f0d01c4;
    public static int q38_l3_pre = 0x7f0d01c5;
    public static int q38_l_pre = 0x7f0d01c6;
    public static int q38_left_pre = 0x7f0d01c7;
    public static int q38_r2_pre = 0x7f0d01c8;
    public static int q38_r_pre = 0x7f0d01c9;
    public static int q38_right_pre = 0x7f0d01ca;
    public static int q38_select_pre = 0x7f0d01cb;
    public static int q38_start_pre = 0x7f0d01cc;
    public static int q38_up_pre = 0x7f0d01cd;
    public static int q38_x_pre = 0x7f0d01ce;
    /**
     * q38_xsp_bg and q38_xsp_set_bg are adjacent (0x7f0d01cf, 0x7f0d01d0). The q37 run has
     * q37_xsp_bg but no matching _set_bg.
     */
    public static int q38_xsp_bg = 0x7f0d01cf;
    public static int q38_xsp_set_bg = 0x7f0d01d0;
    public static int q38_y_pre = 0x7f0d01d1;
    public static int q39_a_pre = 0x7f0d01d2;
    public static int q39_b_pre = 0x7f0d01d3;
    public static int q39_bg = 0x7f0d01d4;
    public static int q39_down_pre = 0x7f0d01d5;
    public static int q39_home_pre = 0x7f0d01d6;
    public static int q39_l2_pre = 0x7f0d01d7;
    public static int q39_l_pre = 0x7f0d01d8;
    public static int q39_left_pre = 0x7f0d01d9;
    /**
     * The q39 run uses q39_pro_l3_pre for L3 rather than q39_l3_pre; no plain q39_l3_pre exists
     * here.
     */
    public static int q39_pro_l3_pre = 0x7f0d01da;
    public static int q39_r2_pre = 0x7f0d01db;
    public static int q39_r_pre = 0x7f0d01dc;
    public static int q39_right_pre = 0x7f0d01dd;
    public static int q39_select_pre = 0x7f0d01de;
    public static int q39_set_bg = 0x7f0d01df;
    public static int q39_start_pre = 0x7f0d01e0;
    public static int q39_up_pre = 0x7f0d01e1;
    public static int q39_x_pre = 0x7f0d01e2;
    public static int q39_y_pre = 0x7f0d01e3;
    /**
     * The dead band background exists only with the q36 suffix, at 0x7f0d01e4.
     */
    public static int rocker_dead_band_bg_q36 = 0x7f0d01e4;
    public static int small_basic_usage = 0x7f0d01e5;
    public static int small_preset_download = 0x7f0d01e6;
    public static int smart_logo = 0x7f0d01e7;
    public static int test_key_m_normal = 0x7f0d01e8;
    public static int test_key_m_select = 0x7f0d01e9;
    public static int thumb_default_bg = 0x7f0d01ea;
    public static int tutorial_top_bg = 0x7f0d01eb;
    public static int warning_icon = 0x7f0d01ec;
    /**
     * welcome_bg holds the highest id, 0x7f0d01ed. With the two unassigned slots, the 0x0000 to
     * 0x01ed range (494 values) yields exactly the 492 fields declared.
     */
    public static int welcome_bg = 0x7f0d01ed;
}
