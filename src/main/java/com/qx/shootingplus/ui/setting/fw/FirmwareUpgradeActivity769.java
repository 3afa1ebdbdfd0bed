/*
 * Runs the firmware upgrade screen for a device that may need two images, a device image and a
 * host image, counted into `updateNum` at start. `initView` sets the paths, registers for
 * EventBus, creates a `FirmwareDownloader` wired to `callback`, and asks the presenter either to
 * query device info or to report firmware info, depending on device mode. Presenter callbacks only
 * set `firmwareInfo` and show its text. Button action 0 downloads to `tempPath` when the entry's
 * pid/vid match the device. A confirm choice of 1 then has the updater flash `firmwarePath` to the
 * current device.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.ClickListener;
import app.callbacks.FirmwareMessageHandler;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import app.callback.HelpInfoCallback;

import app.callbacks2.OnClickCallback;

import app.dialog.ChoiceDialog;
import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.dispatch2.EventDispatcher;
import app.dispatch2.EventDispatcher2;

import app.dispatch3.ActionDispatcher;
import app.dispatch3.ActionDispatcher2;
import app.dispatch3.DeviceUtils;
import app.dispatch3.FirmwareDownloader;
import app.dispatch3.StringUtils;

import org.greenrobot.eventbus.Subscribe;

import app.base.RequestHelper;

import app.tutorial2.FirmwarePresenter;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;

import app.log.Logger;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.collections.KeyMapUtils;

import org.greenrobot.eventbus.ThreadMode;

public class FirmwareUpgradeActivity769 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade769Binding> implements HelpInfoCallback {
    public static FirmwareUpgradeActivity769 instance = null;
    public FirmwarePresenter presenter24;
    public FWInfo firmwareInfo;
    public long lastClickTime = 0;
    public String firmwarePath = "";
    public String tempPath = "";
    /**
     * Static and rebuilt on every action-0 press. It is dismissed by `showVersionView` or by the
     * throttled branch of `startDownload`.
     */
    public static LoadingProgressDialog loadingDialog = null;
    public String downloadUrl = "";
    public FWInfo deviceFwInfo;
    public PromptDialog tipsDialog;
    /**
     * Always true, and passed to the updater in `startUpgrade`.
     */
    public final boolean autoCheck = true;
    public FirmwareDownloader updater = null;
    /**
     * Fixed directory handed to the updater as its save directory.
     */
    public String updateDir;
    public int upgradeStep = -1;
    public final FirmwareMessageHandler handler = new FirmwareMessageHandler(14, this);
    public PromptDialog confirmDialog;
    public BluetoothDevice bluetoothDevice;
    public FWInfo hostFwInfo;
    public ChoiceDialog updateTask;
    /**
     * Number of images needing an upgrade, from 0 to 2, counted in `initView`. A value of 2 skips
     * the progress reset in `startUpgrade` and allows `CMD_76` in `handleUpgradeChoice`.
     */
    public int updateNum = 0;
    public boolean isUpdating = false;
    /**
     * Passed to the `FirmwareDownloader` in `initView`, so the updater reports back through it.
     */
    public final ActionDispatcher callback = new ActionDispatcher(6, this);
    /**
     * Incremented alongside `updateNum`, so in the code shown both hold the same count after
     * `initView`.
     */
    public int totalUpdateNum = 0;

    /**
     * Choice 1 starts the upgrade. Any other choice sends `CMD_76`, but only when two images are
     * pending and host info exists. The button is restyled in both cases.
     */
    public static void handleUpgradeChoice(FirmwareUpgradeActivity769 activity, int choice) {
        if (choice == 1) {
            activity.startUpgrade();
            activity.resetButtonState();
        } else {
            if (activity.updateNum == 2 && activity.hostFwInfo != null) {
                int status = DeviceUtils.status;
                BleCommands.sendBytes(BleCommands.CMD_76);
            }
            activity.resetButtonState();
        }
    }

    public static void startConfirm(FirmwareUpgradeActivity769 activity, final String msg) {
        // The dialog is built once, and `msg` is used only then. Later calls reuse that dialog and
        // only reset the cancel/confirm labels.
        if (activity.confirmDialog == null) {
            activity.confirmDialog = new PromptDialog(activity, activity.getString(R.string.dialog_tips), msg, true);
        }
        activity.confirmDialog.setTexts(activity.getString(R.string.cancel), activity.getString(R.string.sure));
        if (activity.confirmDialog.isShowing()) {
            activity.confirmDialog.dismiss();
        }
        PromptDialog dialog = activity.confirmDialog;
        // A fresh `EventDispatcher2` becomes the dialog's owner on every call, after any visible
        // copy has been dismissed.
        dialog.owner = new EventDispatcher2(6, activity);
        dialog.show();
    }

    public static void handleButtonAction(FirmwareUpgradeActivity769 activity, int action) {
        if (action != 0) {
            if (action == 1) {
                // 升级完成
                activity.binding.progressButton.setBackgroundColor(activity.getColor(R.color.color_1a));
                DeviceUtils.sendEvent("FINISH_SETTING");
                DeviceUtils.sendEvent("FW_UPDATE_SUCCESS");
                activity.finish();
            }
        } else {
            MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
            int status = DeviceUtils.status;
            // A connection state of 0 counts as disconnected. Only a toast is shown, with no
            // loading dialog.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
                MyApplication.showToast(activity.getString(R.string.bluetooth_disconnected));
            } else {
                // The loading dialog cannot be cancelled, so every branch below must lead to
                // `showVersionView` or to the download handling.
                loadingDialog = new LoadingProgressDialog(activity, 0);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                String devicePid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid();
                String deviceVid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid();
                if (activity.firmwareInfo != null && StringUtils.isNotEmpty(activity.firmwareInfo.getVersionCode()) && StringUtils.isNotEmpty(activity.firmwareInfo.getUrl())) {
                    // 固件与当前设备匹配时才下载
                    if (devicePid.equals(activity.firmwareInfo.getPid()) && deviceVid.equals(activity.firmwareInfo.getVid())) {
                        activity.startDownload();
                    } else {
                        activity.showVersionView();
                    }
                } else {
                    activity.showVersionView();
                }
                activity.resetButtonState();
            }
        }
    }

    @Override
    public final RequestHelper createPresenter() {
        return presenter24 = new FirmwarePresenter(this, this);
    }

    @Override
    public final int getLayoutId() {
        // Landscape-capable setups follow the sensor and all others are locked to portrait.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_firmware_upgrade769;
    }

    @Override
    public final void initView() {
        instance = this;
        toolbarHolder.setTitle(R.string.update_fw);
        // Registration is needed for the sticky `update` subscriber to receive events.
        DeviceUtils.registerEventBusIfNeeded(this);
        StringBuilder builder = new StringBuilder().append(getApplicationContext().getFilesDir());
        String separator = File.separator;
        // Gives `<filesDir>/ota769.dat`, which `startUpgrade` reads. Downloads go to the separate
        // `ota769_temp.dat`.
        firmwarePath = androidx.activity.StringConcat.appendTwo(builder, separator, "ota769.dat");
        tempPath = getApplicationContext().getFilesDir() + separator + "ota769_temp.dat";
        updateDir = "/sdcard/Download/769update/";
        // Field initializers have already run by this point, so `callback` is non-null when handed
        // over.
        updater=new FirmwareDownloader(this,callback);

        // 检查设备是否支持蓝牙低功耗
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyApplication.showToast(getString(R.string.ble_not_supported));
            finish();
        }
        int status = DeviceUtils.status;
        // 检查蓝牙适配器是否可用
        BluetoothAdapter bluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        // With no adapter the method returns before the permission request and the image counting.
        if (bluetoothAdapter == null) {
            // 设备不支持蓝牙
            MyApplication.showToast(getString(R.string.error_bluetooth_not_supported));
            finish();
            return;
        }

        // 202202 is the request code passed to the presenter.
        presenter24.requestLocationPermission(202202);
        DeviceInfos device = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        if (device != null) {
            deviceFwInfo=device.getFwInfo();
            hostFwInfo=device.getHostFwInfo();
        }
        // Each non-null info adds one. Example: with both device and host info present,
        // `updateNum` and `totalUpdateNum` end at 2. With neither, both stay 0.
        if (deviceFwInfo!=null) {
            updateNum+=1;
            totalUpdateNum += 1;
            Logger.i("固件升级-获取要升级固件的个数-fwInfo != null-updateNum-"+updateNum);
        }
        if (hostFwInfo!=null) {
            updateNum+=1;
            totalUpdateNum += 1;
            Logger.i("固件升级-获取要升级固件的个数-fwHostInfo != null-updateNum-"+updateNum);
        }
        Logger.i("固件升级-获取要升级固件的个数-updateNum-"+updateNum);
        // Device mode 0 makes the presenter query device info. Any other mode makes it report
        // firmware info with `false`.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode()==0) {
            presenter24.queryDeviceInfo();
        } else {
            presenter24.reportFirmwareInfo(false);
        }
    }


    @Override
    public final void initData() {
        // Button taps go through `EventDispatcher`, and the header back icon through
        // `ClickListener`.
        binding.progressButton.setOnValueClickListener(new EventDispatcher(6, this));
        binding.layoutPublicHeader.ivBack.setOnClickListener(new ClickListener(7, this));
    }

    /**
     * Being sticky, it also receives the last matching posted event when registration happens. It
     * always runs on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void update(String info) {
        // Only this exact string triggers a new firmware report and a new `ActionDispatcher` as
        // the presenter's listener.
        if (info.equals("UpgradeFirmwareActivity")) {
            // 重新确认更新版本
            int status = DeviceUtils.status;
            presenter24.reportFirmwareInfo(false);
            presenter24.listener = new app.dispatch3.ActionDispatcher(6, this);
        }
    }

    /**
     * Does nothing when the path does not exist. The result of `delete` is not checked.
     */
    public final void deleteIfExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    public final void startDownload() {
        // 限制下载频率,防止频繁点击
        long currentTime = new Date(System.currentTimeMillis()).getTime();
        // Inside the 3000 ms window the loading dialog shown by `handleButtonAction` is dismissed
        // here. Otherwise the non-cancelable dialog would stay up.
        if (currentTime - lastClickTime < 3000) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            return;
        }
        lastClickTime = currentTime;
        binding.tvNew.setVisibility(View.GONE);
        binding.clContent.setVisibility(View.VISIBLE);
        downloadUrl = firmwareInfo.getUrl();
        // Clears the installed-image path, while the new download is written to `tempPath`.
        deleteIfExists(firmwarePath);
        Logger.i("固件升级-主控件-url-"+firmwareInfo.getUrl());
        // 开始固件下载
        DeviceUtils.startThreadWithHandler(202102, 202103, handler, downloadUrl, this.tempPath);
    }

    public final void showVersionView() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
        binding.tvNew.setVisibility(View.VISIBLE);
        binding.clContent.setVisibility(View.GONE);
    }

    /**
     * Recolours the progress button and sets `setIsTouch(false)`. Called after each button action
     * and each upgrade choice.
     */
    public final void resetButtonState() {
        binding.progressButton.setBackgroundColor(getColor(R.color.color_cc));
        binding.progressButton.setForegroundColor(getColor(R.color.color_1a));
        binding.progressButton.setIsTouch(false);
    }

    @Override
    public final void reset() {
        showVersionView();
    }

    @Override
    public final void showHelpList(AppHelpInfoListBean help) {

    }

    @Override
    public final void dismiss() {

    }

    @Override
    public final void showFeedbackInfo(FWInfo update) {
        // A null result is ignored. Unlike the download path, this only updates the displayed
        // text.
        if (update != null) {
            // 更新固件信息并显示在界面上
            this.firmwareInfo = update;
            showUpdateInfo();
        }
    }

    @Override
    public final void setHelpList(List updates) {
        // Only this list is considered. The scan takes entry 0, then replaces the pick whenever
        // `isNewerVersion(candidate, current)` is true, and finally shows the result.
        if (updates != null && !updates.isEmpty()) {
            // 筛选出最高版本的固件信息
            for (int i = 0; i < updates.size(); i++) {
                if (i == 0) {
                    firmwareInfo = (FWInfo) updates.get(i);
                } else if (StringUtils.isNewerVersion(((FWInfo) updates.get(i)).getVersionCode(), firmwareInfo.getVersionCode())) {
                    firmwareInfo = (FWInfo) updates.get(i);
                }
            }
            showUpdateInfo();
        }
    }

    @Override
    public final void run() {

    }

    /**
     * `firmwareInfo` must be non-null. Both callers set it just before calling.
     */
    public final void showUpdateInfo() {
        String currentLanguage = Locale.getDefault().toString();
        binding.versionText.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(firmwareInfo.getVersionCode()));
        // "zh_CN", "zh_HK" and "zh_TW" locales show the Chinese notes. Others such as "en_US" show
        // the English notes, and both fall back to `fixed_known_issues` when empty.
        if (currentLanguage.contains("zh_CN") || currentLanguage.contains("zh_HK") || currentLanguage.contains("zh_TW")) {
            String content = "";
            if (StringUtils.isNotEmpty(firmwareInfo.getContent())) {
                content = firmwareInfo.getContent();
            } else {
                content = getString(R.string.fixed_known_issues);
            }
            binding.contentText.setText(getString(R.string.update_content) + ":" + "\n" + content);
        } else {
            String content = "";
            if (StringUtils.isNotEmpty(firmwareInfo.getEnglish_content())) {
                content = firmwareInfo.getEnglish_content();
            } else {
                content = getString(R.string.fixed_known_issues);
            }
            binding.contentText.setText(getString(R.string.update_content) + ":" + "\n" + content);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The updater created in `initView` is released with the screen. The null check covers an
        // early exit before it was built.
        if (updater != null) {
            updater.release();
        }
    }

    public final void startUpgrade() {
        // An empty path shows the "latest version" toast. A set path whose file is missing does
        // nothing.
        if (StringUtils.isNotEmpty(firmwarePath)) {
            if (StringUtils.fileExists(firmwarePath)) {
                toolbarHolder.setOnClick(new OnClickCallback(3));
                // With two images pending, the progress is not reset to 0 before the updater runs.
                if (updateNum != 2) {
                    binding.progressButton.setProgress(0);
                }
                updater.setSaveDir(updateDir);
                updater.setAutoCheck(autoCheck);
                // The updater gets the save directory and auto-check flag first, then flashes
                // `firmwarePath` to the device's current device object.
                updater.upgrade(firmwarePath,MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice());
            }
        } else {
            MyApplication.showToast(getString(R.string.is_latest_version));
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        int status = DeviceUtils.status;
        // 处理返回键按下事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The upgrade progress last shown on the button (0..100); success and error messages carry it
     * in arg1.
     */
    public int progress;
}
