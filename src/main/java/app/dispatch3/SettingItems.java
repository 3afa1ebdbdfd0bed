/*
 * Static builders for the settings screens. Each returns an ordered list of row beans, where every
 * row has a title string, a key string used to identify the row, a value text and a fourth
 * argument. Which rows appear, and their texts, come from the connected device's DeviceInfos, the
 * projection state in ProjectionManager.screenProjectionInfo, MMKV values in the "MyID" store and
 * runtime permission checks. The order of the add calls is the order of the rows.
 */
package app.dispatch3;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.PermissionRequestItemBean;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplusv5application.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public abstract class SettingItems {

   /**
    * Always returns three rows keyed x_gear, s_gear and v_gear, whatever titles they get. For code
    * "1081" the rows are titled X, P and V. For "1151" they are titled X, S and P. Only the titles
    * change, not the keys or values.
    */
   public static ArrayList getGearSettings(Context context, String xValue, String sValue, String vValue, String xDetail, String sDetail, String vDetail){
      // The device code from the current device info decides which titles the second and third
      // rows use.
      String deviceCodeClass = com.umeng.analytics.pro.AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(), new StringBuilder());
      ArrayList items = new ArrayList();
      SettingItemBean xGear = new SettingItemBean(context.getString(R.string.x_gear), "x_gear", xValue, xDetail);
      items.add(xGear);

      if(!deviceCodeClass.equals("1081") && !deviceCodeClass.equals("1211")) {
         SettingItemBean sGear = new SettingItemBean(context.getString(R.string.s_gear), "s_gear", sValue, sDetail);
         items.add(sGear);
      } else {
         SettingItemBean pGear = new SettingItemBean(context.getString(R.string.p_gear), "s_gear", sValue, sDetail);
         items.add(pGear);
      }

      if(deviceCodeClass.equals("1151") || deviceCodeClass.equals("1481")) {
         SettingItemBean pGear = new SettingItemBean(context.getString(R.string.p_gear), "v_gear", vValue, vDetail);
         items.add(pGear);
      } else {
         SettingItemBean vGear = new SettingItemBean(context.getString(R.string.v_gear), "v_gear", vValue, vDetail);
         items.add(vGear);
      }

      return items;
   }

   /**
    * Can return an empty list when the device supports none of these features. getUpgradeSettings
    * relies on that size.
    */
   public static ArrayList getDeviceFeatureSettings(Context context){
      ArrayList items = new ArrayList();
      int[] ledAndMotorStatus = MyApplication.instance.gameDeviceBean.getDeviceInfo().getLedAndMotorStatus();
      // Both the lighting and motor rows need a non-null LED and motor status array as well as
      // their own support flag.
      if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportLedSetup() && ledAndMotorStatus != null) {
         SettingItemBean lightingSettings = new SettingItemBean(context.getString(R.string.lighting_settings), "lighting_settings", "", false);
         items.add(lightingSettings);
      }

      boolean supportMotorSetup = MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportMotorSetup();
      if (ledAndMotorStatus != null) {
      } else {
      }

      if (supportMotorSetup && ledAndMotorStatus != null) {
         SettingItemBean motorSettings = new SettingItemBean(context.getString(R.string.motor_settings), "motor_settings", "", false);
         items.add(motorSettings);
      }

      int[] joystickDeathZone = MyApplication.instance.gameDeviceBean.getDeviceInfo().getJoystickDeathZone();
      // A dead-band array alone is not enough. The device must also report at least one joystick.
      if (joystickDeathZone != null && MyApplication.instance.gameDeviceBean.getDeviceInfo().getMaxJoystick() > 0) {
         SettingItemBean rockerDeadBand = new SettingItemBean(context.getString(R.string.rocker_dead_band), "rocker_dead_band", "", false);
         items.add(rockerDeadBand);
      }

      if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isSupportInitJoystick()) {
         SettingItemBean rockerCalibration = new SettingItemBean(context.getString(R.string.rocker_calibration), "rocker_calibration", "", false);
         items.add(rockerCalibration);
      }

      // both trigger bits of entry 19 must be set
      if (joystickDeathZone != null && (joystickDeathZone[19] & 1) == 1 && (joystickDeathZone[19] & 2) == 2) {
         SettingItemBean triggerDeadBand = new SettingItemBean(context.getString(R.string.trigger_dead_band), "trigger_dead_band", "", false);
         items.add(triggerDeadBand);
      }

      return items;
   }

   /**
    * Starts from the V31 or V3 label given by the current mode. When the shared projection bean's
    * open state is 2, the label is chosen again from the projection's V31 setting instead. For
    * example, a non-V31 device projecting in V31 mode gets the V31 label.
    */
   public static String getConnectionLabel(Activity activity) {
      String label;
      if (app.collections.KeyMapUtils.isV31Mode())
         label = activity.getString(R.string.v31_direct_connection);
      else
         label = activity.getString(R.string.v3_direct_connection);

      // Calling getInstance also creates the ProjectionManager singleton if it does not exist yet,
      // although the bean read is static.
      ProjectionManager projectionInstance = ProjectionManager.getInstance();
      int state = projectionInstance.screenProjectionInfo.isOpenScreenProjection();
      if (state == 2){
         if(app.collections.KeyMapUtils.isProjectionV31Mode())
            label = activity.getString(R.string.v31_direct_connection);
         else
            label = activity.getString(R.string.v3_direct_connection);
      }
      return label;
   }

   public static ArrayList getConnectionSettings(Activity activity){
      ArrayList items = new ArrayList();

      String connectionLabel = SettingItems.getConnectionLabel(activity);
      // The connection row uses the key "coordinate_properties", not a connection-named key.
      SettingItemBean connectionProperties = new SettingItemBean(activity.getString(R.string.connection_properties), "coordinate_properties", connectionLabel, false);
      items.add(connectionProperties);


      MMKV mmkv = MMKV.mmkvWithID("MyID", 2);

      // The value is read under the key exactly as spelled. 0, which is also the default when the
      // key is missing, gives the default-parameters label. Any other value gives the advanced
      // label.
      int directionFlag = mmkv.decodeInt("directionAtrributeFlag", 0);
      String parametersLabel;
      if(directionFlag == 0) {
         parametersLabel = activity.getString(R.string.default_parameters);
      } else {
         parametersLabel = activity.getString(R.string.advanced_parameters);
      }

      SettingItemBean directionAttribute = new SettingItemBean(activity.getString(R.string.identify_parameters), "direction_attribute", parametersLabel, false);
      items.add(directionAttribute);
      return items;
   }

   /**
    * Most rows are fixed. Only the battery and projection value texts and the mode-switch row
    * vary.
    */
   public static ArrayList getGeneralSettings(Activity activity) {
      ArrayList items = new ArrayList();

      SettingItemBean changeLanguageSetting = new SettingItemBean(activity.getString(R.string.change_language1), "language_selection", "", false);
      items.add(changeLanguageSetting);

      SettingItemBean floatButtonSwitch = new SettingItemBean(activity.getString(R.string.floating_button_switch), "floating_button_switch", "", false);
      items.add(floatButtonSwitch);

      SettingItemBean configureMutualTransmission = new SettingItemBean(activity.getString(R.string.configure_mutual_transmission), "configure_mutual_transmission", "", false);
      items.add(configureMutualTransmission);

      SettingItemBean restoreFactory = new SettingItemBean(activity.getString(R.string.reset_device), "restore_factory", "", false);
      items.add(restoreFactory);

      boolean optimized = DeviceUtils.isIgnoringBatteryOptimizations();
      // The battery row's value reads "optimization" when the app is ignoring battery
      // optimizations, and "not optimized" otherwise.
      int label = R.string.not_optimized;
      if (optimized) {
         label = R.string.optimization;
      }
      String str = activity.getString(label);

      SettingItemBean batteryOptimization = new SettingItemBean(activity.getString(R.string.battery_optimization), "battery_optimization", str, false);
      items.add(batteryOptimization);

      SettingItems.getConnectionLabel(activity);
      SettingItemBean screenAdaptation = new SettingItemBean(activity.getString(R.string.screen_adaptation), "screen_adaptation", "", false);
      items.add(screenAdaptation);

      String projectionLabel;
      if(app.collections.KeyMapUtils.isSmartProjection())
         projectionLabel = activity.getString(R.string.smart_mode_title);
      else
         projectionLabel = activity.getString(R.string.direct_investment_mode_title);
      SettingItemBean settingItemBean = new SettingItemBean(activity.getString(R.string.screen_projection), "screen_project_setting", projectionLabel, false);
      items.add(settingItemBean);

      // the mode switch is only offered when not connected over BLE
      DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
      boolean isBLEConnection = deviceInfo.isBLEConnection();
      if (!isBLEConnection){
         // Mode 2 shows V3 and mode 3 shows HID. Every other value, including 0 and 1, shows COD.
         int deviceMode = deviceInfo.getDeviceMode();
         String modeSwitch;
         if (deviceMode == 2)
            modeSwitch = activity.getString(R.string.v3_mode);
         else if (deviceMode==3)
            modeSwitch = activity.getString(R.string.hid_mode);
         else
            modeSwitch = activity.getString(R.string.cod_mode);

         SettingItemBean settingItemBean2 = new SettingItemBean(activity.getString(R.string.mode_switch), "mode_switch", modeSwitch, false);
         items.add(settingItemBean2);
      }

      SettingItemBean changeNetwork = new SettingItemBean(activity.getString(R.string.change_network), "change_network", "", false);
      items.add(changeNetwork);

      SettingItemBean restoreAppSettings = new SettingItemBean(activity.getString(R.string.restore_app_settings), "restore_app_settings", "", false);
      items.add(restoreAppSettings);

      return items;
   }

   /**
    * The key-test row always comes first, and the about, adapter, advanced and update rows always
    * come last. The rows in between depend on device state and the arguments.
    */
   public static ArrayList getUpgradeSettings(Context context, boolean hasFirmwareUpdate, FWInfo fwInfo, String betaVersion, ArrayList betaList){
      ArrayList items = new ArrayList();
      SettingItemBean keyTest = new SettingItemBean(context.getString(R.string.key_test), "test_interface", "", false);
      items.add(keyTest);
      // The feature list is built here only to check whether it is empty.
      ArrayList deviceFeatureSettings = SettingItems.getDeviceFeatureSettings(context);
      int connectionState = MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
      // Hardware setup is shown when the connection state is 0 or when the device has at least one
      // feature row.
      if(connectionState == 0 || deviceFeatureSettings.size() > 0) {
         SettingItemBean hardwareSetup = new SettingItemBean(context.getString(R.string.hardware_setup), "hardware_setup", "", false);
         items.add(hardwareSetup);
      }
      // The gear-mode row shows once the controller has reported its gears (command 80).
      if (MyApplication.instance.gameDeviceBean.getDeviceInfo().isSetModel()) {
         SettingItemBean modeSettings = new SettingItemBean(context.getString(R.string.mode_settings), "mode_settings", "", false);
         items.add(modeSettings);
      }
      if (hasFirmwareUpdate){
         String versionLabel;
         // With a sub-version, the two formatted parts are joined by a dot. Otherwise only the
         // main version is formatted.
         if(StringUtils.hasSubVersion()) {
            String versionCode = fwInfo.getVersionCode();
            String subVersionCode = fwInfo.getSub_versionCode();
            versionLabel = StringUtils.formatVersion(versionCode) + "." + StringUtils.formatVersion(subVersionCode);
         } else {
            versionLabel = StringUtils.formatVersion(fwInfo.getVersionCode());
         }

         // Reached only when hasFirmwareUpdate is true, so the value is always versionLabel and
         // the last argument is always true.
         SettingItemBean firmwareUpgrade = new SettingItemBean(context.getString(R.string.update_fw), "firmware_upgrade", !hasFirmwareUpdate?"":versionLabel, hasFirmwareUpdate);
         items.add(firmwareUpgrade);
      }
      // betaList is only read when beta is enabled, so it must be non-null in that case.
      if (StringUtils.isBetaEnabled(betaVersion) && betaList.size() != 0){
         String upgradeBetaStr = context.getString(R.string.upgrade_beta);
         SettingItemBean upgradeBeta = new SettingItemBean(upgradeBetaStr, "upgrade_beta", "", false);
         items.add(upgradeBeta);
      }
      String aboutDeviceStr = context.getString(R.string.about_device);
      SettingItemBean hardwareInformation = new SettingItemBean(aboutDeviceStr, "hardware_information", "", false);
      items.add(hardwareInformation);
      String adapterInfoTitleStr = context.getString(R.string.adapter_info_title);
      SettingItemBean adapterInfo = new SettingItemBean(adapterInfoTitleStr, "adapter_info", "", false);
      items.add(adapterInfo);
      String advancedSettingsStr = context.getString(R.string.advanced_settings);
      SettingItemBean advancedSettings = new SettingItemBean(advancedSettingsStr, "advanced_settings", "", false);
      items.add(advancedSettings);
      MMKV.mmkvWithID("MyID", 2).decodeBool("all_function_read", false);
      String checkForUpdatesStr = context.getString(R.string.check_for_updates);
      SettingItemBean updateAndFeedback = new SettingItemBean(checkForUpdatesStr, "update_and_feedback", "", false);
      items.add(updateAndFeedback);

      return items;
   }

   /**
    * Every permission row carries state 2 when granted and 1 when not. The final app-info row
    * always carries 3.
    */
   public static ArrayList getPermissionRequests(Activity activity){
      ArrayList items = new ArrayList();

      int suspendedWindow = DeviceUtils.canDrawOverlays((Context)activity) ? 2 : 1;
      PermissionRequestItemBean request = new PermissionRequestItemBean(activity.getString(R.string.float_window_permission), activity.getString(R.string.float_window_permission_msg), "suspended_window", suspendedWindow);
      items.add(request);

      boolean hasLocationInfo = StringUtils.hasLocationInfo((Context)activity);
      int locationInfoState = hasLocationInfo ? 2 : 1;
      request = new PermissionRequestItemBean(activity.getString(R.string.location_info), activity.getString(R.string.location_info_msg), "location_info", locationInfoState);
      items.add(request);


      boolean hasLocationPermissions = DeviceUtils.hasLocationPermissions((Context)activity);
      int positionInfoState = hasLocationPermissions ? 2 : 1;
      request = new PermissionRequestItemBean(activity.getString(R.string.position_info), activity.getString(R.string.location_permissions_des), "position_info", positionInfoState);
      items.add(request);

      // The nearby-devices row exists only on API level 31 and above, where Bluetooth permissions
      // are granted at runtime.
      if(Build.VERSION.SDK_INT >= 31) {
         boolean hasBluetoothPermissions = DeviceUtils.hasBluetoothPermissions((Context)activity);
         int nearbyEquipmentState = hasBluetoothPermissions ? 2 : 1;
         request = new PermissionRequestItemBean(activity.getString(R.string.nearby_equipment), activity.getString(R.string.nearby_equipment_msg), "nearby_equipment", nearbyEquipmentState);
         items.add(request);
      }

      boolean hasStoragePermission = DeviceUtils.hasStoragePermission((Context)activity);
      int imageStorageState = hasStoragePermission ? 2 : 1;

      request = new PermissionRequestItemBean(activity.getString(R.string.image_storage), activity.getString(R.string.image_storage_msg), "image_storage", imageStorageState);
      items.add(request);


      // The background-behavior row uses the same battery-optimization check as the general
      // settings list.
      boolean ignoringBatteryOptimizations = DeviceUtils.isIgnoringBatteryOptimizations();
      int backendBehaviorState = ignoringBatteryOptimizations ? 2 : 1;

      request = new PermissionRequestItemBean(activity.getString(R.string.backend_behavior), activity.getString(R.string.backend_behavior_msg), "allow_backend_behavior", backendBehaviorState);
      items.add(request);

      String appInfoTitle = activity.getString(R.string.app_info);
      String appInfoMessage = activity.getString(R.string.app_info_msg);
      String appInfoKey = "application_info";
      PermissionRequestItemBean appInfo = new PermissionRequestItemBean(appInfoTitle, appInfoMessage, appInfoKey, 3);
      items.add(appInfo);
      return items;
   }
}
