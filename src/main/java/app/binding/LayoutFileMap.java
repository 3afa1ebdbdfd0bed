/*
 * Turns a string key into a layout resource id from `R.layout`. Each key is "layout/" plus the
 * name of the `R.layout` field stored as its value, plus "_0". The static initializer fills the
 * table once, when the class is first used. Callers then read it through `layoutIds.get`, which
 * returns null for any key that is not listed.
 */
package app.binding;

import com.qx.shootingplusv5application.R;

import java.util.HashMap;

/**
 * Declared abstract with only static members, so it is used through `layoutIds` and never
 * instantiated.
 */
public abstract class LayoutFileMap {
  /**
   * 125 is exactly the number of entries added below. `HashMap` rounds that capacity up to a
   * 128-slot table with a resize threshold of 96 at the default 0.75 load factor, so the table
   * grows once while being filled.
   */
  public static final HashMap<String, Integer> layoutIds = new HashMap<>(125);
  static {
    // Worked example of the key rule: "layout/activity_about_app_0" maps to
    // `R.layout.activity_about_app`. A lookup of "layout/activity_about_app" without the "_0"
    // suffix returns null.
    layoutIds.put("layout/activity_about_app_0", R.layout.activity_about_app);
    layoutIds.put("layout/activity_adapter_0", R.layout.activity_adapter);
    layoutIds.put("layout/activity_add_game_0", R.layout.activity_add_game);
    layoutIds.put("layout/activity_advanced_settings_0", R.layout.activity_advanced_settings);
    layoutIds.put("layout/activity_app_installed_0", R.layout.activity_app_installed);
    layoutIds.put("layout/activity_basic_usage_guide_0", R.layout.activity_basic_usage_guide);
    layoutIds.put("layout/activity_common_problem_0", R.layout.activity_common_problem);
    layoutIds.put("layout/activity_connection_mode_0", R.layout.activity_connection_mode);
    layoutIds.put("layout/activity_device_info_0", R.layout.activity_device_info);
    layoutIds.put("layout/activity_direction_attribute_0", R.layout.activity_direction_attribute);
    layoutIds.put("layout/activity_download_preset_0", R.layout.activity_download_preset);
    layoutIds.put("layout/activity_firmware_upgrade_0", R.layout.activity_firmware_upgrade);
    // Here and on the next two lines, the digits are part of the name.
    // "activity_firmware_upgrade766_0" and "activity_firmware_upgrade_763_0" are different keys,
    // so a lookup must match the underscore placement exactly.
    layoutIds.put("layout/activity_firmware_upgrade766_0", R.layout.activity_firmware_upgrade766);
    layoutIds.put("layout/activity_firmware_upgrade769_0", R.layout.activity_firmware_upgrade769);
    layoutIds.put("layout/activity_firmware_upgrade_763_0", R.layout.activity_firmware_upgrade_763);
    // `activity_fullscreen` follows the same rule: its key is "layout/activity_fullscreen_0".
    layoutIds.put("layout/activity_fullscreen_0", R.layout.activity_fullscreen);
    layoutIds.put("layout/activity_function_introduction_0", R.layout.activity_function_introduction);
    layoutIds.put("layout/activity_function_introduction_details_0", R.layout.activity_function_introduction_details);
    layoutIds.put("layout/activity_hardware_setup_0", R.layout.activity_hardware_setup);
    // Spelled "intelligent" here, while the header entry further down is spelled "inteligent". The
    // two keys are unrelated strings, and each must be looked up with its own spelling.
    layoutIds.put("layout/activity_intelligent_customer_0", R.layout.activity_intelligent_customer);
    layoutIds.put("layout/activity_key_test_0", R.layout.activity_key_test);
    layoutIds.put("layout/activity_key_test_by_design_0", R.layout.activity_key_test_by_design);
    layoutIds.put("layout/activity_language_select_0", R.layout.activity_language_select);
    layoutIds.put("layout/activity_main_0", R.layout.activity_main);
    layoutIds.put("layout/activity_mode_settings_0", R.layout.activity_mode_settings);
    layoutIds.put("layout/activity_mode_switch_setting_0", R.layout.activity_mode_switch_setting);
    layoutIds.put("layout/activity_model_help_0", R.layout.activity_model_help);
    layoutIds.put("layout/activity_network_setting_0", R.layout.activity_network_setting);
    layoutIds.put("layout/activity_permission_request_0", R.layout.activity_permission_request);
    layoutIds.put("layout/activity_preset_download_guide_0", R.layout.activity_preset_download_guide);
    layoutIds.put("layout/activity_preset_transmission_0", R.layout.activity_preset_transmission);
    layoutIds.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
    layoutIds.put("layout/activity_problem_feedback_0", R.layout.activity_problem_feedback);
    layoutIds.put("layout/activity_problem_tutorial_0", R.layout.activity_problem_tutorial);
    layoutIds.put("layout/activity_problem_tutorial_details_0", R.layout.activity_problem_tutorial_details);
    layoutIds.put("layout/activity_problem_tutorial_search_layout_0", R.layout.activity_problem_tutorial_search_layout);
    // This line and the next two are three separate entries. "_new" and "_new1" are distinct keys,
    // each bound to its own `R.layout` field.
    layoutIds.put("layout/activity_screen_adapter_setting_0", R.layout.activity_screen_adapter_setting);
    layoutIds.put("layout/activity_screen_adapter_setting_new_0", R.layout.activity_screen_adapter_setting_new);
    layoutIds.put("layout/activity_screen_adapter_setting_new1_0", R.layout.activity_screen_adapter_setting_new1);
    layoutIds.put("layout/activity_test_firmware_upgrade_0", R.layout.activity_test_firmware_upgrade);
    layoutIds.put("layout/activity_upload_preset_0", R.layout.activity_upload_preset);
    layoutIds.put("layout/activity_web_layout_0", R.layout.activity_web_layout);
    // `comkey_motor_type_setup_layout` is the only name here with the "comkey_" prefix. It still
    // follows the same "layout/<name>_0" key rule.
    layoutIds.put("layout/comkey_motor_type_setup_layout_0", R.layout.comkey_motor_type_setup_layout);
    // The key uses the same spelling as the resource, "dialg_". Looking up
    // "layout/dialog_generate_share_code_0" would return null.
    layoutIds.put("layout/dialg_generate_share_code_0", R.layout.dialg_generate_share_code);
    // The entries starting with "dialog_" run from here to the `dialog_video_tutorial_tips` entry.
    layoutIds.put("layout/dialog_aimkey_or_bind_sensor_tips_0", R.layout.dialog_aimkey_or_bind_sensor_tips);
    layoutIds.put("layout/dialog_app_new_version_layout_0", R.layout.dialog_app_new_version_layout);
    layoutIds.put("layout/dialog_app_version_layout_0", R.layout.dialog_app_version_layout);
    layoutIds.put("layout/dialog_associated_with_preset_0", R.layout.dialog_associated_with_preset);
    layoutIds.put("layout/dialog_bind_sensor_view_0", R.layout.dialog_bind_sensor_view);
    layoutIds.put("layout/dialog_change_model_tips_0", R.layout.dialog_change_model_tips);
    layoutIds.put("layout/dialog_check_screen_projection_status_0", R.layout.dialog_check_screen_projection_status);
    layoutIds.put("layout/dialog_connect_log_0", R.layout.dialog_connect_log);
    layoutIds.put("layout/dialog_covered_save_as_tips_0", R.layout.dialog_covered_save_as_tips);
    layoutIds.put("layout/dialog_error_log_upload_0", R.layout.dialog_error_log_upload);
    layoutIds.put("layout/dialog_firmware_upgrade_failed_layout_0", R.layout.dialog_firmware_upgrade_failed_layout);
    layoutIds.put("layout/dialog_fw_update_hint_0", R.layout.dialog_fw_update_hint);
    layoutIds.put("layout/dialog_fw_update_tips_0", R.layout.dialog_fw_update_tips);
    layoutIds.put("layout/dialog_hint_0", R.layout.dialog_hint);
    layoutIds.put("layout/dialog_input_0", R.layout.dialog_input);
    layoutIds.put("layout/dialog_input_screen_msg_0", R.layout.dialog_input_screen_msg);
    layoutIds.put("layout/dialog_input_upload_preset_0", R.layout.dialog_input_upload_preset);
    layoutIds.put("layout/dialog_mode_settings_list_0", R.layout.dialog_mode_settings_list);
    layoutIds.put("layout/dialog_mode_switch_0", R.layout.dialog_mode_switch);
    layoutIds.put("layout/dialog_model_help_guide_0", R.layout.dialog_model_help_guide);
    // Like the other entries, the key is copied from the resource name character for character,
    // including the "mtk" segment.
    layoutIds.put("layout/dialog_mtk_chip_no_work_0", R.layout.dialog_mtk_chip_no_work);
    layoutIds.put("layout/dialog_permission_description_0", R.layout.dialog_permission_description);
    layoutIds.put("layout/dialog_permission_guide_0", R.layout.dialog_permission_guide);
    layoutIds.put("layout/dialog_policy_hint_0", R.layout.dialog_policy_hint);
    layoutIds.put("layout/dialog_preinstall_0", R.layout.dialog_preinstall);
    layoutIds.put("layout/dialog_press_gun_view_0", R.layout.dialog_press_gun_view);
    layoutIds.put("layout/dialog_rotation_listener_0", R.layout.dialog_rotation_listener);
    layoutIds.put("layout/dialog_switch_connect_mode_0", R.layout.dialog_switch_connect_mode);
    // `dialog_switch_connect_mode_new` is its own entry, separate from
    // `dialog_switch_connect_mode` on the line above.
    layoutIds.put("layout/dialog_switch_connect_mode_new_0", R.layout.dialog_switch_connect_mode_new);
    layoutIds.put("layout/dialog_switch_to_engine_0", R.layout.dialog_switch_to_engine);
    layoutIds.put("layout/dialog_take_photo_0", R.layout.dialog_take_photo);
    layoutIds.put("layout/dialog_test_upload_preset_0", R.layout.dialog_test_upload_preset);
    layoutIds.put("layout/dialog_tips_0", R.layout.dialog_tips);
    layoutIds.put("layout/dialog_unassociated_with_preset_tutorial_layout_0", R.layout.dialog_unassociated_with_preset_tutorial_layout);
    layoutIds.put("layout/dialog_upload_preset_success_0", R.layout.dialog_upload_preset_success);
    layoutIds.put("layout/dialog_video_tutorial_tips_0", R.layout.dialog_video_tutorial_tips);
    // This name and the next one end in "dialog" but do not start with "dialog_"; their keys still
    // begin with "layout/" followed by the full resource name.
    layoutIds.put("layout/download_app_file_dialog_0", R.layout.download_app_file_dialog);
    layoutIds.put("layout/float_window_setting_dialog_0", R.layout.float_window_setting_dialog);
    // The "fragment_" entries run from here through `fragment_tutorial_new`.
    layoutIds.put("layout/fragment_about_0", R.layout.fragment_about);
    layoutIds.put("layout/fragment_adapter_info_0", R.layout.fragment_adapter_info);
    layoutIds.put("layout/fragment_custom_0", R.layout.fragment_custom);
    layoutIds.put("layout/fragment_device_0", R.layout.fragment_device);
    layoutIds.put("layout/fragment_faq_0", R.layout.fragment_faq);
    layoutIds.put("layout/fragment_lighting_setting_0", R.layout.fragment_lighting_setting);
    layoutIds.put("layout/fragment_more_config_0", R.layout.fragment_more_config);
    layoutIds.put("layout/fragment_motor_settings_0", R.layout.fragment_motor_settings);
    layoutIds.put("layout/fragment_preset_tutorial_0", R.layout.fragment_preset_tutorial);
    layoutIds.put("layout/fragment_problem_tutorial_0", R.layout.fragment_problem_tutorial);
    layoutIds.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
    // `fragment_rocker_calibration`, `fragment_rocker_deadband` and `fragment_trigger_deadband`
    // each map to their own resource id. Keys share no value even when their names share a prefix.
    layoutIds.put("layout/fragment_rocker_calibration_0", R.layout.fragment_rocker_calibration);
    layoutIds.put("layout/fragment_rocker_deadband_0", R.layout.fragment_rocker_deadband);
    layoutIds.put("layout/fragment_trigger_deadband_0", R.layout.fragment_trigger_deadband);
    layoutIds.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
    layoutIds.put("layout/fragment_tutorial_new_0", R.layout.fragment_tutorial_new);
    // The three "item_" entries start here.
    layoutIds.put("layout/item_dialog_cover_custom_preset_0", R.layout.item_dialog_cover_custom_preset);
    layoutIds.put("layout/item_problem_type_0", R.layout.item_problem_type);
    layoutIds.put("layout/item_test_upload_preset_0", R.layout.item_test_upload_preset);
    // In these keys "layout" appears twice: once as the "layout/" prefix and once as the start of
    // the resource name, as in "layout/layout_public_header_0".
    layoutIds.put("layout/layout_all_read_public_header_0", R.layout.layout_all_read_public_header);
    layoutIds.put("layout/layout_device_info_dialog_0", R.layout.layout_device_info_dialog);
    layoutIds.put("layout/layout_get_share_preset_window_0", R.layout.layout_get_share_preset_window);
    // Spelled "inteligent", matching the `R.layout` field on the right, which differs from the
    // "intelligent" spelling in the activity entry earlier.
    layoutIds.put("layout/layout_inteligent_customer_header_0", R.layout.layout_inteligent_customer_header);
    layoutIds.put("layout/layout_preset_transmission_public_header_0", R.layout.layout_preset_transmission_public_header);
    layoutIds.put("layout/layout_public_header_0", R.layout.layout_public_header);
    // `setup_main` is the only "setup_" name and follows the same key rule.
    layoutIds.put("layout/setup_main_0", R.layout.setup_main);
    // The "window_" entries run from here to the end of the table.
    layoutIds.put("layout/window_cancel_preset_0", R.layout.window_cancel_preset);
    layoutIds.put("layout/window_choice_radius_switch_key_0", R.layout.window_choice_radius_switch_key);
    layoutIds.put("layout/window_delete_my_preset_0", R.layout.window_delete_my_preset);
    layoutIds.put("layout/window_float_0", R.layout.window_float);
    layoutIds.put("layout/window_game_introduce_layout_0", R.layout.window_game_introduce_layout);
    // `window_game_introduce_layout_new` and `window_game_introduce_vertical_layout` on the next
    // line are further variants. Each variant is a separate key and resource.
    layoutIds.put("layout/window_game_introduce_layout_new_0", R.layout.window_game_introduce_layout_new);
    layoutIds.put("layout/window_game_introduce_vertical_layout_0", R.layout.window_game_introduce_vertical_layout);
    layoutIds.put("layout/window_hot_list_0", R.layout.window_hot_list);
    layoutIds.put("layout/window_macro_setup_0", R.layout.window_macro_setup);
    layoutIds.put("layout/window_permission_purpose_0", R.layout.window_permission_purpose);
    layoutIds.put("layout/window_preset_guide_layout_0", R.layout.window_preset_guide_layout);
    layoutIds.put("layout/window_preset_image_text_guide_layout_0", R.layout.window_preset_image_text_guide_layout);
    layoutIds.put("layout/window_problem_type_0", R.layout.window_problem_type);
    layoutIds.put("layout/window_revise_preset_0", R.layout.window_revise_preset);
    layoutIds.put("layout/window_save_as_preset_0", R.layout.window_save_as_preset);
    layoutIds.put("layout/window_share_my_preset_0", R.layout.window_share_my_preset);
    // This is the 125th entry, which matches the capacity passed to the constructor. The entries
    // are written in ascending key order, but `HashMap` keeps no order, so iterating the map
    // yields them in an unspecified order.
    layoutIds.put("layout/window_test_upload_preset_0", R.layout.window_test_upload_preset);
  }
}
