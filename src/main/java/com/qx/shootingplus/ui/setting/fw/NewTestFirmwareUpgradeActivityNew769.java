/*
 * Runs a firmware upgrade screen for the connected Bluetooth controller. It takes up to two
 * firmware records, one from the first entry of MyApplication.itemList and one from the
 * application's firmwareInfo. It then picks the newest matching record from the presenter's list,
 * downloads image files into the app's files directory on a worker thread, and flashes them with
 * BleOtaTool or Ota760Manager. Download results come back through messageHandler under request
 * codes such as 202102, 202601 and 202602, and BLE replies reach the engines as EventBus messages.
 * initView must run before any click, because it sets the file paths, creates both engines and
 * counts the images in updateNum.
 */
package com.qx.shootingplus.ui.setting.fw;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;


import app.ads.MultiCallback;
import app.callbacks2.OnClickCallback;
import app.log.Logger;
import app.callback.HelpInfoCallback;
import app.dialog.ChoiceDialog;
import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;
import app.dispatch2.EventDispatcher2;
import org.greenrobot.eventbus.Subscribe;
import app.callbacks.FirmwareMessageHandler;
import app.callback2.ActionHandler;
import app.base.RequestHelper;
import app.tutorial2.FirmwarePresenter;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.CallbackDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.collections.KeyMapUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 固件升级
 */
public class NewTestFirmwareUpgradeActivityNew769 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade769Binding> implements HelpInfoCallback {


    /**
     * fwInfo is the server record that sets the download URL and the text shown. upgradeInfo and
     * hostInfo are read once in initView and decide which images are flashed.
     */
    public FWInfo fwInfo, upgradeInfo, hostInfo;

    /**
     * Set to the newest screen in initView, so code outside the activity can reach it without
     * holding a reference.
     */
    public static NewTestFirmwareUpgradeActivityNew769 instance;
    public FirmwarePresenter presenter;
    /**
     * Time in milliseconds of the last download start that was accepted. It starts at 0, so the
     * first start always passes the 3000 ms guard in startDownload.
     */
    public long lastClickTime = 0;

    /**
     * All four paths stay empty until initView points them at fixed file names in the app's
     * private files directory. currentUrl holds the URL of the download that is running.
     */
    public String firmwarePath = "", tempPath = "", tempPath760a = "", tempPath760b = "", currentUrl = "";

    public int pendingState = -1;


    /**
     * Static so the static click handler can create it. A new dialog replaces the old one on each
     * default-mode click, and startDownload and hideProgress dismiss it.
     */
    public static LoadingProgressDialog progressDialog;
    public BleOtaTool otaTool;
    public BluetoothDevice bluetoothDevice;
    public Ota760Manager ota760Manager = null;

    public PromptDialog promptDialog, restartDialog, updateLatest;
    public ChoiceDialog choiceDialog;

    /**
     * Receives results and progress from the download worker that
     * DeviceUtils.startThreadWithHandler starts.
     */
    public final FirmwareMessageHandler messageHandler = new FirmwareMessageHandler(19, this);
    public final boolean isShortUpgrade = false;
    /**
     * updateNum counts the images to flash, 0 to 2, from the null checks in initView.
     * checkAndUpgrade forces it to 2 when all three URLs are present. startOtaUpgrade resets the
     * progress bar only when it is not 2, so a two-image upgrade keeps one bar across both images.
     */
    public int updateNum = 0, updateCount = 0;
    /** Upgrade progress shown on the button, across both images when two are flashed. */
    public int progressValue;
    /** Asks to rescan or reset the controller when the upgrade cannot go on. */
    public PromptDialog pendingDialog;

    /**
     * Callback objects handed to the BleOtaTool and Ota760Manager constructors in initView.
     */
    public final app.dispatch.ActionDispatcher otaCallback = new app.dispatch.ActionDispatcher(8, this);
    public final app.dispatch2.EventDispatcher ota760Callback = new app.dispatch2.EventDispatcher(8, this);


    /**
     * Builds the restart prompt once and reuses it. A copy that is still visible is dismissed
     * before showing again, so only one is ever on screen.
     */
    public static void showConfirmDialog(NewTestFirmwareUpgradeActivityNew769 activity, String msg) {
        if (activity.restartDialog == null) {
            activity.restartDialog = new PromptDialog(activity,   activity.getString(R.string.dialog_tips), msg, 9);
        }
        activity.restartDialog.setTexts(activity.getString(R.string.cancel), activity.getString(R.string.sure));
        if (activity.restartDialog.isShowing()) {
            activity.restartDialog.dismiss();
        }
        // The owner is replaced on every call, so the prompt's buttons always report to the
        // activity passed in.
        activity.restartDialog.owner = new CallbackDispatcher(8, activity);
        activity.restartDialog.show();
    }

    /**
     * 升级按钮点击处理
     */
    public static void onUpgradeButtonClick(NewTestFirmwareUpgradeActivityNew769 activity, int state) {
        // State 0 starts an upgrade and state 1 means it has finished. Any other state does
        // nothing.
        if (state != 0) {
            if (state == 1) {//升级完成
                activity.binding.progressButton.setBackgroundColor(activity.getColor(R.color.color_1a));
                // Posts two events before closing: one to close the settings flow and one to
                // report a successful firmware update.
                DeviceUtils.postEvent("FINISH_SETTING");
                DeviceUtils.postEvent("FW_UPDATE_SUCCESS");
                activity.finish();
            }
        } else {//默认模式
            // A connection state of 0 means the controller is not connected, so only a toast is
            // shown.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
                MyApplication.showToast(activity.getString(R.string.bluetooth_disconnected));
            } else {
                if (StringUtils.isSubVersion()) {//判断是否为短固件升级
                    // A short-firmware upgrade skips the pid/vid check. With stateNew 3,
                    // startUpgradeFlow ends in checkAndUpgrade unless a firmware-code prompt is
                    // shown first.
                    activity.startUpgradeFlow(3);
                } else {
                    // The dialog cannot be cancelled, so it stays until startDownload or
                    // hideProgress dismisses it.
                    progressDialog = new LoadingProgressDialog(activity, 0);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    FWInfo fwImsInfo = MyApplication.itemList.get(0);
                    String testPid = fwImsInfo != null ? fwImsInfo.getPid() : null;
                    String testVid = fwImsInfo != null ? fwImsInfo.getVid() : null;
                    // A download starts only when both records exist, fwInfo has a version and a
                    // URL, and pid and vid match. For example, testPid "A" against pid "B" goes to
                    // hideProgress, which brings back the intro view.
                    if (fwImsInfo != null && activity.fwInfo != null && StringUtils.isNotEmpty(activity.fwInfo.getVersionCode()) && StringUtils.isNotEmpty(activity.fwInfo.getUrl())) {
                        String pid = activity.fwInfo.getPid();
                        String vid = activity.fwInfo.getVid();
                        Logger.info("固件升级-111-testPid-"+testPid+";"+"testVid-"+testVid+";"+"pid-"+pid+";"+"vid-"+vid);
                        if (testPid.equals(pid) && testVid.equals(vid)) {
                            activity.startDownload();
                        }else {
                            activity.hideProgress();
                        }
                    }else {
                        activity.hideProgress();
                    }
                }
            }
        }
    }


    @Override
    public final int getLayoutId() {
        // Landscape-capable setups follow the sensor and all others are locked to portrait. The
        // choice is made on every getLayoutId call.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_firmware_upgrade769;
    }

    @Override
    public final void initView() {
        // Registers for EventBus here. onDestroy unregisters, and that pairing is what lets the
        // subscriber methods below receive events.
        instance = this;
        toolbarHolder.setTitle(R.string.update_fw);
        DeviceUtils.registerEventBusIfNeeded(this);
        // firmwarePath is the file that startOtaUpgrade flashes. The other three paths are
        // download targets that are deleted before each download.
        firmwarePath = getApplicationContext().getFilesDir() + File.separator + "ota769.dat";
        tempPath = getApplicationContext().getFilesDir() + File.separator + "ota769_temp.dat";
        tempPath760a = getApplicationContext().getFilesDir() + File.separator + "ota_temp760a.bin";
        tempPath760b = getApplicationContext().getFilesDir() + File.separator + "ota_temp760b.bin";
        // Both engines are built before the Bluetooth checks, because onReceiveEventBusMes sends
        // BLE replies to them.
        otaTool = new BleOtaTool(otaCallback);
        ota760Manager = new Ota760Manager(ota760Callback);
        // 检查设备是否支持 BLE
        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyApplication.showToast(getString(R.string.ble_not_supported));
            finish();
        }
        // 通过 BluetoothManager 获取 adapter
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager.getAdapter() == null) {
            MyApplication.showToast(getString(R.string.error_bluetooth_not_supported));
            finish();
            return;
        }
        // 202202 is the request code that comes back with the permission result.
        presenter.requestLocationPermission(202202);
        upgradeInfo = MyApplication.itemList.get(0);
        hostInfo = MyApplication.instance.firmwareInfo;
        // Each record that is present adds one to both counters. With both present, updateNum and
        // updateCount are both 2.
        if (upgradeInfo != null) {
            updateNum += 1;
            updateCount += 1;
            Logger.info("固件升级-获取要升级固件的个数-fwInfo != null-updateNum-"+updateNum);
        }
        if (hostInfo != null) {
            updateNum += 1;
            updateCount += 1;
            Logger.info("固件升级-获取要升级固件的个数-fwHostInfo != null-updateNum-"+updateNum);
        }
        Logger.info("固件升级-获取要升级固件的个数-updateNum-"+updateNum);
        int deviceMode = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode();
        Logger.info("固件升级-获取要升级固件的个数-deviceMode-"+deviceMode);
        // In device mode 0 the presenter asks the device for its information. Any other mode asks
        // the server for test firmware, using the device's name, model, pid, vid and parameter.
        if (deviceMode == 0) {
            presenter.queryDeviceInfo();
        } else {
            HashMap params = new HashMap<>();
            String bleName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getmBluetoothName();
            params.put("blename", bleName);
            String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
            params.put("model", projectName);
            String devicePid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid();
            params.put("pid", devicePid);
            String deviceVid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid();
            params.put("vid", deviceVid);
            // In this branch the mode is not 0, so type is always "1" and rows is always "0".
            params.put("type", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0 ? "0" : "1");
            params.put("rows", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() != 0 ? "0" : "1");
            params.put("icname", MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceParam());
            HashMap requestParams = Logger.buildParams(params);
            Logger.info("固件升级-getTestFirmwareData-获取测试环境固件信息-blename-"+bleName+";model-"+projectName+";pid-"+devicePid+";vid-"+deviceVid);
            // The two presenter-bound dispatchers handle the server's response and its error.
            presenter.observeResponse(RequestHelper.getApiService().getTestFirmware(requestParams)).subscribe(new app.dispatch6.DialogDismissListener(19, presenter), new app.callbacks.CallbackDispatcher(17, presenter));
        }
    }

    @Override
    public final void initData() {
        // Progress-button clicks go to a dispatcher bound to this activity, which starts or
        // finishes the upgrade.
        binding.progressButton.setOnValueClickListener(new app.dispatch5.ActionDispatcher(7, this));
    }

    /**
     * 升级校验
     */
    public final void startUpgradeFlow(final int stateNew) {
        // Mode 2 looks at the firmware codes of both records. Every other mode looks only at
        // upgradeInfo.
        if (stateNew == 2) {
            // A firmware code means a prompt is shown and ActionHandler carries the flow on. The
            // host record's code wins when both records have one.
            if (hostInfo != null && StringUtils.isNotEmpty(hostInfo.getFirmwareCode()) || upgradeInfo != null && StringUtils.isNotEmpty(upgradeInfo.getFirmwareCode())) {
                String firmwareCode = hostInfo != null && StringUtils.isNotEmpty(hostInfo.getFirmwareCode()) ? hostInfo.getFirmwareCode() : upgradeInfo.getFirmwareCode();
                PromptDialog dialog = new PromptDialog(this);
                dialog.owner = new ActionHandler(this, firmwareCode, 2, 3);
                dialog.show();
            } else {
                // When two images are due and a host record exists, CMD_76 is sent to the
                // controller before the button is disabled.
                if (updateNum == 2) {//如果有更新主控件的时候
                    if (hostInfo != null) {
                        BleCommands.sendBytes(BleCommands.CMD_76);
                    }
                }
                disableUpgradeButton();
            }
        } else {
            if (upgradeInfo != null && StringUtils.isNotEmpty(upgradeInfo.getFirmwareCode())) {
                String firmwareCode = upgradeInfo.getFirmwareCode();
                PromptDialog dialog = new PromptDialog(this);
                dialog.owner = new ActionHandler(this, firmwareCode, stateNew, 3);
                dialog.show();
            } else {
                // Mode 3 downloads the images first. Any other mode flashes whatever file is
                // already at firmwarePath.
                if (stateNew == 3) {
                    checkAndUpgrade();
                } else {
                    startOtaUpgrade();
                }
                // The button is disabled at once, so a second tap cannot start a second upgrade.
                disableUpgradeButton();
            }
        }
    }


    /**
     * 文件是否存在 若存在则删除
     */
    public final void deleteIfExists(String filePath) {
        // The result of delete is ignored. The download that follows writes a new file at the same
        // path.
        File myFile = new File(filePath);
        if (myFile.exists()) {
            myFile.delete();
        }
    }


    /**
     * 开始下载
     */
    public final void startDownload() {
        Date myDate = new Date(System.currentTimeMillis());
        // Example: lastClickTime 10000 and now 12000 gives 2000, which is under 3000, so the
        // dialog closes, nothing starts and lastClickTime keeps its old value.
        if (myDate.getTime() - lastClickTime < 3000) {//防止暴力点击
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            return;
        }
        lastClickTime = myDate.getTime();
        // Swaps the intro text for the progress view.
        binding.tvNew.setVisibility(View.GONE);
        binding.clContent.setVisibility(View.VISIBLE);
        // A short firmware uses the sub URL and clears tempPath, while a full firmware uses the
        // main URL and clears firmwarePath. In both cases the file downloads into tempPath,
        // reported as 202102.
        if (StringUtils.isSubVersion()) {
            currentUrl = fwInfo.getSub_url();
            deleteIfExists(tempPath);
        } else {
            currentUrl = fwInfo.getUrl();
            deleteIfExists(firmwarePath);
        }
        Logger.info("固件升级-主控件-url-"+currentUrl);
        DeviceUtils.startThreadWithHandler(202102, 202103, messageHandler, currentUrl, tempPath);
    }


    /**
     * 下载文件
     */
    public final void downloadFile(int state, String path) {
        // State 202602 fetches image B and any other state fetches the main URL. With no
        // upgradeInfo, the previous currentUrl is downloaded again.
        if (upgradeInfo != null) {
            if (state == 202602) {
                currentUrl = upgradeInfo.getImageB_url();
            } else {
                currentUrl = upgradeInfo.getUrl();
            }
        }
        Log.d("UpgradeFileUtils", "===========downLoadFile 760 url: " + path);
        deleteIfExists(path);
        DeviceUtils.startThreadWithHandler(state, 202103, messageHandler, currentUrl, path);
    }


    /**
     * 提示
     */
    public final void showRestartDialog(String tips) {
        // Same reuse pattern as showConfirmDialog: the dialog is built once, a visible copy is
        // dismissed, and the listeners are replaced before it is shown.
        if (choiceDialog == null) {
            choiceDialog = new ChoiceDialog(this, getString(R.string.dialog_tips), tips, false);
        }
        choiceDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.sure));
        if (choiceDialog.isShowing()) {
            choiceDialog.dismiss();
        }
        choiceDialog.confirmListener = new EventDispatcher2(8, this);
        choiceDialog.cancelListener = new ActionDispatcher(8, this);
        choiceDialog.show();
    }


    /**
     * 隐藏进度条
     */
    public final void hideProgress() {
        // Brings back the intro view that startDownload hid.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        binding.tvNew.setVisibility(View.VISIBLE);
        binding.clContent.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {

    }

    public void onRequestStart() {

    }

    /**
     * 禁用升级按钮
     */
    public final void disableUpgradeButton() {
        // Taps stay off from here on, because nothing in this class turns touch back on.
        binding.progressButton.setBackgroundColor(getColor(R.color.color_cc));
        binding.progressButton.setForegroundColor(getColor(R.color.color_1a));
        binding.progressButton.setIsTouch(false);
    }


    /**
     * 更新固件信息展示
     */
    public final void updateInfoView() {
        // Locale strings look like "zh_CN". The check below matches the three Chinese variants by
        // substring.
        String language = Locale.getDefault().toString();
        // A short firmware shows upgradeInfo's formatted version, a dot, then its formatted sub
        // version. Otherwise fwInfo's version follows a colon.
        if (StringUtils.isSubVersion()) {//判断是否为短固件升级
            String versionCode = StringUtils.formatVersion(upgradeInfo.getVersionCode()) +
                        "." + StringUtils.formatVersion(upgradeInfo.getSub_versionCode());
             binding.versionText.setText(getString(R.string.version) + versionCode);
        } else {
            binding.versionText.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(fwInfo.getVersionCode()));
        }
        if (language.contains("zh_CN") || language.contains("zh_HK") || language.contains("zh_TW")) { // 中文
            // Falls back to the fixed_known_issues text when the record has no notes in the chosen
            // language.
            String content = StringUtils.isNotEmpty(fwInfo.getContent()) ? fwInfo.getContent() : getString(R.string.fixed_known_issues);
            binding.contentText.setText(getString(R.string.update_content) + ":" + "\n" + content);
        } else {
            String content = StringUtils.isNotEmpty(fwInfo.getEnglish_content()) ? fwInfo.getEnglish_content() : getString(R.string.fixed_known_issues);
            binding.contentText.setText(getString(R.string.update_content) + ":" + "\n" + content);
        }
    }


    /**
     * 开始升级
     */
    public final void startOtaUpgrade() {
        // An empty path shows the latest-version toast. A path whose file does not exist does
        // nothing.
        if (StringUtils.isNotEmpty(firmwarePath)) {
            if (StringUtils.fileExists(firmwarePath)) {
                // Replaces the toolbar click handler while flashing runs.
                toolbarHolder.setOnClick(new OnClickCallback(7));
                if (updateNum != 2) {
                    binding.progressButton.setProgress(0);
                }
                // Flashing uses the MTU the device bean reports for updates.
                otaTool.startUpgrade(MyApplication.instance.gameDeviceBean.getUpdateMtu(), firmwarePath);
            }
        } else {
            MyApplication.showToast(getString(R.string.is_latest_version));
        }
    }


    /**
     * 检查是否需要升级 OTA
     */
    public final void checkAndUpgrade() {
        // With no upgradeInfo nothing happens, and a disconnected device only gets a toast.
        if (upgradeInfo == null) return;
        DeviceInfos deviceInfos = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        if (deviceInfos.getConnectionState() == 0) {//未连接
            MyApplication.showToast(getString(R.string.tips_unconnected));
            return;
        }
        // pid and vid are joined as strings. Only a matching pair with a valid firmware version
        // sets isNeedStep.
        String deviceCode = deviceInfos.getDevicePid() + deviceInfos.getDeviceVid();
        boolean isNeedStep = false;
        if (deviceCode.equals("1461")  && StringUtils.isNotEmpty(deviceInfos.getFwVerCode()) && StringUtils.isValidVersion(deviceInfos.getFwVerCode())) {
            isNeedStep = true;
        }
        String curVersion = "";
        if (StringUtils.isNotEmpty(deviceInfos.getFwVerCode())) curVersion = deviceInfos.getFwVerCode();
        binding.tvTips.setText("");
        // The branches are checked in order. With isNeedStep and all three URLs, image A downloads
        // under 202601 and a tip is shown. All three URLs without isNeedStep set two images and
        // download the full file. A sub URL alone runs startDownload. The main and image B URLs
        // without a sub URL download image A. Any other mix does nothing.
        if (isNeedStep && !TextUtils.isEmpty(upgradeInfo.getSub_url()) && !TextUtils.isEmpty(upgradeInfo.getUrl()) && !TextUtils.isEmpty(upgradeInfo.getImageB_url())) {
            binding.tvTips.setText(getString(R.string.update_tips));
            downloadFile(202601, tempPath760a);
        } else if (!TextUtils.isEmpty(upgradeInfo.getSub_url()) && !TextUtils.isEmpty(upgradeInfo.getUrl()) && !TextUtils.isEmpty(upgradeInfo.getImageB_url())) {
            // A full URL set sets the pending count to two before the download starts.
            updateNum = 2;
            startDownload();
        } else if (!TextUtils.isEmpty(upgradeInfo.getSub_url())) {
            startDownload();
        } else if (!TextUtils.isEmpty(upgradeInfo.getUrl()) && !TextUtils.isEmpty(upgradeInfo.getImageB_url())) {
            downloadFile(202601, tempPath760a);
        }
    }



    @Override
    public final RequestHelper createPresenter() {
        // Kept in a field so initView and the sticky subscriber can reach the same presenter.
        presenter = new FirmwarePresenter(this);
        return presenter;
    }

    @Override
    public void showHelpList(AppHelpInfoListBean list) {
        // Only the first help entry opens the details screen. An empty list opens nothing.
        if (list.getData().isEmpty()) {
            return;
        }
        AppHelpInfoListBean.DataBean helpInfo = list.getData().get(0);
        if (helpInfo != null) {
            Intent intent = new Intent(this, ProblemTutorialDetailsActivity.class);
            intent.putExtra("helpInfo", helpInfo);
            startActivity(intent);
        }
    }

    @Override
    public void setHelpList(List fwList) {
        List<FWInfo> list = fwList;
        // Keeps the newest version in the list. A null list changes nothing. An empty list keeps
        // the old fwInfo and refreshes the view only when fwInfo is set.
        if (list != null) {
            // Entry 0 seeds fwInfo, and each later entry replaces it when
            // isNewerVersion(candidate, current) returns true. For example, with versions 1.0,
            // 1.2, 1.1, fwInfo ends at 1.2 if 1.2 counts as newer than both others.
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    fwInfo = list.get(0);
                } else {
                    if (StringUtils.isNewerVersion(list.get(i).getVersionCode(), fwInfo.getVersionCode())) {
                        fwInfo = list.get(i);
                    }
                }
            }
            if (fwInfo != null) {
                updateInfoView();
            }
        }
    }

    @Override
    public void showFeedbackInfo(FWInfo info) {
        // A null record is ignored, so the view keeps its earlier content.
        if (info != null) {
            fwInfo = info;
            updateInfoView();
        }
    }

    @Override
    public void reset() {
        // A presenter reset returns the screen to the intro view.
        hideProgress();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        DeviceUtils.unregisterEventBus(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent e) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && e.getRepeatCount() == 0) {
            // Swallows the first press of the back key. Repeat events, with a count above 0, go to
            // the base handler.
            return true;
        }
        return super.onKeyDown(keyCode, e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onReceiveEventBusMes(EventMessage eventFlag) {
        // The flag is matched without regard to case, and it picks which engine parses the data.
        // Any other flag is ignored.
        if (eventFlag.getFlag().equalsIgnoreCase("receiveOtaBleData")) {
            otaTool.handleResponse(eventFlag.getData());
        } else if (eventFlag.getFlag().equalsIgnoreCase("receiveOta760BleData")) {
            ota760Manager.handleResponse(eventFlag.getData());
        }
    }

    /**
     * Because the subscription is sticky, a matching message posted before registration is still
     * delivered. It starts a scan and sets the presenter's listener.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void update(String msg) {
        if (msg.equals("UpgradeFirmwareActivity")) {
            presenter.startScan(true);
            presenter.listener = new MultiCallback(7, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnected(UpdateConnectMsgBean msg) {
        // On disconnect, the restart prompt is shown and BleOtaTool's pending timeouts are
        // cancelled.
        if (!msg.isConnect()) {
            showRestartDialog(getString(R.string.restart_the_app_tips));
            BleOtaTool.cancelTimeouts();
        }
    }



    /**
     * The upgrade progress last shown on the button (0..100); success and error messages carry it
     * in arg1.
     */
    public int currentProgress;
}
