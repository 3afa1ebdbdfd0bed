/*
 * Shows the newest firmware version for the connected device and runs its upgrade. initView counts
 * the pending images (the first entry of MyApplication.itemList and the application's
 * firmwareInfo) into updateNum, then either queries device info or requests test firmware info
 * through the presenter. The HelpInfoCallback results land in setHelpList or showFeedbackInfo,
 * which fill latestFwInfo and render it. handleUpgradeAction with action 0 picks an update mode
 * through startUpdate, shows a blocking loading dialog, and either downloads the firmware in
 * startUpgrade or falls back to the idle view. launchUpdater hands the local firmware file to the
 * FirmwareDownloader created in initView, and onDestroy releases that downloader.
 */
package com.qx.shootingplus.ui.setting.fw;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.callback2.ActionHandler;

import app.base.RequestHelper;

import app.callbacks.CallbackDispatcher;
import app.callbacks.FirmwareMessageHandler;
import app.callbacks.ListenerDispatcher;

import app.callbacks2.OnClickCallback;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;

import app.log.Logger;

import app.callback.HelpInfoCallback;

import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.dispatch4.ActionDispatcher;
import org.greenrobot.eventbus.Subscribe;

import app.dispatch6.DialogDismissListener;

import app.tutorial2.FirmwarePresenter;

import app.dispatch3.DeviceUtils;
import app.dispatch3.FirmwareDownloader;
import app.dispatch3.StringUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.collections.KeyMapUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The HelpInfoCallback overrides below receive firmware data and update the view; the three
 * lifecycle-style overrides dismiss and showLoading are left empty.
 */
public class NewTestFirmwareUpgradeActivity769 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade769Binding> implements HelpInfoCallback {
    public FirmwarePresenter presenter27;
    /**
     * Passed to updater.setAutoCheck in launchUpdater, so auto-check is always switched on.
     */
    public final boolean isForced = true;
    /**
     * latestFwInfo is the version on screen and the one whose pid and vid must match the itemList
     * entry before a download starts; fwHostInfo is read from MyApplication.instance.firmwareInfo
     * in initView.
     */
    public FWInfo latestFwInfo, fwHostInfo;
    /**
     * Static, so one dialog reference is shared by every instance; showUpgradeIdle is where it
     * gets dismissed.
     */
    public static LoadingProgressDialog loadingDialog;
    /**
     * Time of the last accepted startUpgrade call, used for its 3000 ms throttle.
     */
    public long lastClickTime = 0L;
    public BluetoothDevice bluetoothDevice;
    public PromptDialog tipDialog, confirmDialog;
    /**
     * updateNum ends up between 0 and 2, one per non-null image found in initView; updateCount is
     * raised alongside it.
     */
    public int updateNum = 0, updateCount = 0;
    public FWInfo fwInfo;
    public boolean isUpdating = false;
    public FirmwareDownloader updater = null;
    /**
     * Both are set in initView under the app's files directory: firmwarePath is what launchUpdater
     * flashes, tempFilePath is where startUpgrade downloads to.
     */
    public String firmwarePath = "", tempFilePath = "";
    public String downloadDir;
    public String firmwareUrl = "";

    public int pendingState = -1;

    /**
     * updateListener goes to the FirmwareDownloader in initView; updateCallback is the handler
     * handed to the download thread in startUpgrade.
     */
    public final CallbackDispatcher updateListener = new CallbackDispatcher(6, this);
    public final FirmwareMessageHandler updateCallback = new FirmwareMessageHandler(18, this);

    /**
     * One tipDialog is created lazily and reused; if it is already showing it is dismissed first,
     * so the new owner is attached before it is shown again.
     */
    public static void showTipDialog(NewTestFirmwareUpgradeActivity769 activity, String message) {
        if (activity.tipDialog == null) {
            activity.tipDialog = new PromptDialog(activity, activity.getString(R.string.dialog_tips), message, true);
        }
        activity.tipDialog.setTexts(activity.getString(R.string.cancel), activity.getString(R.string.sure));
        if (activity.tipDialog.isShowing()) {
            activity.tipDialog.dismiss();
        }
        PromptDialog dialog = activity.tipDialog;
        dialog.owner = new DialogDismissListener(7, activity);
        dialog.show();
    }

    /**
     * action 0 starts the upgrade, action 1 closes the page after a successful upgrade.
     */
    public static void handleUpgradeAction(NewTestFirmwareUpgradeActivity769 activity, int action) {
        // Any action other than 0 or 1 does nothing.
        if (action != 0) {
            if (action == 1) {
                // On success the button is recoloured and two events are posted before the page
                // finishes.
                activity.binding.progressButton.setBackgroundColor(activity.getColor(R.color.color_1a));
                DeviceUtils.postEvent("FINISH_SETTING");
                DeviceUtils.postEvent("FW_UPDATE_SUCCESS");
                activity.finish();
            }
        } else {
            MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
            // A connection state of 0 counts as disconnected and stops the upgrade with only a
            // toast.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
                MyApplication.showToast(activity.getString(R.string.bluetooth_disconnected));
            } else {
                // Mode choice: updateNum 2 with host info, or 1 with host info, uses mode 2;
                // updateNum 1 with only fwInfo uses mode 1; for example updateNum 0 only shows the
                // already-latest toast.
                int updateNum = activity.updateNum;
                if (updateNum == 2 && activity.fwHostInfo != null) {
                    activity.startUpdate(2);
                } else if (updateNum == 1 && activity.fwHostInfo != null) {
                    activity.startUpdate(2);
                } else if (updateNum == 1 && activity.fwInfo != null) {
                    activity.startUpdate(1);
                } else {
                    MyApplication.showToast(activity.getString(R.string.is_latest_version));
                }
                // The dialog cannot be cancelled by back or outside touch, so it stays until
                // showUpgradeIdle dismisses it.
                loadingDialog = new LoadingProgressDialog(activity, 0);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                // The first itemList entry supplies the pid and vid the server result must match.
                FWInfo info = MyApplication.itemList.get(0);
                String pid = info != null ? info.getPid() : null;
                String vid = info != null ? info.getVid() : null;
                // A download needs a version code and a URL plus an exact pid and vid match; for
                // example pid "A"/vid "B" against latest "A"/"C" goes to the idle view.
                if (info != null && activity.latestFwInfo != null && StringUtils.isNotEmpty(activity.latestFwInfo.getVersionCode()) && StringUtils.isNotEmpty(activity.latestFwInfo.getUrl())) {
                    String pid1 = activity.latestFwInfo.getPid();
                    String vid1 = activity.latestFwInfo.getVid();
                    Logger.i("固件升级-111-testPid-" + pid + ";testVid-" + vid + ";pid-" + pid1 + ";vid-" + vid1);
                    if (pid.equals(pid1) && vid.equals(vid1)) {
                        activity.startUpgrade();
                    } else {
                        activity.showUpgradeIdle();
                    }
                } else {
                    activity.showUpgradeIdle();
                }
            }
        }
    }

    @Override
    public final RequestHelper createPresenter() {
        // The presenter is kept in presenter27 because later steps call it directly.
        presenter27 = new FirmwarePresenter(this);
        return presenter27;
    }

    @Override
    public final int getLayoutId() {
        // The orientation is requested here so it is set before the layout is inflated.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_firmware_upgrade769;
    }

    @Override
    public final void initView() {
        toolbarHolder.setTitle(R.string.update_fw);

        DeviceUtils.registerEventBusIfNeeded(this);

        // Fixed file names under the app's files directory; downloadDir is later given to the
        // updater as its save directory.
        firmwarePath = getApplicationContext().getFilesDir() + File.separator + "ota769.dat";
        tempFilePath = getApplicationContext().getFilesDir() + File.separator + "ota769_temp.dat";
        downloadDir = "/sdcard/Download/769update/";
        updater = new FirmwareDownloader(this, updateListener);

        // Without BLE support the page shows a toast and finishes.
        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyApplication.showToast(getString(R.string.ble_not_supported));
            finish();
        }
        final BluetoothManager mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        final BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();

        // A null adapter also ends the page, and the return skips all later setup.
        if (mBluetoothAdapter == null) {
            MyApplication.showToast(getString(R.string.error_bluetooth_not_supported));
            finish();
            return;
        }
        presenter27.requestLocationPermission(202202);
        // Each non-null image adds one to both counters; for example both present gives updateNum
        // 2.
        fwInfo = MyApplication.itemList.get(0);
        fwHostInfo = MyApplication.instance.firmwareInfo;
        if (fwInfo != null) {
            updateNum += 1;
            updateCount += 1;
            Logger.i("固件升级-获取要升级固件的个数-fwInfo != null-updateNum-" + updateNum);
        }
        if (fwHostInfo != null) {
            updateNum += 1;
            updateCount += 1;
            Logger.i("固件升级-获取要升级固件的个数-fwHostInfo != null-updateNum-" + updateNum);
        }

        Logger.i("固件升级-获取要升级固件的个数-updateNum-" + updateNum);

        //获取测试环境固件
        int deviceMode = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode();
        Logger.i("固件升级-获取要升级固件的个数-deviceMode-" + deviceMode);
        // Mode 0 queries device info; any other mode builds the test-firmware request, where type
        // is therefore always "1" and rows "0".
        if (deviceMode == 0) {
            presenter27.queryDeviceInfo();
        } else {
            RequestHelper presenter = this.presenter27;
            HashMap<String, String> map = new HashMap<>();
            String bleName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName();
            map.put("blename", bleName);
            String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
            map.put("model", projectName);
            String devicePid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid();
            map.put("pid", devicePid);
            String deviceVid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid();
            map.put("vid", deviceVid);
            map.put("type", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0 ? "0" : "1");
            map.put("rows", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() != 0 ? "0" : "1");
            map.put("icname", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam());
            HashMap params = Logger.buildParams(map);
            Logger.i("固件升级-getTestFirmwareData-获取测试环境固件信息-blename-" + bleName + ";model-" + projectName
                    + ";pid-" + devicePid + ";vid-" + deviceVid);
            // The request is observed through the presenter and subscribed with two dispatchers
            // bound to that presenter.
            presenter.observeResponse(RequestHelper.getApiService().getTestFirmwareInfo(params))
                    .subscribe(new app.dispatch3.CallbackDispatcher(19, presenter), new ListenerDispatcher(17, presenter));
        }
    }

    @Override
    public final void initData() {

        // The progress button's value clicks are routed through a ListenerDispatcher bound to this
        // activity.
        this.binding.progressButton.setOnValueClickListener(new ListenerDispatcher(6, this));

    }


    public final void startUpdate(int updateNum) {
        // Mode 2 shows a confirmation prompt when either image has a firmware code, and passes the
        // host image's code, or the other image's when the host has none. Without a code it sends
        // CMD_76 directly, only when both images are pending, and then locks the button.
        if (updateNum == 2) {
            if (this.fwHostInfo != null && StringUtils.isNotEmpty(this.fwHostInfo.getFirmwareCode())
                    || this.fwInfo != null && StringUtils.isNotEmpty(this.fwInfo.getFirmwareCode())) {
                String mcu_product_code = this.fwHostInfo != null && StringUtils.isNotEmpty(this.fwHostInfo.getFirmwareCode()) ? this.fwHostInfo.getFirmwareCode() : this.fwInfo.getFirmwareCode();

                PromptDialog promptDialog = new PromptDialog(this);
                promptDialog.owner = new ActionHandler(this, mcu_product_code, 2, 2);
                promptDialog.show();
            } else {
                // This tests the field updateNum, not the parameter, so CMD_76 goes out only when
                // two images were counted and host info exists.
                if (this.updateNum == 2 && this.fwHostInfo != null) {
                    BleCommands.sendBytes(BleCommands.CMD_76);
                }
                // The button is locked whether or not the command was sent.
                setUpdateButtonDisabled();
            }
        } else {
            // Mode 1 prompts only when fwInfo carries a firmware code; the ActionHandler receives
            // that code with arguments 1 and 2.
            if (this.fwInfo != null && StringUtils.isNotEmpty(this.fwInfo.getFirmwareCode())) {
                String mcu_product_code = StringUtils.isNotEmpty(this.fwInfo.getFirmwareCode()) ? this.fwInfo.getFirmwareCode() : this.fwInfo.getFirmwareCode();

                PromptDialog promptDialog = new PromptDialog(this);
                promptDialog.owner = new ActionHandler(this, mcu_product_code, 1, 2);
                promptDialog.show();
            } else {
                // Without a code the local file is flashed at once and the button is locked.
                launchUpdater();
                setUpdateButtonDisabled();
            }
        }
    }

    /**
     * Greys the progress button and turns off touch so it cannot start a second upgrade.
     */
    public final void setUpdateButtonDisabled() {
        binding.progressButton.setBackgroundColor(getColor(R.color.color_cc));
        binding.progressButton.setForegroundColor(getColor(R.color.color_1a));
        binding.progressButton.setIsTouch(false);
    }

    public final void launchUpdater() {

        // An empty path shows the latest-version toast; a path whose file does not exist does
        // nothing at all.
        if (!StringUtils.isNotEmpty(this.firmwarePath)) {
            MyApplication.showToast(getString(R.string.is_latest_version));
        } else if (StringUtils.isFileExists(this.firmwarePath)) {
            toolbarHolder.setOnClick(new OnClickCallback(6));

            // Progress is reset to 0 only for a single-image update; with two images the current
            // progress is kept.
            if (this.updateNum != 2) {
                binding.progressButton.setProgress(0);
            }
            updater.setSaveDir(downloadDir);
            updater.setAutoCheck(isForced);
            // The file is flashed to the device returned by getCurrDevice.
            updater.upgrade(firmwarePath, MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice());
        }
    }

    @Override
    public final void showFeedbackInfo(FWInfo item) {
        // A null item is ignored, so the existing info and text stay.
        if (item != null) {
            this.latestFwInfo = item;
            updateVersionInfo();
        }
    }

    @Override
    public final void showHelpList(AppHelpInfoListBean item) {
    }

    @Override
    public final void setHelpList(List fwList) {
        List<FWInfo> datas = fwList;
        // The first entry seeds the choice. Every later entry replaces it only when its version is
        // newer, so the newest version wins. A null list leaves the current info untouched, and an
        // empty list still refreshes the view when info is already present.
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (i == 0) {
                    this.latestFwInfo = datas.get(i);
                } else {
                    // For example, versions 1.0.2, 1.0.5 and 1.0.3 give a seed of 1.0.2, then
                    // 1.0.5 replaces it, and 1.0.3 does not.
                    if (StringUtils.isNewerVersion(datas.get(i).getVersionCode(), this.latestFwInfo.getVersionCode())) {
                        this.latestFwInfo = datas.get(i);
                    }
                }
            }
            if (this.latestFwInfo != null) {
                updateVersionInfo();
            }
        }
    }

    public final void updateVersionInfo() {
        // Locale strings such as zh_CN or zh_TW select the Chinese content, while every other
        // locale uses english_content; either falls back to fixed_known_issues when empty.
        String currentLanguage = Locale.getDefault().toString();
        TextView textView = this.binding.versionText;
        textView.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(this.latestFwInfo.getVersionCode()));
        if (currentLanguage.contains("zh_CN") || currentLanguage.contains("zh_HK") || currentLanguage.contains("zh_TW")) {
            String content = getString(R.string.fixed_known_issues);
            if (StringUtils.isNotEmpty(this.latestFwInfo.getContent())) {
                content = this.latestFwInfo.getContent();
            }
            this.binding.contentText.setText(getString(R.string.update_content) + ":" + '\n' + content);
        } else {
            String content = getString(R.string.fixed_known_issues);
            if (StringUtils.isNotEmpty(this.latestFwInfo.getEnglish_content())) {
                content = this.latestFwInfo.getEnglish_content();
            }
            this.binding.contentText.setText(getString(R.string.update_content) + ":" + '\n' + content);
        }
    }

    @Override
    public final void reset() {
        // Resetting returns the page to the idle view and dismisses any loading dialog.
        showUpgradeIdle();
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The updater is released only if initView got far enough to create it.
        if (updater != null) {
            updater.release();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // the back key is swallowed so the upgrade cannot be left midway
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first key-down is consumed; auto-repeat events of a held back key still
            // reach super.
            if (event.getRepeatCount() == 0) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The event is sticky and delivered on the main thread; only the message
     * "UpgradeFirmwareActivity" starts a scan and installs a new presenter listener.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void update(String msg) {
        if (msg.equals("UpgradeFirmwareActivity")) {
            this.presenter27.startScan(true);
            this.presenter27.listener = new ActionDispatcher(7, this);
        }
    }

    public final void startUpgrade() {
        Date so = new Date(System.currentTimeMillis());
        long curTime = so.getTime();

        // Throttle example: a call at 1000 ms is accepted and one at 3500 ms is ignored (2500 <
        // 3000), while one at 4000 ms passes; only accepted calls move lastClickTime.
        if ((curTime - lastClickTime) < 3000) {
            return;
        }
        lastClickTime = curTime;
        // Swaps the "new" notice for the content area, the reverse of showUpgradeIdle.
        binding.tvNew.setVisibility(View.GONE);
        binding.clContent.setVisibility(View.VISIBLE);

        firmwareUrl = latestFwInfo.getUrl();
        // The previous firmware file is removed before the new one is downloaded to tempFilePath.
        deleteLocalFile(firmwarePath);
        Logger.i("固件升级-主控件-url-" + latestFwInfo.getUrl());
        DeviceUtils.startThreadWithHandler(202102, 202103, updateCallback, firmwareUrl, tempFilePath);
    }

    public final void deleteLocalFile(String path) {
        File file = new File(path);
        // A missing file is a no-op, and the result of delete is not checked.
        if (file.exists()) {
            file.delete();
        }
    }

    public final void showUpgradeIdle() {
        // The loading dialog is dismissed only if it exists and is showing, so this can be called
        // repeatedly.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        binding.tvNew.setVisibility(View.VISIBLE);
        binding.clContent.setVisibility(View.GONE);
    }

}
