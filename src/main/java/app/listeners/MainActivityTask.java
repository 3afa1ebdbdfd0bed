/*
 * Runs one of several main-screen steps on the activity, chosen by the action code given at
 * construction: binding the USB service, showing firmware-update or OTA-mode prompts, refreshing
 * the device tabs, hiding the device animation and error-mode dialog, or reporting device details
 * as an analytics event. Branches read and write shared state on MyApplication.instance (isMuted,
 * isBound, isRunning, the device bean, the history list) and on the static
 * MainActivity.tabPagerHelper, whose fragment list is used by position: 1 as a DeviceFragment and
 * 2 as an AboutFragment.
 */
package app.listeners;

import app.analytics.AnalyticsReporter;
import app.dialog.PromptDialog;
import app.dispatch2.EventDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ProjectionManager;
import app.dispatch3.StringUtils;
import app.dispatch3.UsbServiceConnection;
import app.dispatch5.ActionDispatcher;

import android.content.Intent;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.fragment.AboutFragment;
import com.qx.shootingplus.ui.fragment.CustomFragment;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplus.ui.fragment.MoreConfigFragment;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplusv5application.R;
import com.qx.usb.USBService;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Locale;

public final class MainActivityTask implements Runnable {

    /**
     * Selects the branch in run(); 0 to 5 have their own cases and any other value takes the
     * default branch that ends with the analytics report.
     */
    public final int action;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 5:
                MainActivity context = activity;
                // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
                // already running; the connection object receives the binding result.
                context.bindService(new Intent(context, USBService.class), new UsbServiceConnection(2, context), 1);
                return;
            case 4:
                context = activity;
                // The prompt needs upgradeInProgress set, isMuted false, connection state 1 and
                // isBound still false; setting isBound afterwards means a later run shows nothing
                // until something else clears it.
                if (context.upgradeInProgress && !MyApplication.instance.isMuted && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1 && !MyApplication.instance.isBound) {
                    String content;
                    // A locale tag without zh_CN, zh_HK or zh_TW takes the English text; e.g.
                    // en_US reads getEnglish_content() while zh_TW reads getContent(). An empty
                    // text falls back to the fixed_known_issues string, and either result is
                    // prefixed with the update_content string and a colon and newline.
                    if (!context.localeTag.contains("zh_CN") && !context.localeTag.contains("zh_HK") && !context.localeTag.contains("zh_TW")) {
                        content = !StringUtils.isNotEmpty(context.fwInfo.getEnglish_content()) ? context.getString(R.string.fixed_known_issues) : context.fwInfo.getEnglish_content();
                        content = context.getString(R.string.update_content) + ":\n" + content;
                    } else {
                        content = !StringUtils.isNotEmpty(context.fwInfo.getContent()) ? context.getString(R.string.fixed_known_issues) : context.fwInfo.getContent();
                        content = context.getString(R.string.update_content) + ":\n" + content;
                    }

                    // Stored in upgradeDialog so the activity keeps the reference, and its owner
                    // is attached before show().
                    context.upgradeDialog = new PromptDialog(context, context.getResources().getString(R.string.fw_update_prompt), content);

                    context.upgradeDialog.owner = new app.dispatch.ActionDispatcher(28, context);
                    context.upgradeDialog.show();
                    MyApplication.instance.isBound = true;
                }

                return;
            case 3:
                context = activity;
                // Same prompt as case 4 but without the upgradeInProgress condition, and its text
                // comes from the first entry of the static firmwareList, which must hold at least
                // one element here.
                if (!MyApplication.instance.isMuted && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1 && !MyApplication.instance.isBound) {
                    String content;
                    if (!context.localeTag.contains("zh_CN") && !context.localeTag.contains("zh_HK") && !context.localeTag.contains("zh_TW")) {
                        content = !StringUtils.isNotEmpty(MainActivity.firmwareList.get(0).getEnglish_content()) ? context.getString(R.string.fixed_known_issues) : MainActivity.firmwareList.get(0).getEnglish_content();
                        content = context.getString(R.string.update_content) + ":\n" + content;
                    } else {
                        content = !StringUtils.isNotEmpty(MainActivity.firmwareList.get(0).getContent()) ? context.getString(R.string.fixed_known_issues) : MainActivity.firmwareList.get(0).getContent();
                        content = context.getString(R.string.update_content) + ":\n" + content;
                    }

                    context.upgradeDialog = new PromptDialog(context, context.getResources().getString(R.string.fw_update_prompt), content);

                    context.upgradeDialog.owner = new EventDispatcher(28, context);
                    context.upgradeDialog.show();
                    MyApplication.instance.isBound = true;
                }

                return;
            case 2:
                context = activity;
                // Shown only while an upgrade is in progress, isMuted is false and connection
                // state is 1; isBound is neither checked nor set, so this prompt can appear again
                // on every run.
                if (context.upgradeInProgress && !MyApplication.instance.isMuted && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                    // An open Bluetooth dialog is closed first so it does not sit alongside the
                    // mode prompt.
                    if (context.bluetoothDialog != null && context.bluetoothDialog.isShowing()) {
                        context.bluetoothDialog.dismiss();
                    }

                    // The mode dialog is built once and reused; each run resets its button labels,
                    // dismisses it if still showing, and shows it again with a fresh owner.
                    if (context.modeDialog == null) {
                        context.modeDialog = new PromptDialog(context, context.getString(R.string.dialog_tips), context.getString(R.string.detected_ota_mode_tips), true);
                    }

                    context.modeDialog.setTexts(context.getString(R.string.update_later), context.getString(R.string.update_now));
                    if (context.modeDialog.isShowing()) {
                        context.modeDialog.dismiss();
                    }

                    context.modeDialog.owner = new ActionDispatcher(27, context);
                    context.modeDialog.show();
                }

                return;
            case 1:
                context = activity;
                // The activity's own run() comes first, then the three lists under the device tab
                // are reloaded by position: 0 as MyGameFragment, 1 as CustomFragment, 2 as
                // MoreConfigFragment, each skipped when null.
                context.run();
                if (MainActivity.tabPagerHelper != null && MainActivity.tabPagerHelper.fragments != null && MainActivity.tabPagerHelper.fragments.get(1) != null) {
                    DeviceFragment fragment = (DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1);
                    if (fragment != null) {
                        if (fragment.tabManager != null) {
                            if (fragment.tabManager.fragments != null) {
                                if (fragment.tabManager.fragments.get(0) != null) {
                                    ((MyGameFragment) fragment.tabManager.fragments.get(0)).reloadList();
                                }

                                if (fragment.tabManager.fragments.get(1) != null) {
                                    ((CustomFragment) fragment.tabManager.fragments.get(1)).loadGameList();
                                }

                                if (fragment.tabManager.fragments.get(2) != null) {
                                    ((MoreConfigFragment) fragment.tabManager.fragments.get(2)).loadPresetList();
                                }
                            }
                        }
                    }
                }

                if (MainActivity.tabPagerHelper != null && MainActivity.tabPagerHelper.fragments != null && MainActivity.tabPagerHelper.fragments.get(2) != null) {
                    AboutFragment fragment = (AboutFragment) MainActivity.tabPagerHelper.fragments.get(2);
                    fragment.showPhoneInfo("");
                }
                // Clearing upgradeInProgress here, before checkNewVersion(), means cases 2 and 4
                // show nothing until it is set again.
                MyApplication.instance.isRunning = false;
                context.upgradeInProgress = false;
                context.checkNewVersion();
                DeviceUtils.postEvent("refreshData");
                MyApplication.instance.historyList.clear();
                // As in the checks above, tabPagerHelper itself is null-checked here.
                if (MainActivity.tabPagerHelper != null && MainActivity.tabPagerHelper.fragments != null && MainActivity.tabPagerHelper.fragments.get(1) != null) {
                    ((DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1)).initPermissionHelper();
                }

                String tag = "tempDatapro";
                // An empty array, not null, is stored under tempDatapro, replacing whatever bytes
                // were saved there.
                context.mmkvStore.encode(tag, new byte[0]);
                return;
            case 0:
                // 8 is the value of View.GONE.
                if (MainActivity.tabPagerHelper != null && MainActivity.tabPagerHelper.fragments != null && MainActivity.tabPagerHelper.fragments.get(1) != null) {
                    ((DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1)).setAnimationVisibility(8);
                }
                // The error-mode dialog is closed and dropped only when appBoundsHeight is 1; the
                // field is nulled even if the dialog was already hidden.
                if (MyApplication.instance.appBoundsHeight == 1 && activity.errorModeDialog != null) {
                    if (activity.errorModeDialog.isShowing()) {
                        activity.errorModeDialog.dismiss();
                    }

                    activity.errorModeDialog = null;
                }
                return;
            default:
                context = activity;
                if (MainActivity.tabPagerHelper != null && MainActivity.tabPagerHelper.fragments != null && MainActivity.tabPagerHelper.fragments.get(1) != null) {
                    DeviceFragment fragment = (DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1);
                    DeviceInfos deviceInfos = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                    // Only a device whose project name is exactly Q36H clears the history list and
                    // sets up the permission helper again; null device info or an empty name skips
                    // this.
                    if (deviceInfos != null && StringUtils.isNotEmpty(deviceInfos.getProjectName()) && deviceInfos.getProjectName().equals("Q36H")) {
                        MyApplication.instance.historyList.clear();
                        fragment.initPermissionHelper();
                    }
                    if (fragment.tabManager != null) {
                        if (fragment.tabManager.fragments != null) {
                            // Once any sub-fragment exists, positions 0, 1 and 2 are cast and
                            // reloaded without null checks, so the tab manager must then hold all
                            // three.
                            if (fragment.tabManager.fragments.size() > 0) {
                                context.run();
                                ((MyGameFragment) fragment.tabManager.fragments.get(0)).loadGameList();
                                ((CustomFragment) fragment.tabManager.fragments.get(1)).loadGameList();
                                ((MoreConfigFragment) fragment.tabManager.fragments.get(2)).loadPresetList();
                            }
                        }
                    }
                }

                // Connection state 1 passes the device's Bluetooth name to the activity's status
                // update.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                    context.updateDeviceStatus(MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName());
                }

                AnalyticsReporter.getInstance();
                DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                // bluetooth_name and project_name each get a firmware and id suffix; e.g. name
                // Pad, fw code 12, pid 1 and vid 2 give Pad;fw_ver_code:12;pvd:1_2.
                HashMap hashMap = new HashMap();
                hashMap.put("local", Locale.getDefault().toString());
                hashMap.put("bluetooth_name", deviceInfo.getmBluetoothName() + ";fw_ver_code:" + deviceInfo.getFwVerCode() + ";pvd:" + deviceInfo.getDevicePid() + "_" + deviceInfo.getDeviceVid());
                hashMap.put("project_name", deviceInfo.getProjectName() + ";fw_ver_code:" + deviceInfo.getFwVerCode() + ";pvd:" + deviceInfo.getDevicePid() + "_" + deviceInfo.getDeviceVid());
                hashMap.put("factory_name", deviceInfo.getFactoryName());
                // Projection fields and phone brand and model are joined with no separator between
                // each value and the next label.
                hashMap.put("presentation_info", "currentDisplayShowMode:" + ProjectionManager.getInstance().projectionMode + "currentScreenAdapterPosition:" + ProjectionManager.getInstance().v31Mode + "isDisplay:" + ProjectionManager.getInstance().projectionState + "phoneMsg:" + MyApplication.getPhone().getBrand() + MyApplication.getPhone().getModel());
                hashMap.put("channel", "aospMarket");
                MobclickAgent.onEventObject(context, "pullDeviceInfo", hashMap);
        }
    }
}
