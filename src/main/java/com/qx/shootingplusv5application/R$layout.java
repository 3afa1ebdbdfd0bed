/*
 * Maps layout names to Android resource IDs, each held in a public static int field, so code can
 * name a layout through a field rather than a raw number. Nothing here runs or computes; the class
 * only stores values. Fields are ordered by the ASCII order of their names, and in this class the
 * values rise with that order, though not always by one. The fields are not final, so Java does
 * not treat them as compile-time constants: they cannot be switch case labels, and any read sees
 * whatever the field holds at that moment.
 */
package com.qx.shootingplusv5application;

/**
 * Final, with only static members and a private constructor, so it can be neither subclassed nor
 * instantiated and serves only as a named holder for the IDs below.
 */
public final class R$layout {
    /**
     * This is the first and smallest value in the class, and each following name in this run adds
     * one, so activity_adapter on the next line is 2131427357.
     */
    public static int activity_about_app = 2131427356;

    public static int activity_adapter = 2131427357;

    public static int activity_adapter_item = 2131427358;

    public static int activity_add_game = 2131427359;

    public static int activity_advanced_settings = 2131427360;

    public static int activity_app_installed = 2131427361;

    public static int activity_basic_usage_guide = 2131427362;

    public static int activity_common_problem = 2131427363;

    public static int activity_connection_mode = 2131427364;

    public static int activity_device_info = 2131427365;

    public static int activity_direction_attribute = 2131427366;

    public static int activity_download_preset = 2131427367;

    public static int activity_firmware_upgrade = 2131427368;

    /**
     * The firmware upgrade names show the ASCII ordering: activity_firmware_upgrade766
     * (2131427369) and activity_firmware_upgrade769 (2131427370) come before
     * activity_firmware_upgrade_763 (2131427371), because digit characters sort ahead of the
     * underscore even though 763 is the smaller number.
     */
    public static int activity_firmware_upgrade766 = 2131427369;

    public static int activity_firmware_upgrade769 = 2131427370;

    public static int activity_firmware_upgrade_763 = 2131427371;

    public static int activity_fullscreen = 2131427372;

    public static int activity_function_introduction = 2131427373;

    public static int activity_function_introduction_details = 2131427374;

    public static int activity_hardware_setup = 2131427375;

    public static int activity_intelligent_customer = 2131427376;

    public static int activity_key_test = 2131427377;

    public static int activity_key_test_by_design = 2131427378;

    public static int activity_language_select = 2131427379;

    public static int activity_main = 2131427380;

    public static int activity_mode_settings = 2131427381;

    public static int activity_mode_switch_setting = 2131427382;

    public static int activity_model_help = 2131427383;

    public static int activity_network_setting = 2131427384;

    public static int activity_permission_request = 2131427385;

    public static int activity_preset_download_guide = 2131427386;

    public static int activity_preset_transmission = 2131427387;

    public static int activity_privacy_policy = 2131427388;

    public static int activity_problem_feedback = 2131427389;

    public static int activity_problem_tutorial = 2131427390;

    public static int activity_problem_tutorial_details = 2131427391;

    public static int activity_problem_tutorial_search_layout = 2131427392;

    public static int activity_screen_adapter_setting = 2131427393;

    public static int activity_screen_adapter_setting_new = 2131427394;

    /**
     * A name that is a prefix of another sorts first, so activity_screen_adapter_setting_new takes
     * 2131427394 and this longer name takes the next value, 2131427395.
     */
    public static int activity_screen_adapter_setting_new1 = 2131427395;

    public static int activity_test_firmware_upgrade = 2131427396;

    public static int activity_upload_preset = 2131427397;

    public static int activity_web_layout = 2131427398;

    public static int add_sub_window_dialog_layout = 2131427399;

    public static int auxiliary_mode_list_items = 2131427400;

    /**
     * This value is 2131427402 and the field above holds 2131427400, but no field in this class
     * holds 2131427401, so adding one to an ID does not always give the ID of the next field.
     */
    public static int checking_dialog = 2131427402;

    public static int comkey_motor_type_setup_layout = 2131427403;

    /**
     * Another gap: the field above is 2131427403 and this one is 2131427405.
     */
    public static int custom_seekbar_add_sub = 2131427405;

    public static int custom_tab = 2131427406;

    public static int custom_video_player_layout = 2131427407;

    /**
     * Its value 2131427423 is 16 above 2131427407 on the field before it, and the dialog_ run that
     * follows climbs by one again up to 2131427461.
     */
    public static int dialg_generate_share_code = 2131427423;

    public static int dialog_aimkey_or_bind_sensor_tips = 2131427424;

    public static int dialog_app_new_version_layout = 2131427425;

    public static int dialog_app_version_layout = 2131427426;

    public static int dialog_associated_with_preset = 2131427427;

    public static int dialog_bind_sensor_view = 2131427428;

    public static int dialog_change_model_tips = 2131427429;

    public static int dialog_check_screen_projection_status = 2131427430;

    public static int dialog_connect_log = 2131427431;

    public static int dialog_covered_save_as_tips = 2131427432;

    public static int dialog_error_log_upload = 2131427433;

    public static int dialog_firmware_upgrade_failed_layout = 2131427434;

    public static int dialog_fw_update_hint = 2131427435;

    public static int dialog_fw_update_tips = 2131427436;

    public static int dialog_hint = 2131427437;

    public static int dialog_input = 2131427438;

    public static int dialog_input_screen_msg = 2131427439;

    public static int dialog_input_upload_preset = 2131427440;

    public static int dialog_loading = 2131427441;

    public static int dialog_menu_item = 2131427442;

    public static int dialog_mode_settings_list = 2131427443;

    public static int dialog_mode_switch = 2131427444;

    public static int dialog_model_help_guide = 2131427445;

    public static int dialog_mtk_chip_no_work = 2131427446;

    public static int dialog_permission_description = 2131427447;

    public static int dialog_permission_guide = 2131427448;

    public static int dialog_policy_hint = 2131427449;

    public static int dialog_preinstall = 2131427450;

    public static int dialog_press_gun_view = 2131427451;

    public static int dialog_rotation_listener = 2131427452;

    public static int dialog_switch_connect_mode = 2131427453;

    public static int dialog_switch_connect_mode_new = 2131427454;

    public static int dialog_switch_to_engine = 2131427455;

    public static int dialog_take_photo = 2131427456;

    public static int dialog_test_upload_preset = 2131427457;

    public static int dialog_tips = 2131427458;

    public static int dialog_unassociated_with_preset_tutorial_layout = 2131427459;

    public static int dialog_upload_preset_success = 2131427460;

    public static int dialog_video_tutorial_tips = 2131427461;

    /**
     * At 2131427462, this continues directly from the last dialog_ field at 2131427461.
     */
    public static int download_app_file_dialog = 2131427462;

    public static int float_bind_sensor_pop_list_layout = 2131427463;

    public static int float_key_setting_layout = 2131427464;

    public static int float_key_setting_layout_content = 2131427465;

    public static int float_key_setting_vertical_layout = 2131427466;

    public static int float_key_view = 2131427467;

    public static int float_setup_property_item = 2131427468;

    public static int float_window_setting_dialog = 2131427469;

    public static int float_window_small = 2131427470;

    /**
     * float_window_small ends at 2131427470 and this field continues with 2131427471, so the float
     * and fragment runs leave no gap between them.
     */
    public static int fragment_about = 2131427471;

    public static int fragment_adapter_info = 2131427472;

    public static int fragment_custom = 2131427473;

    public static int fragment_device = 2131427474;

    public static int fragment_faq = 2131427475;

    public static int fragment_lighting_setting = 2131427476;

    public static int fragment_more_config = 2131427477;

    public static int fragment_motor_settings = 2131427478;

    public static int fragment_preset_tutorial = 2131427479;

    public static int fragment_problem_tutorial = 2131427480;

    public static int fragment_recommend = 2131427481;

    public static int fragment_rocker_calibration = 2131427482;

    public static int fragment_rocker_deadband = 2131427483;

    public static int fragment_trigger_deadband = 2131427484;

    public static int fragment_tutorial = 2131427485;

    public static int fragment_tutorial_new = 2131427486;

    public static int game_introduction_video_player_layout = 2131427487;

    public static int gp_indicator_main = 2131427488;

    /**
     * This holds 2131427489, and its vertical counterpart on the next line holds 2131427490,
     * because the longer name extends this one and so sorts right after it.
     */
    public static int gpjoysticksetupdialog = 2131427489;

    public static int gpjoysticksetupdialog_vertical = 2131427490;

    public static int gppopup_macro_setup = 2131427491;

    public static int handleview_layout = 2131427492;

    /**
     * handleview_layout above is 2131427492 and this is 2131427495, a jump of three; the item_
     * fields that follow then rise by one through 2131427546.
     */
    public static int item_adapter_info_title = 2131427495;

    public static int item_app_help_hot_layout = 2131427496;

    public static int item_app_installed_layout = 2131427497;

    public static int item_custom_grid_add_game_layout = 2131427498;

    public static int item_custom_layout = 2131427499;

    public static int item_custom_linear_add_game_layout = 2131427500;

    public static int item_customer_hot_layout = 2131427501;

    public static int item_customer_hot_new_layout = 2131427502;

    public static int item_device_info = 2131427503;

    public static int item_dialog = 2131427504;

    public static int item_dialog_cover_custom_preset = 2131427505;

    public static int item_direction_attribute = 2131427506;

    public static int item_function_introduction_layout = 2131427507;

    public static int item_grid_layout = 2131427508;

    public static int item_hardware_setup = 2131427509;

    public static int item_hot_layout = 2131427510;

    public static int item_image = 2131427511;

    public static int item_key_warehouse_left_layout = 2131427512;

    public static int item_key_warehouse_my_preset_layout = 2131427513;

    public static int item_key_warehouse_my_preset_right_layout = 2131427514;

    public static int item_key_warehouse_official_preset_layout = 2131427515;

    public static int item_language_layout = 2131427516;

    public static int item_macro_key_layout = 2131427517;

    public static int item_message_arrived = 2131427518;

    public static int item_message_arrived_about = 2131427519;

    public static int item_message_default = 2131427520;

    public static int item_message_failed = 2131427521;

    public static int item_message_gzh = 2131427522;

    public static int item_message_send = 2131427523;

    public static int item_message_tips = 2131427524;

    public static int item_message_tutorial_about = 2131427525;

    public static int item_mode_gear = 2131427526;

    public static int item_mode_help_layout = 2131427527;

    public static int item_mode_setting_list_layout = 2131427528;

    public static int item_new_content_layout = 2131427529;

    public static int item_new_match_title_layout = 2131427530;

    public static int item_permission_request = 2131427531;

    public static int item_preset_guide_banner_layout = 2131427532;

    public static int item_preset_transmission = 2131427533;

    public static int item_preset_tutorial_layout = 2131427534;

    public static int item_problem_tutorial = 2131427535;

    public static int item_problem_type = 2131427536;

    public static int item_recommend_add_game_layout = 2131427537;

    public static int item_recommend_layout = 2131427538;

    public static int item_relate_layout = 2131427539;

    public static int item_screen_adapter_new_setting = 2131427540;

    public static int item_screen_adapter_setting = 2131427541;

    public static int item_setting_layout = 2131427542;

    public static int item_test_upload_preset = 2131427543;

    public static int item_tutorial_by_type = 2131427544;

    public static int item_tutorial_gird_layout = 2131427545;

    public static int item_tutorial_list_layout = 2131427546;

    /**
     * This shares its tail with item_key_warehouse_my_preset_right_layout (2131427514) but is a
     * separate field with its own value, 2131427547, so the two IDs are not interchangeable.
     */
    public static int key_warehouse_my_preset_right_layout = 2131427547;

    /**
     * The three king_ names share their remaining wording with the three float_key_setting names
     * at 2131427464 to 2131427466, but they hold their own values, 2131427548 to 2131427550.
     */
    public static int king_float_key_setting_layout = 2131427548;

    public static int king_float_key_setting_layout_content = 2131427549;

    public static int king_float_key_setting_vertical_layout = 2131427550;

    public static int layout_all_read_public_header = 2131427551;

    public static int layout_device_info_dialog = 2131427552;

    public static int layout_empty_view = 2131427553;

    public static int layout_get_share_preset_window = 2131427554;

    public static int layout_inteligent_customer_header = 2131427555;

    public static int layout_key_warehouse = 2131427556;

    public static int layout_preset_transmission_public_header = 2131427557;

    public static int layout_public_header = 2131427558;

    /**
     * The value jumps from 2131427558 to 2131427579, a gap of 21 and the largest between
     * neighbours up to this point.
     */
    public static int mode_select_list_layout = 2131427579;

    /**
     * As with the screen adapter names, the prefix mode_select_list_layout sorts first, and this
     * name takes the next value, 2131427580.
     */
    public static int mode_select_list_layout1 = 2131427580;

    /**
     * The value jumps by 33, from 2131427580 to 2131427613, the widest step between two
     * neighbouring fields in this class.
     */
    public static int multi_usage_macro_setup_layout = 2131427613;

    public static int my_custom_dialog = 2131427614;

    public static int my_progress_dialog1 = 2131427615;

    public static int new_dialog_loading = 2131427616;

    /**
     * The values resume at 2131427623 after new_dialog_loading at 2131427616, a gap of seven.
     */
    public static int popuw_content_top_arrow_layout = 2131427623;

    public static int popuw_listview_item2 = 2131427624;

    public static int problem_tutorial_tab = 2131427625;

    public static int problem_tutorial_video_player_layout = 2131427626;

    public static int savedialog2 = 2131427627;

    /**
     * savedialog2 is 2131427627 and this is 2131427631; no field here holds the values in between.
     */
    public static int setup_main = 2131427631;

    public static int slow_mode_key_view_list_items = 2131427632;

    /**
     * This is four above slow_mode_key_view_list_items, which holds 2131427632.
     */
    public static int test_key_handleview_layout = 2131427636;

    public static int toast_custom_common_layout = 2131427637;

    public static int toast_layout = 2131427638;

    public static int trigger_bg_frame_left_layout = 2131427639;

    public static int trigger_q133_bg_frame_left_layout = 2131427640;

    /**
     * This rises by three from 2131427640, the value of trigger_q133_bg_frame_left_layout.
     */
    public static int tutorial_custom_tab = 2131427643;

    public static int unused_com_key_view_list_items = 2131427644;

    public static int unused_key_list_layout = 2131427645;

    public static int unused_key_view_list_items = 2131427646;

    public static int user_unauthorized_dialog = 2131427647;

    /**
     * The nine view_guide fields run without gaps from 2131427656 to 2131427664, so for N from 1
     * to 9 view_guideN holds 2131427655 plus N; view_guide5, for example, is 2131427660.
     */
    public static int view_guide1 = 2131427656;

    public static int view_guide2 = 2131427657;

    public static int view_guide3 = 2131427658;

    public static int view_guide4 = 2131427659;

    public static int view_guide5 = 2131427660;

    public static int view_guide6 = 2131427661;

    public static int view_guide7 = 2131427662;

    public static int view_guide8 = 2131427663;

    public static int view_guide9 = 2131427664;

    /**
     * The window_ run picks up straight after view_guide9 at 2131427664 and climbs by one through
     * all 17 fields to 2131427681, the largest value in the class.
     */
    public static int window_cancel_preset = 2131427665;

    public static int window_choice_radius_switch_key = 2131427666;

    public static int window_delete_my_preset = 2131427667;

    public static int window_float = 2131427668;

    public static int window_game_introduce_layout = 2131427669;

    /**
     * This sorts after window_game_introduce_layout because that shorter name is its prefix, and
     * before window_game_introduce_vertical_layout because 'l' precedes 'v'.
     */
    public static int window_game_introduce_layout_new = 2131427670;

    public static int window_game_introduce_vertical_layout = 2131427671;

    public static int window_hot_list = 2131427672;

    public static int window_macro_setup = 2131427673;

    public static int window_permission_purpose = 2131427674;

    public static int window_preset_guide_layout = 2131427675;

    public static int window_preset_image_text_guide_layout = 2131427676;

    public static int window_problem_type = 2131427677;

    public static int window_revise_preset = 2131427678;

    public static int window_save_as_preset = 2131427679;

    public static int window_share_my_preset = 2131427680;

    public static int window_test_upload_preset = 2131427681;

    /**
     * Private and empty, so no code outside the class can create an instance, which leaves the
     * static fields as the only members to use.
     */
    private R$layout() {}
}
