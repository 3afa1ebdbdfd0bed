/*
 * Runs the firmware upgrade screen for the connected device: it reads the device's firmware info,
 * asks the presenter for the newest firmware, downloads image files into app storage and flashes
 * them over BLE. Two upgraders are used: BleOtaTool writes the main image and Ota760Manager writes
 * the host image, and each receives BLE replies that EventBus messages route to it by flag. The
 * static helpers take the activity as an argument, read the same version fields and updateNum, and
 * start downloads whose results go back through downloadCallback. initView must run before any
 * download or flash, because it sets the file paths, creates both upgraders and counts how many
 * images there are.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.CallbackDispatcher;
import app.callbacks.ClickListener;
import app.callbacks.FirmwareMessageHandler;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import app.callback.HelpInfoCallback;

import app.callbacks2.OnClickCallback;

import app.dialog.ChoiceDialog;
import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import org.greenrobot.eventbus.Subscribe;

import app.tutorial2.FirmwarePresenter;




import actions.CancelAction;

import app.dispatch2.EventDispatcher2;

import app.dispatch6.DialogDismissListener;

import app.base.RequestHelper;

import app.log.Logger;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.evnetbus.EventMessage;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.ota.BleOtaTool;
import com.qx.shootingplus.ota760.Ota760Manager;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.collections.KeyMapUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HelpInfoCallback, so the presenter reports results back through reset,
 * showFeedbackInfo, setHelpList and showHelpList.
 */
public class NewFirmwareUpgradeActivity769 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade769Binding> implements HelpInfoCallback {

    /**
     * Static and shared by the static helpers and instance methods: checkDeviceState creates it,
     * while startDownload and resetProgressView dismiss it.
     */
    public static LoadingProgressDialog progressDialog;
    /**
     * Set in initView to the most recently created screen.
     */
    public static NewFirmwareUpgradeActivity769 instance;
    public BluetoothDevice bluetoothDevice;
    public FirmwarePresenter presenter;
    public FWInfo latestFwInfo;
    public BleOtaTool otaUpgrader;
    public PromptDialog warningDialog;
    public PromptDialog confirmDialog;
    public ChoiceDialog restartDialog;
    public FWInfo currentFwInfo;
    public FWInfo hostFwInfo;
    public PromptDialog pendingDialog;
    /**
     * Time of the last accepted startDownload call; calls within 3000 ms of it are dropped.
     */
    public long lastClickTime = 0L;
    /**
     * The four paths stay empty until initView fills them with names under the app's internal
     * files directory.
     */
    public String otaFilePath = "";
    public String tempFilePath = "";
    public String tempFilePath760a = "";
    public String tempFilePath760b = "";
    public String downloadUrl = "";
    public int state = -1;
    public Ota760Manager ota760Upgrader = null;

    /**
     * Handler passed to every download thread started by startDownload and downloadFile.
     */
    public final FirmwareMessageHandler downloadCallback = new FirmwareMessageHandler(16, this);

    /**
     * Number of images to flash: initView counts the non-null currentFwInfo and hostFwInfo (0, 1
     * or 2), and checkDeviceState can force it to 2. onStatusChanged and startLocalUpgrade treat
     * the value 2 specially.
     */
    public int updateNum = 0;
    public int updateCount = 0;
    /** Upgrade progress shown on the button, across both images when two are flashed. */
    public int progressValue;
    public final boolean autoUpdate = false;

    /**
     * Callback handed to BleOtaTool in initView.
     */
    public final app.dispatch4.ActionDispatcher otaCallback = new app.dispatch4.ActionDispatcher(6, this);

    /**
     * Callback handed to Ota760Manager in initView.
     */
    public final app.ads.MultiCallback hostCallback = new app.ads.MultiCallback(6, this);

    /**
     * Status 1 flashes the downloaded main image from otaFilePath. Any other status sends CMD_76
     * over BLE, but only when two images are pending and host info exists. Both paths return the
     * button to its inactive style.
     */
    public static void onStatusChanged(NewFirmwareUpgradeActivity769 activity, int status) {
        if (status == 1) {
            activity.startLocalUpgrade();
            activity.resetButtonStyle();
        } else {
            if (activity.updateNum == 2 && activity.hostFwInfo != null) {
                int currentModel = DeviceUtils.currentModel;
                BleCommands.sendBytes(BleCommands.CMD_76);
            }
            activity.resetButtonStyle();
        }
    }

    /**
     * The dialog is built once and reused, so msg takes effect only on the first call. Later calls
     * refresh the button texts and the owner.
     */
    public static void showTipsDialog(NewFirmwareUpgradeActivity769 activity, String msg) {
        if (null == activity.confirmDialog) {
            activity.confirmDialog = new PromptDialog(activity, activity.getString(R.string.dialog_tips), msg, 9);
        }
        activity.confirmDialog.setTexts(activity.getString(R.string.cancel), activity.getString(R.string.sure));
        // Dismissing a dialog that is already showing before show() lets it reappear with the new
        // owner.
        if (activity.confirmDialog.isShowing()) {
            activity.confirmDialog.dismiss();
        }
        PromptDialog dialog = activity.confirmDialog;
        dialog.owner = new EventDispatcher2(7, activity);
        dialog.show();
    }

    /**
     * State 1 is the success path: it posts FINISH_SETTING and FW_UPDATE_SUCCESS, then closes the
     * screen. State 0 starts the upgrade checks. Any other value does nothing.
     */
    public static void checkDeviceState(NewFirmwareUpgradeActivity769 activity, int state) {
        if (state != 0) {
            if (state == 1) {
                activity.binding.progressButton.setBackgroundColor(activity.getColor(R.color.color_1a));
                DeviceUtils.postEvent("FINISH_SETTING");
                DeviceUtils.postEvent("FW_UPDATE_SUCCESS");
                activity.finish();
            }
        } else {
            MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
            int currentModel = DeviceUtils.currentModel;
            // When the device is disconnected, only a toast is shown; the button style is not
            // reset, because resetButtonStyle runs only on the connected path.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
                MyApplication.showToast(activity.getString(R.string.bluetooth_disconnected));
            } else {
                // In sub-version mode, the device's versions are compared with currentFwInfo.
                // Otherwise, the device's pid/vid are matched against latestFwInfo from the
                // server.
                if (StringUtils.isSubVersionEnabled()) {
                    if (activity.currentFwInfo != null) {
                        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                        if (deviceInfo.getConnectionState() == 0) {
                            MyApplication.showToast(activity.getString(R.string.tips_unconnected));
                        } else {
                            // Parsed as (host version empty && sub url present) ? true :
                            // isNewerVersion(sub version, host version). So a device that reports
                            // no host version still needs a host update whenever a sub url exists.
                            boolean isNeedUpdateHost = !StringUtils.isNotEmpty(deviceInfo.getFwHostVerCode()) && StringUtils.isNotEmpty(activity.currentFwInfo.getSub_url()) ? true : StringUtils.isNewerVersion(activity.currentFwInfo.getSub_versionCode(), deviceInfo.getFwHostVerCode());
                            boolean isNeedUpdateFW = StringUtils.isNewerVersion(activity.currentFwInfo.getVersionCode(), deviceInfo.getFwVerCode());
                            // Compares pid followed by vid as one concatenated string, and also
                            // requires the firmware version code to be non-empty and digits only.
                            boolean isTargetDevice = (deviceInfo.getDevicePid() + deviceInfo.getDeviceVid()).equals("1461") && StringUtils.isNotEmpty(deviceInfo.getFwVerCode()) && StringUtils.isDigitsOnly(deviceInfo.getFwVerCode());
                            if (StringUtils.isNotEmpty(deviceInfo.getFwVerCode())) {
                                deviceInfo.getFwVerCode();
                            }
                            activity.binding.tvTips.setText("");
                            // Branches are checked in order. A matching device with both images
                            // out of date shows the tips and downloads image A first. Otherwise,
                            // when both are out of date, the host download starts with updateNum
                            // set to 2, and a host-only update starts the same download. Every
                            // remaining case, including neither image being newer, downloads image
                            // A.
                            if (isTargetDevice && isNeedUpdateHost && isNeedUpdateFW) {
                                activity.binding.tvTips.setText(activity.getString(R.string.update_tips));
                                activity.downloadFile(202601, activity.tempFilePath760a);
                            } else if (isNeedUpdateHost && isNeedUpdateFW) {
                                // Both images are out of date, so the pending count is set to two
                                // before the host download starts.
                                activity.updateNum = 2;
                                activity.startDownload();
                            } else if (isNeedUpdateHost) {
                                activity.startDownload();
                            } else {
                                activity.downloadFile(202601, activity.tempFilePath760a);
                            }
                        }
                    }
                } else {
                    // The loading dialog cannot be cancelled by the user. It closes only through
                    // resetProgressView or the early return in startDownload.
                    progressDialog = new LoadingProgressDialog(activity, 0);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    String devicePid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid();
                    String deviceVid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid();
                    if (activity.latestFwInfo != null && StringUtils.isNotEmpty(activity.latestFwInfo.getVersionCode()) && StringUtils.isNotEmpty(activity.latestFwInfo.getUrl())) {
                        // Both pid and vid must equal the values in latestFwInfo; any mismatch, or
                        // firmware info without a version code or url, just restores the "new"
                        // view.
                        if (devicePid.equals(activity.latestFwInfo.getPid()) && deviceVid.equals(activity.latestFwInfo.getVid())) {
                            activity.startDownload();
                        } else {
                            activity.resetProgressView();
                        }
                    } else {
                        activity.resetProgressView();
                    }
                }
                activity.resetButtonStyle();
            }
        }
    }

    @Override
    public final RequestHelper createPresenter() {
        // The presenter is also kept in a field because later code calls it directly.
        return presenter = new FirmwarePresenter(this, this);
    }

    @Override
    public final int getLayoutId() {
        // The orientation is set here because this method runs before the layout is inflated.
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
        DeviceUtils.registerEventBusIfNeeded(this);
        String sep = File.separator;
        otaFilePath = getApplicationContext().getFilesDir() + sep + "ota769.dat";
        tempFilePath = getApplicationContext().getFilesDir() + sep + "ota769_temp.dat";
        tempFilePath760a = getApplicationContext().getFilesDir() + sep + "ota_temp760a.bin";
        tempFilePath760b = getApplicationContext().getFilesDir() + sep + "ota_temp760b.bin";
        // Both upgraders must exist before BLE reply events arrive, since onReceiveEventBusMes
        // calls them without null checks.
        this.otaUpgrader = new BleOtaTool(this.otaCallback);
        ota760Upgrader = new Ota760Manager(hostCallback);
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyApplication.showToast(getString(R.string.ble_not_supported));
            finish();
        }
        int currentModel = DeviceUtils.currentModel;
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // With no Bluetooth adapter, the method returns early, so no presenter requests are made.
        if (bluetoothManager.getAdapter() == null) {
            MyApplication.showToast(getString(R.string.error_bluetooth_not_supported));
            finish();
            return;
        }

        presenter.requestLocationPermission(202202);
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        if (deviceInfo != null) {
            this.currentFwInfo = deviceInfo.getFwInfo();
            this.hostFwInfo = deviceInfo.getHostFwInfo();
        }
        // Counts the images to flash; for example, a device reporting both fwInfo and hostFwInfo
        // gives updateNum = 2 and updateCount = 2.
        if (null != this.currentFwInfo) {
            this.updateNum = this.updateNum + 1;
            this.updateCount = this.updateCount + 1;
            Logger.i("固件升级-获取要升级固件的个数-fwInfo != null-updateNum-" + updateNum);
        }
        if (null != this.hostFwInfo) {
            this.updateNum = this.updateNum + 1;
            this.updateCount = this.updateCount + 1;
            Logger.i("固件升级-获取要升级固件的个数-fwHostInfo != null-updateNum-" + updateNum);
        }
        Logger.i("固件升级-获取要升级固件的个数-updateNum-" + updateNum);
        // Device mode 0 queries device info. Any other mode asks the presenter to report firmware
        // info with false.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {
            presenter.queryDeviceInfo();
        } else {
            presenter.reportFirmwareInfo(false);
        }
    }

    @Override
    public final void initData() {
        binding.progressButton.setOnValueClickListener(new CallbackDispatcher(5, this));
        binding.layoutPublicHeader.ivBack.setOnClickListener(new ClickListener(9, this));
    }

    /**
     * Removes a stale file so a new download starts from nothing. The boolean result of delete()
     * is ignored.
     */
    public final void deleteIfExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Debounced by 3000 ms. For example, with lastClickTime at 10000, a call at 12500 (gap 2500)
     * only dismisses the loading dialog and returns, while a call at 13000 proceeds and records
     * 13000.
     */
    public final void startDownload() {
        long currentTime = new Date(System.currentTimeMillis()).getTime();
        if ((currentTime - lastClickTime) < 3000L) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }
        lastClickTime = currentTime;
        binding.tvNew.setVisibility(View.GONE);
        binding.clContent.setVisibility(View.VISIBLE);
        // In sub-version mode, the sub url of latestFwInfo is used and tempFilePath is cleared;
        // otherwise the main url is used and otaFilePath is cleared. In both cases the download
        // target is tempFilePath.
        if (StringUtils.isSubVersionEnabled()) {
            downloadUrl = latestFwInfo.getSub_url();
            deleteIfExists(tempFilePath);
        } else {
            downloadUrl = latestFwInfo.getUrl();
            deleteIfExists(otaFilePath);
        }
        Logger.i("固件升级-主控件-url-" + this.downloadUrl);
        // The download runs on its own thread and reports back through downloadCallback.
        DeviceUtils.startThreadWithHandler(202102, 202103, downloadCallback, downloadUrl, tempFilePath);
    }

    /**
     * Mode 202602 selects image B's url and any other mode selects the main url. If currentFwInfo
     * is null, the previous downloadUrl is reused.
     */
    public final void downloadFile(int mode, String path) {
        if (null != this.currentFwInfo) {
            if (mode == 202602) {
                this.downloadUrl = this.currentFwInfo.getImageB_url();
            } else {
                this.downloadUrl = this.currentFwInfo.getUrl();
            }
        }
        Log.d("UpgradeFileUtils", "===========downLoadFile 760 url: " + path);
        deleteIfExists(path);
        DeviceUtils.startThreadWithHandler(mode, 202103, this.downloadCallback, this.downloadUrl, path);
    }

    /**
     * Uses the same reuse pattern as showTipsDialog. msg applies only on first creation, and the
     * confirm and cancel listeners are replaced on every call.
     */
    public final void showRestartDialog(String msg) {
        if (null == restartDialog) {
            this.restartDialog = new ChoiceDialog(this, getString(R.string.dialog_tips), msg, false);
        }
        restartDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.sure));
        if (this.restartDialog.isShowing()) {
            restartDialog.dismiss();
        }
        ChoiceDialog dialog = this.restartDialog;
        dialog.confirmListener = new app.dispatch5.ActionDispatcher(6, this);
        dialog.cancelListener = new CancelAction(7, this);
        dialog.show();
    }

    /**
     * Hides the loading dialog if it is up and swaps the content panel back to the "new" view.
     */
    public final void resetProgressView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        binding.tvNew.setVisibility(View.VISIBLE);
        binding.clContent.setVisibility(View.GONE);
    }

    /**
     * Greys the progress button and stops it from taking touches.
     */
    public final void resetButtonStyle() {
        binding.progressButton.setBackgroundColor(getColor(R.color.color_cc));
        binding.progressButton.setForegroundColor(getColor(R.color.color_1a));
        binding.progressButton.setIsTouch(false);
    }

    /**
     * With sub-version mode and currentFwInfo set, the version reads as label + main + "." + sub,
     * with no colon. Otherwise it reads as label + ":" + latest version. The content always comes
     * from latestFwInfo, so that field must be set before this method is called.
     */
    public final void updateFwInfoView() {
        String language = Locale.getDefault().toString();

        boolean isSub = StringUtils.isSubVersionEnabled();
        if (isSub && this.currentFwInfo != null) {
            // When currentFwInfo is set, the version shown here comes from it, not latestFwInfo.
            String version = StringUtils.formatVersion(this.currentFwInfo.getVersionCode()) + "." + StringUtils.formatVersion(this.currentFwInfo.getSub_versionCode());
            binding.versionText.setText(getString(R.string.version) + version);
        } else {
            binding.versionText.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(this.latestFwInfo.getVersionCode()));
        }
        // Locale.toString() gives language_COUNTRY, possibly with a script suffix such as
        // "zh_CN_#Hans", so contains() still matches in that case. Every other locale gets the
        // English content, and an empty content falls back to the known-issues string.
        if (language.contains("zh_CN") || language.contains("zh_HK") || language.contains("zh_TW")) {
            String content = StringUtils.isNotEmpty(this.latestFwInfo.getContent()) ? this.latestFwInfo.getContent() : getString(R.string.fixed_known_issues);
            binding.contentText.setText(getString(R.string.update_content) + ":\n" + content);
        } else {
            String content = StringUtils.isNotEmpty(this.latestFwInfo.getEnglish_content()) ? this.latestFwInfo.getEnglish_content() : getString(R.string.fixed_known_issues);
            binding.contentText.setText(getString(R.string.update_content) + ":\n" + content);
        }
    }

    /**
     * An empty path shows the "latest version" toast, while a missing file returns silently.
     * Because the progress is reset only when updateNum is not 2, the second image of a two-image
     * upgrade continues from the first image's progress.
     */
    public final void startLocalUpgrade() {
        if (!StringUtils.isNotEmpty(otaFilePath)) {
            MyApplication.showToast(getString(R.string.is_latest_version));
            return;
        }
        if (!StringUtils.fileExists(otaFilePath)) return;
        toolbarHolder.setOnClick(new OnClickCallback(4));
        if (updateNum != 2) {
            binding.progressButton.setProgress(0);
        }
        // The BLE write size comes from the MTU stored on the device bean.
        this.otaUpgrader.startUpgrade(MyApplication.instance.gameDeviceBean.getUpdateMtu(), this.otaFilePath);
    }

    @Override
    public final void reset() {
        resetProgressView();
    }

    /**
     * A null result is ignored, and a non-null one replaces latestFwInfo and refreshes the text.
     */
    @Override
    public final void showFeedbackInfo(FWInfo fwInfo) {
        if (fwInfo != null) {
            this.latestFwInfo = fwInfo;
            updateFwInfoView();
        }
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void setHelpList(List data) {
        // The newest version in the list becomes latestFwInfo; with an empty list it stays
        // unchanged, and the view is refreshed only when latestFwInfo is set.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    // The first element seeds the running maximum; each later element replaces it
                    // only when isNewerVersion reports it as newer.
                    this.latestFwInfo = (FWInfo) data.get(i);
                } else {
                    if (StringUtils.isNewerVersion(((FWInfo) data.get(i)).getVersionCode(), this.latestFwInfo.getVersionCode())) {
                        this.latestFwInfo = (FWInfo) data.get(i);
                    }
                }
            }
            if (this.latestFwInfo != null) {
                updateFwInfoView();
            }
        }
    }

    public final void onDismiss() {
    }

    @Override
    public final void showHelpList(AppHelpInfoListBean beanList) {
        // An empty list is ignored; otherwise the first item is read.
        if (beanList.getData().isEmpty()) {
            return;
        }
        AppHelpInfoListBean.DataBean helpInfo = beanList.getData().get(0);
        if (helpInfo != null) {
            // Opens the tutorial screen with the first item passed as the "helpInfo" extra.
            Intent intent = new Intent(this, ProblemTutorialDetailsActivity.class);
            intent.putExtra("helpInfo", helpInfo);
            startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops this screen from receiving BLE replies and connection events after
        // it is destroyed.
        DeviceUtils.unregisterEventBus(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        int currentModel = DeviceUtils.currentModel;
        // the back key is swallowed on this screen
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        // Repeated back presses and all other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Flags are compared case-insensitively. Each BLE reply goes to the upgrader that matches its
     * flag, and other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onReceiveEventBusMes(EventMessage message) {
        if (message.getFlag().equalsIgnoreCase("receiveOtaBleData")) {
            this.otaUpgrader.handleResponse(message.getData());
        } else if (message.getFlag().equalsIgnoreCase("receiveOta760BleData")) {
            this.ota760Upgrader.handleResponse(message.getData());
        }
    }

    /**
     * Because it is sticky, this subscriber also receives the last posted String as soon as it
     * registers. "UpgradeFirmwareActivity" starts a scan and attaches a dismiss listener to the
     * presenter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void update(String recEvent) {
        if (recEvent.equals("UpgradeFirmwareActivity")) {
            int currentModel = DeviceUtils.currentModel;
            this.presenter.startScan(false);
            this.presenter.listener = new DialogDismissListener(6, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnected(UpdateConnectMsgBean bean) {
        // Only disconnections are handled: they show the restart prompt and cancel BleOtaTool's
        // static timeouts. Connected events are ignored.
        if (!bean.isConnect()) {
            this.showRestartDialog(getString(R.string.restart_the_app_tips));
            BleOtaTool.cancelTimeouts();
        }
    }
}
