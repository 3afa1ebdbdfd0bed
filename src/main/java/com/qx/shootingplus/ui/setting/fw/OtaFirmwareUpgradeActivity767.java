/*
 * Upgrades the connected device's firmware, covering up to two images, the device's own and its
 * host's, as counted in updateNum. initView fills in the paths and shows the loading dialog,
 * builds the FirmwareDownloader, counts the firmware entries from the app-wide device info and
 * starts a BLE scan with a 15-second timeout. showFeedbackInfo and setHelpList keep latestInfo and
 * redraw its version and notes, and reset() closes the loading dialog. handleUpgradeState passes
 * the downloaded file to the downloader for the current device. The static instance and
 * loadingDialog are shared, and a sticky EventBus string can restart the scan.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.ClickListener;
import app.callbacks.FirmwareMessageHandler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import app.callback.HelpInfoCallback;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;

import app.base.RequestHelper;
import app.callbacks2.OnClickCallback;
import app.dialog.ChoiceDialog;
import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;
import app.dispatch3.ActionDispatcher;
import app.dispatch2.EventDispatcher;
import app.dispatch2.EventDispatcher2;
import app.dispatch3.ActionDispatcher2;
import app.dispatch3.DeviceUtils;
import app.dispatch3.FirmwareDownloader;
import app.dispatch3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import app.tutorial2.BleScanCallback;
import app.tutorial2.FirmwarePresenter;

import app.log.Logger;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.collections.KeyMapUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Firmware upgrade page
 */
public class OtaFirmwareUpgradeActivity767 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade769Binding> implements HelpInfoCallback {

    /**
     * Set in initView, so it refers to the most recently created page.
     */
    public static OtaFirmwareUpgradeActivity767 instance;

    public FirmwarePresenter presenter;

    /**
     * 定义为静态对象
     */
    public static LoadingProgressDialog loadingDialog;

    /**
     * 弹窗
     */
    public PromptDialog promptDialog;
    public ChoiceDialog choiceDialog;

    /**
     * Copied from the connected device's info in initView, and each non-null one adds to
     * updateNum.
     */
    public FWInfo fwInfo, hostFwInfo;

    public String otaFilePath = "";
    public String tempFilePath = "";
    /**
     * Passed to the downloader as its save directory just before each upgrade.
     */
    public String updateDir;

    public FWInfo latestInfo;

    public BluetoothDevice device;

    public FirmwareDownloader downloader;

    public String extraPath = "";
    /**
     * Fixed at true and passed to setAutoCheck on every upgrade.
     */
    public final boolean autoUpgrade;
    public int upgradeIndex;
    public final FirmwareMessageHandler handler;

    /**
     * Ranges from 0 to 2. When it is 2, handleUpgradeState skips resetting the progress bar.
     */
    public int updateNum;  //记录要更新固件的个数
    public final EventDispatcher2 eventDispatcher;

    public OtaFirmwareUpgradeActivity767() {
        this.autoUpgrade = true;
        this.downloader = null;
        this.upgradeIndex = -1;
        this.handler = new FirmwareMessageHandler(21, this);
        this.updateNum = 0;
        this.eventDispatcher = new EventDispatcher2(9, this);
    }

    //region override method

    @Override
    public final RequestHelper createPresenter() {
        presenter = new FirmwarePresenter(this, this);
        return presenter;
    }

    @Override
    public final int getLayoutId() {
        if (KeyMapUtils.runsInLandscape(this)) {
            //如果是平板的话，跟随传感器方向
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            //否则为手机，为竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_firmware_upgrade769;
    }

    @Override
    public final void initView() {
        instance = this;
        toolbarHolder.setTitle(R.string.update_fw);

        // Registration lets update(String) receive events, including a sticky one posted before
        // this page opened.
        DeviceUtils.registerEventBusIfNeeded(this);

        otaFilePath = androidx.activity.StringConcat.appendTwo(new StringBuilder().append(getApplicationContext().getFilesDir()), File.separator, "ota769.dat");
        tempFilePath = getApplicationContext().getFilesDir() + File.separator + "ota769_temp.dat";
        updateDir = "/sdcard/Download/769update/";

        loadingDialog = new LoadingProgressDialog(this, 0);
        loadingDialog.setCancelable(false); //对话框不可用back取消
        loadingDialog.setCanceledOnTouchOutside(false); //对话框不可用外部点击取消
        // Shown at once and closed only through reset().
        loadingDialog.show();

        // The downloader reports back through eventDispatcher and is released in onDestroy.
        downloader = new FirmwareDownloader(this, eventDispatcher);

        // finish() does not return here, so the code below still runs after the toast.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyApplication.showToast(getString(R.string.ble_not_supported));
            finish();
        }

        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            MyApplication.showToast(getString(R.string.error_bluetooth_not_supported));
            finish();
            return;
        }

        presenter.requestLocationPermission(202202);

        //region 获取要升级固件的个数-初始化

        //获取连接的设备信息
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        // With no device info both entries stay null and updateNum stays 0.
        // MyApplication.instance.gameDeviceBean itself must be non-null here.
        if (deviceInfo != null) {
            //获取设备固件信息
            this.fwInfo = deviceInfo.getFwInfo();

            //获取宿主设备的信息
            this.hostFwInfo = deviceInfo.getHostFwInfo();
        }

        // Example: a device reporting both its own and a host firmware entry ends with updateNum
        // 2.
        if (this.fwInfo != null) {
            this.updateNum++;
            Logger.i("固件升级-获取要升级固件的个数-fwInfo != null-updateNum-" + this.updateNum);
        }

        if (this.hostFwInfo != null) {
            this.updateNum++;
            Logger.i("固件升级-获取要升级固件的个数-fwHostInfo != null-updateNum-" + this.updateNum);
        }

        Logger.i("固件升级-获取要升级固件的个数-updateNum-" + this.updateNum);

        //endregion

        //开始扫描BLE设备，15秒后超时
        presenter.scanStopped = false;
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // The scan starts only when Bluetooth is on, and the presenter's timeout task is posted
        // for 15,000 ms before scanning begins.
        if (defaultAdapter.isEnabled()) {
            presenter.scanner = defaultAdapter.getBluetoothLeScanner();
            presenter.handler.postDelayed(presenter.scanTimeoutTask, 15000L);
            BleScanCallback scanCallback = new BleScanCallback(presenter);
            presenter.scanCallback = scanCallback;
            presenter.scanner.startScan(scanCallback);
        }

        // Installed after the scan starts and installed again in update(String) when the scan
        // restarts.
        presenter.listener = new app.dispatch3.ActionDispatcher(9, this);
    }

    @Override
    public final void initData() {
        binding.progressButton.setOnValueClickListener(new ActionDispatcher(9, this));
        binding.layoutPublicHeader.ivBack.setOnClickListener(new ClickListener(10, this));
    }

    //endregion

    //region private method

    public final void deleteLocalFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) file.delete();
    }

    /**
     * Greys the progress button and disables touches. It runs at the end of both branches of
     * handleUpgradeState.
     */
    public final void resetButtons() {
        binding.progressButton.setBackgroundColor(getColor(R.color.color_cc));
        binding.progressButton.setForegroundColor(getColor(R.color.color_1a));
        binding.progressButton.setIsTouch(false);
    }

    /**
     * latestInfo must be non-null. "zh_TW" selects getContent, "en_US" selects getEnglish_content,
     * and an empty text falls back to fixed_known_issues.
     */
    public final void refreshFirmwareInfo() {
        String country = Locale.getDefault().toString();
        this.binding.versionText.setText(this.getString(R.string.version) + ":" + StringUtils.formatVersion(this.latestInfo.getVersionCode()));

        String updateContent = "";
        if (!country.contains("zh_CN") && !country.contains("zh_HK") && !country.contains("zh_TW")) {
            if (StringUtils.isNotEmpty(this.latestInfo.getEnglish_content())) {
                updateContent = this.latestInfo.getEnglish_content();
            } else {
                updateContent = this.getString(R.string.fixed_known_issues);
            }

            this.binding.contentText.setText(this.getString(R.string.update_content) + ":\n" + updateContent);
        } else {
            if (StringUtils.isNotEmpty(this.latestInfo.getContent())) {
                updateContent = this.latestInfo.getContent();
            } else {
                updateContent = this.getString(R.string.fixed_known_issues);
            }

            this.binding.contentText.setText(this.getString(R.string.update_content) + ":\n" + updateContent);
        }
    }

    //endregion

    //region override method

    @Override
    public final void reset() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        this.binding.tvNew.setVisibility(View.VISIBLE);
        this.binding.clContent.setVisibility(View.GONE);
    }

    @Override
    public final void showFeedbackInfo(FWInfo fwInfo) {
        // A null report is ignored, so the previous latestInfo and text remain.
        if (fwInfo != null) {
            this.latestInfo = fwInfo;
            refreshFirmwareInfo();
        }
    }

    public final void onRequestFinished() {
    }

    @Override
    public final void setHelpList(List list) {
        // An empty list leaves latestInfo as it was; the text is redrawn only when latestInfo is
        // set.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    this.latestInfo = (FWInfo) list.get(i);
                } else if (StringUtils.isNewerVersion(((FWInfo) list.get(i)).getVersionCode(), this.latestInfo.getVersionCode())) {
                    this.latestInfo = (FWInfo) list.get(i);
                }
            }

            if (this.latestInfo != null) {
                refreshFirmwareInfo();
            }
        }
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void showHelpList(AppHelpInfoListBean helpInfoListBean) {
    }

    //endregion

    //region override method

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Frees the downloader after the base class has torn down the activity.
        if (downloader != null) {

            downloader.release();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key's first press is consumed. Leaving goes through the header back
        // button wired in initData.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //endregion

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void update(String string) {
        // Only this exact string restarts scanning, and the scan listener is reinstalled
        // afterwards.
        if (string.equals("UpgradeFirmwareActivity")) {

            presenter.startScan(false);

            presenter.listener = new app.dispatch3.ActionDispatcher(9, this);
        }
    }

    //region static method

    public static void showConfirmDialog(OtaFirmwareUpgradeActivity767 fragment, String statecode) {
        OtaFirmwareUpgradeActivity767 deviceConfigFragment = fragment;
        String startType = statecode;

        // The dialog is built once with the first message passed in. Later calls reuse it, so
        // their statecode text is not applied.
        if (deviceConfigFragment.promptDialog == null) {
            deviceConfigFragment.promptDialog = new PromptDialog(deviceConfigFragment, deviceConfigFragment.getString(R.string.dialog_tips), startType, true);
        }

        //设置弹框按钮
        deviceConfigFragment.promptDialog.setTexts(deviceConfigFragment.getString(R.string.cancel), deviceConfigFragment.getString(R.string.sure));

        // A dialog already showing is closed and then shown again with the new owner.
        if (deviceConfigFragment.promptDialog.isShowing()) {
            deviceConfigFragment.promptDialog.dismiss();
        }

        PromptDialog dialog = deviceConfigFragment.promptDialog;
        // The owner is replaced on every call, so button clicks go to a fresh dispatcher bound to
        // this page.
        dialog.owner = new EventDispatcher(9, deviceConfigFragment);
        dialog.show();
    }

    public static void handleUpgradeState(OtaFirmwareUpgradeActivity767 fragment, int statecode) {
        OtaFirmwareUpgradeActivity767 deviceConfigFragment = fragment;
        int startType = statecode;

        // In state 1 an existing image is handed to the downloader with the save directory and
        // auto-check set first. An empty path shows the latest-version toast instead.
        if (startType == 1) {
            if (StringUtils.isNotEmpty(deviceConfigFragment.otaFilePath)) {
                if (StringUtils.fileExists(deviceConfigFragment.otaFilePath)) {
                    //固件升级文件下载完毕，开始固件升级
                    deviceConfigFragment.toolbarHolder.setOnClick(new OnClickCallback(9));

                    // Progress restarts at 0 unless two firmware entries were counted.
                    if (deviceConfigFragment.updateNum != 2) {
                        //进度从0开始
                        deviceConfigFragment.binding.progressButton.setProgress(0);
                    }

                    deviceConfigFragment.downloader.setSaveDir(deviceConfigFragment.updateDir);
                    deviceConfigFragment.downloader.setAutoCheck(deviceConfigFragment.autoUpgrade);
                    // Needs the app-wide device info and its current device to be non-null.
                    deviceConfigFragment.downloader.upgrade(deviceConfigFragment.otaFilePath, MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice());

                }
            } else {
                //已经是最新的固件版本
                MyApplication.showToast(deviceConfigFragment.getString(R.string.is_latest_version));
            }

            deviceConfigFragment.resetButtons();
        } else {
            if (deviceConfigFragment.updateNum == 2 && deviceConfigFragment.hostFwInfo != null) {
            }

            deviceConfigFragment.resetButtons();
        }
    }

    //endregion

    /**
     * The last upgrade progress the downloader reported (0..100); success and error messages carry
     * it in arg1.
     */
    public int mUpgradeProgress;
}
