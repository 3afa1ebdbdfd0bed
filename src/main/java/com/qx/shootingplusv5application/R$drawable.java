/*
 * Maps names in the drawable group to static int ids, one public static int field per name, in a
 * single sorted run. Ids rise as the names rise in character order, with gaps where numbers are
 * skipped. The class holds no logic, and its private constructor leaves static field access as the
 * only way to use it.
 */
package com.qx.shootingplusv5application;

/**
 * Final, so it cannot be subclassed; the fields belong to the class itself and need no instance.
 */
public final class R$drawable {
    /**
     * Like the other id tables, these fields are not final, so they are not compile-time
     * constants: callers read the current value at run time, and switch case labels cannot use
     * them.
     */
    public static int bg_adapter_info_fragment = 0x7f070079;
    public static int bg_base_use = 0x7f07007a;
    public static int bg_comkey_type_setup_top = 0x7f07007b;
    public static int bg_custom_default_name = 0x7f07007c;
    public static int bg_custom_icon = 0x7f07007d;
    public static int bg_custom_radius_4 = 0x7f07007e;
    public static int bg_custom_sf = 0x7f07007f;
    public static int bg_dash_line = 0x7f070080;
    public static int bg_delete_key_container_inner = 0x7f070081;
    public static int bg_delete_key_container_normal = 0x7f070082;
    public static int bg_divider_key_set = 0x7f070083;
    public static int bg_download_preset_input_psw = 0x7f070084;
    public static int bg_faq_item = 0x7f070085;
    public static int bg_function_introduction_details_content = 0x7f070086;
    public static int bg_game_introduce = 0x7f070087;
    public static int bg_game_introduce_play = 0x7f070088;
    public static int bg_guide_bottom_btn = 0x7f070089;
    public static int bg_guide_indicator_normal = 0x7f07008a;
    public static int bg_guide_indicator_selected = 0x7f07008b;
    public static int bg_guide_know = 0x7f07008c;
    public static int bg_guide_last = 0x7f07008d;
    public static int bg_handle_my_preset = 0x7f07008e;
    public static int bg_intelligent_customer = 0x7f07008f;
    /**
     * A name that is a prefix of a longer one sorts first: bg_item_custom_linear_add (0x7f070091)
     * precedes bg_item_custom_linear_add_game (0x7f070092).
     */
    public static int bg_item_custom_grid_add_game = 0x7f070090;
    public static int bg_item_custom_linear_add = 0x7f070091;
    public static int bg_item_custom_linear_add_game = 0x7f070092;
    /**
     * Same rule here: bg_item_dialog is 0x7f070093 and bg_item_dialog_normal is 0x7f070094.
     */
    public static int bg_item_dialog = 0x7f070093;
    public static int bg_item_dialog_normal = 0x7f070094;
    public static int bg_joystick_radius = 0x7f070095;
    public static int bg_key_macro = 0x7f070096;
    public static int bg_key_setting_top = 0x7f070097;
    public static int bg_key_warehouse = 0x7f070098;
    public static int bg_key_warehouse_top = 0x7f070099;
    public static int bg_language_save = 0x7f07009a;
    public static int bg_macro_cancel_btn = 0x7f07009b;
    public static int bg_macro_sure_btn = 0x7f07009c;
    public static int bg_message_item = 0x7f07009d;
    public static int bg_model_help_know = 0x7f07009e;
    public static int bg_new_version = 0x7f07009f;
    public static int bg_new_version_dialog_close = 0x7f0700a0;
    public static int bg_normal_key = 0x7f0700a1;
    public static int bg_preset_download = 0x7f0700a2;
    public static int bg_private_policy_line = 0x7f0700a3;
    public static int bg_recommend_item_share = 0x7f0700a4;
    public static int bg_red_shape = 0x7f0700a5;
    public static int bg_slow_mode = 0x7f0700a6;
    public static int bg_tab_tutorial_problem = 0x7f0700a7;
    public static int bg_tab_tutorial_problem_rv = 0x7f0700a8;
    public static int bg_top_arrow = 0x7f0700a9;
    public static int bg_video_thumb = 0x7f0700aa;
    public static int bg_white_icon = 0x7f0700ab;
    /**
     * Ordering is by whole name, so black_border (0x7f0700ac) follows every bg_ entry, since g
     * precedes l.
     */
    public static int black_border = 0x7f0700ac;
    public static int btn_bg_1a = 0x7f0700ad;
    public static int btn_bg_checked = 0x7f0700ae;
    public static int btn_bg_get_share_preset = 0x7f0700af;
    /**
     * Ids skip here: btn_bg_get_share_preset is 0x7f0700af and check_mode is 0x7f0700b8.
     */
    public static int check_mode = 0x7f0700b8;
    public static int check_state = 0x7f0700b9;
    public static int choice_radius_switch_key_bg = 0x7f0700ba;
    public static int click_hot_item_bg = 0x7f0700bb;
    public static int click_item_bg = 0x7f0700bc;
    public static int cover_preset_check_state = 0x7f0700bd;
    public static int custom_progress_bar = 0x7f0700be;
    /**
     * dialog_bg (0x7f0700c4) precedes dialog_bg_gray (0x7f0700c5), dialog_bg_gray_shape and
     * dialog_bg_gray_shape2, each one step higher.
     */
    public static int dialog_bg = 0x7f0700c4;
    public static int dialog_bg_gray = 0x7f0700c5;
    public static int dialog_bg_gray_shape = 0x7f0700c6;
    public static int dialog_bg_gray_shape2 = 0x7f0700c7;
    public static int dialog_rotation_error_bg = 0x7f0700c8;
    public static int dialog_shadow = 0x7f0700c9;
    public static int float_attribute_title_bg = 0x7f0700cb;
    public static int float_key_animation = 0x7f0700cc;
    public static int float_popwindow_gray_bg = 0x7f0700cd;
    public static int home_connect_tip_animation_small = 0x7f0700ce;
    public static int home_guide_bg = 0x7f0700cf;
    /**
     * Gap before the ic_ entries: home_guide_bg is 0x7f0700cf, ic_dashboard_black_24dp 0x7f0700da.
     */
    public static int ic_dashboard_black_24dp = 0x7f0700da;
    public static int ic_home_black_24dp = 0x7f0700db;
    public static int ic_notifications_black_24dp = 0x7f0700e4;
    public static int item_app_bg = 0x7f0700e7;
    public static int item_dialog_drawable = 0x7f0700e8;
    public static int key_test_progress_left = 0x7f0700e9;
    public static int key_test_progress_right = 0x7f0700ea;
    public static int key_warehouse_rb_selector = 0x7f0700eb;
    public static int list_scroll_bg = 0x7f0700ec;
    /**
     * Another gap: list_scroll_bg is 0x7f0700ec, main_dialog_bg 0x7f0700fc.
     */
    public static int main_dialog_bg = 0x7f0700fc;
    /**
     * my_dialog_bg jumps to 0x7f07012c, well above main_dialog_bg.
     */
    public static int my_dialog_bg = 0x7f07012c;
    public static int new_item_app_bg = 0x7f07012e;
    public static int open_permission_bg = 0x7f07013c;
    public static int page_bg = 0x7f07013d;
    public static int permission_item_bg = 0x7f07013e;
    public static int preset_guide_top_shape = 0x7f07013f;
    public static int progress_bar_trigger_left = 0x7f070140;
    public static int progress_bar_trigger_right = 0x7f070141;
    public static int progress_holo_light = 0x7f070142;
    public static int rb_selector = 0x7f070143;
    public static int rounded_scrollbar = 0x7f070144;
    public static int rounded_scrollbar_scroll = 0x7f070145;
    public static int seekbar_thumb = 0x7f070146;
    public static int seekbar_trigger_layer_center = 0x7f070147;
    public static int seekbar_trigger_progress_left = 0x7f070148;
    public static int seekbar_trigger_progress_right = 0x7f070149;
    public static int shade_bg = 0x7f07014a;
    public static int shape_customer_et = 0x7f07014b;
    public static int shape_loading_bg = 0x7f07014c;
    /**
     * switch_thumb is 0x7f07014f, skipping from shape_loading_bg at 0x7f07014c.
     */
    public static int switch_thumb = 0x7f07014f;
    public static int tab_default = 0x7f070150;
    public static int tab_selected = 0x7f070151;
    public static int tab_selector = 0x7f070152;
    public static int test_key_bg = 0x7f070153;
    public static int test_key_bg_m_normal = 0x7f070154;
    public static int text_cursor_bg = 0x7f070156;
    public static int toast_back = 0x7f070157;
    public static int toast_custom_common_bg = 0x7f070158;
    public static int tutorial_video_play_progress = 0x7f070161;
    public static int tv_under_line_bg = 0x7f070162;
    /**
     * view_attribute_textcolor_selector jumps to 0x7f070181 after tv_under_line_bg at 0x7f070162;
     * window_preset_item_selector below is the highest id in the class.
     */
    public static int view_attribute_textcolor_selector = 0x7f070181;
    public static int window_preset_item_selector = 0x7f070182;

    /**
     * Private constructor stops instantiation; the class adds no methods.
     */
    private R$drawable() {
    }
}
