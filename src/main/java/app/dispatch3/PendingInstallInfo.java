/*
 * Bundles four unrelated jobs. It opens the firmware-upgrade screen that matches a chosen device,
 * saves a downloaded preset as a new app entry, checks whether screen projection targets a listed
 * display, and applies a joystick switch key picked from a list. Each constructor puts its
 * arguments into context, data and extra in a different order. Each callback casts those fields to
 * the types it expects, so an instance works only for the callbacks matching how it was built. A
 * lazily created shared instance holds two reusable lists and a model string for the two
 * projection checks.
 */
package app.dispatch3;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.GetSyncPresetBean;
import com.qx.shootingplus.bean.ScreenProjectionBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.entities.OtaDevice;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.setting.DownloadPresetActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivityUSB;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.litepal.LitePal;

import app.callback.MarkerCallback;
import app.callback2.DownloadPresetRunnable;
import app.dialog.Presenter;
import download.DownloadCallback;
import app.gamepad.dialog.JoystickSetupPopup;
import app.gamepad.dialog.RadiusSwitchDialog;

import app.tutorial2.PermissionRequestPresenter;

/**
 * One object that fills several unrelated callback roles. Which methods are meaningful, and what
 * context, data and extra hold, depends on the constructor used.
 */
public final class PendingInstallInfo implements OnItemClickListener, DownloadCallback, Presenter {

  /**
   * Fixed at construction.
   */
  public final int mode;

  // The meaning of these three fields depends on the mode the instance was built with.
  public Object context;

  public Object data;
  public Object extra;

  public PendingInstallInfo(int mode) {
    this.mode = mode;
  }

  /**
   * Stores the string as context, the first object as extra and the second as data.
   */
  public PendingInstallInfo(int mode, String str, Object first, Object second) {
    this.mode = mode;
    this.extra = first;
    this.context = str;
    this.data = second;
  }

  /**
   * Here the first object becomes data, the second extra and the third context.
   */
  public PendingInstallInfo(Object first, Object second, int mode, Object third) {
    this.mode = mode;
    this.data = first;
    this.extra = second;
    this.context = third;
  }

  /**
   * Fills context, data and extra in argument order, so the parcelable lands in extra, where
   * onAction looks for its firmware info.
   */
  public PendingInstallInfo(Object first, Object second, Parcelable parcelable, int mode) {
    this.mode = mode;
    this.context = first;
    this.data = second;
    this.extra = parcelable;
  }

  /**
   * The boolean is not stored; the second object goes to extra and the third to data.
   */
  public PendingInstallInfo(Object first, Object second, Object third, int mode, boolean flag) {
    this.mode = mode;
    this.context = first;
    this.extra = second;
    this.data = third;
  }

  private void emptyHook() {
  }

  private void emptyCallback() {
  }

  /**
   * Double-checked locking: the outer null test skips the lock once an instance exists, and the
   * inner test stops two threads from each building one. The lists and the model string sit in the
   * fields the two projection checks read.
   */
  public static PendingInstallInfo getInstance() {
    if (instance == null) {
      synchronized (PendingInstallInfo.class) {
        if (instance == null) {
          PendingInstallInfo pendingInstallInfo = new PendingInstallInfo(0);
          pendingInstallInfo.data = new ArrayList();
          pendingInstallInfo.extra = new ArrayList();
          pendingInstallInfo.context = "TAS-AL00";
          instance = pendingInstallInfo;
        }
      }
    }
    return instance;
  }

  public static PendingInstallInfo instance;

  @Override
  public final void onAction() {
    // Expects data to hold the chosen device, context the main activity and extra the firmware
    // info; any other layout fails its cast.
    final OtaDevice deviceBean = (OtaDevice) this.data;
    boolean isUsbOta = deviceBean.getName().startsWith("OTA_USB");
    final MainActivity activity = (MainActivity) this.context;
    // For USB devices, the product and vendor ids, connection state and firmware info are copied
    // into the application's shared device info before the USB upgrade screen is opened.
    if (isUsbOta) {
      Intent intent = new Intent(activity, FirmwareUpgradeActivityUSB.class);
      FWInfo fwInfo = (FWInfo) this.extra;
      intent.putExtra("otaFWInfo", (Parcelable) fwInfo);
      MyApplication.instance.gameDeviceBean.getDeviceInfo().setDevicePid(deviceBean.getDevicePid());
      MyApplication.instance.gameDeviceBean.getDeviceInfo().setDeviceVid(deviceBean.getDeviceVid());
      MyApplication.instance.gameDeviceBean.getDeviceInfo().setConnectionState(1);
      MyApplication.instance.gameDeviceBean.getDeviceInfo().setFwInfo(fwInfo);
      activity.startActivity(intent);
    } else {
      if (deviceBean.getName().startsWith("OTA_BM766")) {
        activity.startActivity(new Intent(activity, OtaFirmwareUpgradeActivity766.class));
      } else {
        // The device is stored on the activity first because the checks and the Bluetooth connect
        // below read it from there.
        activity.otaDevice = deviceBean;
        if (StringUtils.isSupportedDevice(activity.otaDevice.getName()) && activity.otaDevice.getName().startsWith("OTA_BM767") || activity.otaDevice.getName().startsWith("OTA_BM700")) {
          activity.otaDevice.getName();
          Intent intent = new Intent(activity, OtaFirmwareUpgradeActivity769.class);
          activity.startActivity(intent);
        } else if (MainActivity.isUpgradeTarget(activity) || MyApplication.instance.gameDeviceBean.getDeviceInfo().getHostFwInfo() != null) {
          activity.startActivity(new Intent(activity, OtaFirmwareUpgradeActivity769.class));
        } else {
          // Connects the device through the Bluetooth service when one is running and clears the
          // activity's reference; the new upgrade screen opens either way.
          MyBluetoothService myBluetoothService = MyBluetoothService.instance;
          if (myBluetoothService != null) {
            myBluetoothService.connectDevice(activity.otaDevice.getDevice());
            activity.otaDevice = null;
          }
          activity.startActivity(new Intent(activity, OtaFirmwareUpgradeNewActivity769.class));
        }
      }
    }
    // Whichever branch ran, the Bluetooth dialog is closed last.
    activity.bluetoothDialog.dismiss();
  }

  @Override
  public final void onCancel() {
  }

  @Override
  public final void onFailure() {
    // On a failed download, mode 1 work is posted to the activity's UI thread, but only if the
    // presenter still holds a view.
    Object view = ((PermissionRequestPresenter) this.extra).view;
    if (view != null) {
      DownloadPresetActivity activity = (DownloadPresetActivity) view;
      activity.runOnUiThread(new DownloadPresetRunnable(activity, 1));
    }
  }

  @Override
  public final void onSuccess(String message) {
    PermissionRequestPresenter permissionRequestPresenter = (PermissionRequestPresenter) this.extra;
    Object view = permissionRequestPresenter.view;
    // Returns without saving unless the presenter's view exists and is a MarkerCallback.
    if (view == null || !(view instanceof MarkerCallback)) {
      return;
    }
    AppListBean appListBean = new AppListBean();
    appListBean.setChecked(false);
    GetSyncPresetBean getSyncBean = (GetSyncPresetBean) this.data;
    String presetName = getSyncBean.getPreset_name();
    byte[] bytes = StringUtils.byteTable;
    List savedApps = LitePal.findAll(AppListBean.class);
    // Strips trailing digits to get a base name, then finds the largest numeric suffix among saved
    // apps whose revise name contains that base. Example: preset "Aim7" gives base "Aim"; saved
    // "Aim2" and "Aim5" give highest 5, so the new name is "Aim6". A suffix that does not parse
    // counts as 0.
    String baseName = presetName.replaceAll("\\d+$", "");
    int highest = 0;
    for (int index = 0; index < savedApps.size(); index++) {
      AppListBean savedApp = (AppListBean) savedApps.get(index);
      String reviseName = savedApp.getReviseName();
      if (reviseName.contains(baseName)) {
        String suffix = reviseName.substring(baseName.length());
        int intValue = 0;
        try {
          intValue = Integer.valueOf(suffix);
        } catch (NumberFormatException ignored) {
        }
        if (highest < intValue) {
          String suffixAgain = reviseName.substring(baseName.length());
          try {
            intValue = Integer.valueOf(suffixAgain);
          } catch (NumberFormatException ignored) {
            intValue = 0;
          }
          highest = intValue;
        }
      }
    }
    // With no matching saved apps, highest stays 0 and the name ends in 1.
    String newName = baseName + (highest + 1);
    appListBean.setPresetName(newName);
    appListBean.setReviseName(newName);
    getSyncBean.getGame();
    appListBean.setAppName(getSyncBean.getGame());
    appListBean.setGame_icon(getSyncBean.getGame_icon());
    appListBean.setAddPreset(true);
    appListBean.setPackageName(getSyncBean.getPkgname());
    appListBean.setCustomInstalledApp(true);
    appListBean.setMaxMacroPoint(getSyncBean.getMaxMacroPoint());
    appListBean.setMaxMacro(getSyncBean.getMaxMacro());
    appListBean.setMaxKey(getSyncBean.getMaxKey());
    appListBean.setFromPresetTransmission(true);
    appListBean.setPresetTransmissionUrl(getSyncBean.getGame_icon());
    // In this layout context carries the preset data text and data the sync bean.
    appListBean.setPresetData((String) this.context);
    appListBean.setPresetUrlByTransmission(getSyncBean.getUrl());
    appListBean.setDrawableByte(new byte[1]);
    appListBean.getPresetData();
    DownloadPresetActivity downloadPresetActivity = (DownloadPresetActivity) ((MarkerCallback) permissionRequestPresenter.view);
    ArrayList arrayList = downloadPresetActivity.downloadList;
    // The entry is added to the activity's download list and saved through LitePal before the
    // completion test.
    arrayList.add(appListBean);
    appListBean.getPresetTransmissionUrl();
    appListBean.getAppName();
    appListBean.getPresetName();
    ArrayList arrayList2 = downloadPresetActivity.selectedPresets;
    arrayList2.size();
    arrayList.size();
    appListBean.save();
    // Only when the download list reaches the size of the selected presets is mode 0 work posted
    // to the UI thread; earlier successes just add and save.
    if (arrayList2.size() == arrayList.size()) {
      downloadPresetActivity.runOnUiThread(new DownloadPresetRunnable(downloadPresetActivity, 0));
    }
  }

  /**
   * True only when projection state is 2, the phone model equals context ignoring case, and the
   * projection name equals one of seven fixed display names ignoring case. The list is cleared
   * before refilling, so repeated calls don't pile up duplicates.
   */
  public final boolean isHuaweiScreenProjection() {
    ScreenProjectionBean screenProjectionBean = ProjectionManager.getInstance().screenProjectionInfo;
    int openState = screenProjectionBean.isOpenScreenProjection();
    if (openState != 2) {
      return false;
    }
    String PHONE_MODEL = MyApplication.getPhone().getModel();
    if (!TextUtils.isEmpty(PHONE_MODEL) && PHONE_MODEL.equalsIgnoreCase((String) this.context)) {
      ArrayList arrayList = (ArrayList) this.data;
      arrayList.clear();
      arrayList.add("华为智慧屏V65");
      arrayList.add("华为智慧屏V65Pro");
      arrayList.add("华为智慧屏V75");
      arrayList.add("华为智慧屏V75Pro");
      arrayList.add("华为智慧屏SE55畅连版");
      arrayList.add("荣耀智慧屏5");
      arrayList.add("荣耀智慧屏X3");
      ProjectionManager.getInstance();
      int openState1 = screenProjectionBean.isOpenScreenProjection();
      boolean isOpen = (openState1 == 2);
      if (isOpen) {
        String item = screenProjectionBean.getScreenProjectionName();
        if (arrayList != null) {
          for (String name : (ArrayList<String>) arrayList) {
            // An empty projection name returns false on the first pass.
            if (TextUtils.isEmpty(item)) {
              return false;
            }
            if (name.equalsIgnoreCase(item) && openState1 == 2) {
              if (openState == 2) {
                return true;
              }
              break;
            }
          }
        }
      }
    }
    return false;
  }

  /**
   * Refills the extra list with two names on every call, then requires projection state 2. A
   * candidate matches if it equals the name ignoring case or contains it exactly, so "mirror"
   * matches "screen-mirror" but "Mirror" does not.
   */
  public final boolean isScreenMirrorDevice(String deviceName) {
    ArrayList arrayList = (ArrayList) this.extra;
    arrayList.clear();
    arrayList.add("screen-mirror");
    arrayList.add("ES55_eef3");
    ProjectionManager.getInstance();
    ScreenProjectionBean screenProjectionBean = ProjectionManager.screenProjectionInfo;
    if (screenProjectionBean.isOpenScreenProjection() != 2) {
      return false;
    }
    if (arrayList != null) {
      Iterator it = arrayList.iterator();
      while (it.hasNext()) {
        String candidate = (String) it.next();
        // A null or empty device name returns false.
        if (TextUtils.isEmpty(deviceName)) {
          return false;
        }
        if (candidate.equalsIgnoreCase(deviceName) || candidate.contains(deviceName)) {
          if (screenProjectionBean.isOpenScreenProjection() == 2) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    // Expects extra to be the joystick popup, data the key view list and context the radius switch
    // dialog; without a popup nothing happens.
    JoystickSetupPopup joystickSetupPopup = (JoystickSetupPopup) this.extra;
    if (joystickSetupPopup != null) {
      List list = (List) this.data;
      String name = ((CommonAdvancedKeyView) list.get(i)).getName();
      ((RadiusSwitchDialog) this.context).getClass();
      // Shoulder and direction names become display labels, such as R1 to RB and UP to an up
      // triangle; other names show unchanged and empty ones as empty text.
      if (!TextUtils.isEmpty(name)) {
        if (name.equalsIgnoreCase("R1")) {
          name = "RB";
        } else if (name.equalsIgnoreCase("R2")) {
          name = "RT";
        } else if (name.equalsIgnoreCase("L1")) {
          name = "LB";
        } else if (name.equalsIgnoreCase("L2")) {
          name = "LT";
        } else if (name.equalsIgnoreCase("UP")) {
          name = "▲";
        } else if (name.equalsIgnoreCase("DOWN")) {
          name = "▼";
        } else if (name.equalsIgnoreCase("RIGHT")) {
          name = "▶";
        } else if (name.equalsIgnoreCase("LEFT")) {
          name = "◀";
        }
      } else {
        name = "";
      }
      // The key code comes from the raw name, not the display label.
      int keycode = StringUtils.getKeyCode(((CommonAdvancedKeyView) list.get(i)).getName());
      CommonAdvancedKeyView commonAdvancedKeyView = (CommonAdvancedKeyView) list.get(i);
      joystickSetupPopup.getClass();
      // Shows the selected-key row (0 is View.VISIBLE), closes the dialog, hides the choice list
      // (8 is View.GONE) and sets the key code on the key view.
      joystickSetupPopup.selectedSwitchKeyLayout.setVisibility(0);
      joystickSetupPopup.choiceSwitchKeyText.setText(name);
      ((RadiusSwitchDialog) this.context).dismiss();
      joystickSetupPopup.radiusSwitchChoice.setVisibility(8);
      joystickSetupPopup.keyView.setSlowKeycode(keycode);
    }
  }
}
