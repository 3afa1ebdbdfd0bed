/*
 * Runs a firmware update screen that picks the newest entry from the shared firmware list and
 * downloads it on a background thread when the connected device's pid and vid match. The flashing
 * itself is handed to a FirmwareDownloader. initView creates the downloader with the callback
 * field, and startUpgrade sets its save directory and auto-check flag before calling upgrade with
 * firmwarePath and the current device. The download is written to tempPath, while startUpgrade
 * reads only firmwarePath. A progress dialog appears as soon as the view is set up and is
 * dismissed by showIdle; onDestroy releases the downloader.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.FirmwareMessageHandler;

import app.callbacks2.OnClickCallback;

import app.base.RequestHelper;

import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.dispatch3.ActionDispatcher2;
import app.dispatch3.CallbackDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.FirmwareDownloader;
import app.dispatch3.StringUtils;

import app.tutorial2.FirmwarePresenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.collections.KeyMapUtils;

public class TestFirmwareUpgradeActivity769 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade769Binding> {
    public FWInfo selectedFw;
    public long lastClickTime = 0;
    public String firmwarePath = "";
    public String tempPath = "";
    public FirmwareDownloader downloader = null;
    /**
     * Always true; it is passed to setAutoCheck on every upgrade.
     */
    public final boolean forceUpdate = true;
    /**
     * Assigned once, in the static initializer below.
     */
    public static final int STATE_IDLE;
    /**
     * Starts at -1, which differs from STATE_IDLE (0).
     */
    public int state = -1;

    /**
     * Fixed shared-storage directory, handed to the downloader through setSaveDir in startUpgrade.
     */
    public String updateDir;
    public String firmwareUrl = "";
    public ArrayList fwList;

    /**
     * Receives the messages of the download thread that initView starts.
     */
    public final FirmwareMessageHandler handler = new FirmwareMessageHandler(27, this);
    public LoadingProgressDialog progressDialog = null;
    public PromptDialog confirmDialog;

    static {
        STATE_IDLE = 0;
    }

    /**
     * State 0 shows a toast when the connection state is 0, asks through a PromptDialog owned by a
     * CallbackDispatcher when firmwareCode is set, or else calls startUpgrade. State 1 posts only
     * FINISH_SETTING before finishing, with no success event; other values are ignored.
     */
    public static void handleUpgradeState(TestFirmwareUpgradeActivity769 activity769, int upgradeState) {
        switch (upgradeState) {
            case 0:
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
                    MyApplication.showToast(activity769.getString(R.string.bluetooth_disconnected));
                } else if (StringUtils.hasText(activity769.firmwareCode)) {
                    PromptDialog promptDialog = new PromptDialog(activity769);
                    promptDialog.owner = new CallbackDispatcher(11, activity769);
                    promptDialog.show();
                } else {
                    activity769.startUpgrade();
                }
                break;
            case 1:
                activity769.binding.progressButton.setBackgroundColor(activity769.getColor(R.color.color_1a));
                DeviceUtils.postEvent("FINISH_SETTING");
                activity769.finish();
                break;
        }
    }

    /**
     * Read by handleUpgradeState. initView sets it from the chosen entry, but only when that
     * entry's pid and vid match the device.
     */
    public String firmwareCode = "";  // 固件代码
    /**
     * Field initializers run during construction, so this already exists when initView passes it
     * to the FirmwareDownloader.
     */
    public final ActionDispatcher2 callback = new ActionDispatcher2(11,this);
    @Override
    public final int getLayoutId() {
        // As a side effect, fixes the orientation before the layout id is returned: sensor-driven
        // when running in landscape, portrait otherwise.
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
        fwList = MyApplication.itemList;
        // Keeps the first entry, then swaps in any later one for which isNewerVersion(current,
        // best) is true. For [A, B, C], where only B beats A and C does not beat B, selectedFw
        // ends as B. The list must be non-empty, since selectedFw is dereferenced below.
        for (int i = 0; i < fwList.size(); i++) {
            if (i == 0) {
                selectedFw = (FWInfo) fwList.get(i);
            } else {
                String latestVersion = selectedFw.getVersionCode();
                String currVersion = ((FWInfo) fwList.get(i)).getVersionCode();
                if (StringUtils.isNewerVersion(currVersion,latestVersion)) {
                    selectedFw = (FWInfo) fwList.get(i);
                }
            }
        }
        // 下载路径及补丁路径
        firmwarePath = getApplicationContext().getFilesDir() + File.separator + "ota769.dat";
        tempPath = getApplicationContext().getFilesDir() + File.separator + "ota769_temp.dat";
        updateDir = "/sdcard/Download/769update/";
        progressDialog = new LoadingProgressDialog(this, 0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Shown at once and cannot be cancelled by the user; showIdle dismisses it when no
        // download is started.
        progressDialog.show();
        downloader = new FirmwareDownloader(this, callback);
        // 检查蓝牙是否可用
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyApplication.showToast(getString(R.string.ble_not_supported));
            finish();
        }

        // 获取蓝牙适配器
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            MyApplication.showToast(getString(R.string.error_bluetooth_not_supported));
            finish();
            return;
        }
        presenter.requestLocationPermission(202202);
        String currDevicePid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid();
        String currDeviceVid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid();
        // The download runs only when the entry has a version and a URL and its pid and vid equal
        // the connected device's; otherwise showIdle restores the idle view.
        if (StringUtils.hasText(selectedFw.getVersionCode()) && StringUtils.hasText(selectedFw.getUrl())) {
            if (currDevicePid.equals(selectedFw.getPid()) && currDeviceVid.equals(selectedFw.getVid())) {
                firmwareCode  = selectedFw.getFirmwareCode();
                Date date = new Date(System.currentTimeMillis());
                long currentTime = date.getTime();
                // lastClickTime starts at 0, so the first pass always gets through; a repeat
                // within 3000 ms of the last accepted one is skipped.
                if (currentTime - lastClickTime >= 3000) {
                    lastClickTime = currentTime;
                    binding.tvNew.setVisibility(View.GONE);
                    binding.clContent.setVisibility(View.VISIBLE);
                    firmwareUrl = selectedFw.getUrl();
                    // The final file is removed while the download goes to tempPath; firmwarePath,
                    // which startUpgrade checks, is not written here.
                    deleteIfExists(firmwarePath);
                    // 固件下载
                    DeviceUtils.startThreadWithHandler(202102, 202103, handler, firmwareUrl,  tempPath);
                }
            } else {
                showIdle();
            }
        } else {
            showIdle();
        }

        String currLanguage = Locale.getDefault().toString();
        binding.versionText.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(selectedFw.getVersionCode()));
        // Locales such as zh_CN, zh_HK or zh_TW_#Hant show the Chinese description, and others,
        // such as en_US, the English one. An empty description falls back to fixed_known_issues.
        if (currLanguage.contains("zh_CN") || currLanguage.contains("zh_HK") || currLanguage.contains("zh_TW") ) {
            String currFwDesc = StringUtils.hasText(selectedFw.getContent()) ? selectedFw.getContent() : getString(R.string.fixed_known_issues);
            binding.contentText.setText(getString(R.string.update_content) + ":" + "\n" + currFwDesc);
        } else {
            String currFwDesc = StringUtils.hasText(selectedFw.getEnglish_content()) ? selectedFw.getEnglish_content() : getString(R.string.fixed_known_issues);
            binding.contentText.setText(getString(R.string.update_content) + ":" + "\n" + currFwDesc);
        }
    }

    @Override
    public final void initData() {
        // Registers this activity with the event bus before the progress-button listener is wired.
        DeviceUtils.registerEventBusIfNeeded(this);

        binding.progressButton.setOnValueClickListener(new app.dispatch3.ActionDispatcher(11, this));
    }

    /**
     * Deletes the file only when it is present; the result of delete() is ignored.
     */
    public final void deleteIfExists(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public final void showIdle() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        binding.tvNew.setVisibility(View.VISIBLE);
        binding.clContent.setVisibility(View.GONE);
    }

    /**
     * An empty firmwarePath shows the latest-version toast, and a path that fails isValidFile
     * starts nothing. In every case the button restyling below runs and disables touch on the
     * progress button.
     */
    public final void startUpgrade() {
        if (StringUtils.hasText(firmwarePath)) {
            if (StringUtils.isValidFile(firmwarePath)) {
                toolbarHolder.setOnClick(new OnClickCallback(15));
                binding.progressButton.setProgress(0);
                // The save directory and auto-check flag are set before upgrade is called, so the
                // call uses them.
                downloader.setSaveDir(updateDir);
                downloader.setAutoCheck(forceUpdate);
                downloader.upgrade(firmwarePath, MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice());
            }
        }  else {
            MyApplication.showToast(getString(R.string.is_latest_version));
        }
        binding.progressButton.setBackgroundColor(getColor(R.color.color_cc));
        binding.progressButton.setForegroundColor(getColor(R.color.color_1a));
        binding.progressButton.setIsTouch(false);
    }

    @Override
    public final RequestHelper createPresenter() {
        presenter = new FirmwarePresenter(this);
        return presenter;
    }

    @Override
    public final void run() {

    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first, then the downloader is released; the null check covers a
        // screen that was torn down before initView created it.
        super.onDestroy();
        // 释放资源
        if (downloader != null) {
            downloader.release();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key-down is consumed and never reaches the default handling; only
        // repeated events fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
