/*
 * Runs the firmware upgrade screen for one device family, using a single image stored at
 * `<filesDir>/ota766.bin`. `initView` sets the path, builds a static progress dialog, checks
 * Bluetooth LE support and the adapter, asks the presenter for location permission and queues
 * message 202106 on `handler`. The presenter answers through `showFeedbackInfo` or `setHelpList`,
 * which pick a `FWInfo`, start the download thread and fill the version and notes text. A button
 * action of 0 then starts the transfer, choosing the path by the device's pid/vid. Action 1
 * announces success and closes the screen.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.DeferredTask;
import app.callbacks.FirmwareMessageHandler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import app.callback.HelpInfoCallback;

import app.callbacks2.MultiTaskRunnable;
import app.callbacks2.OnClickCallback;

import app.dialog.HelpDialog;
import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import events.BleCallback;

import app.base.RequestHelper;

import app.tutorial2.FirmwarePresenter;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade766Binding;


import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.collections.KeyMapUtils;
import kotlin.io.path.OtaImageHeader;

public class FirmwareUpgradeActivity766 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade766Binding> implements HelpInfoCallback {
    /**
     * Set to the live screen in `initView` so static and outside code can reach it.
     */
    public static FirmwareUpgradeActivity766 instance = null;
    public FirmwareUpgradeActivity766 activityRef = null;
    public FirmwarePresenter presenter23;
    public MyBluetoothService bluetoothService;
    public FWInfo firmwareInfo;
    public PromptDialog confirmDialog;
    public OtaImageHeader otaFile;
    /**
     * Default chunk size of 4 * 1024 = 4096 bytes. The non-BLE-OTA path in `handleButtonAction`
     * raises it to 196608, which is 48 such chunks.
     */
    public int packetSize = 4*1024;
    /**
     * Timestamp of the last accepted `startDownload` call. Calls within 3000 ms of it are dropped.
     */
    public long lastClickTime = 0;
    /**
     * Empty until `initView` fills it. `handleButtonAction` treats an empty path as "nothing to
     * install".
     */
    public String firmwarePath = "";
    public String downloadUrl = "";
    /**
     * Static so it outlives a single call. It is created in `initView` and dismissed by
     * `resetView`.
     */
    public static LoadingProgressDialog progressDialog = null;
    /**
     * Collects every `FWInfo` received by `showFeedbackInfo` and `setHelpList` and is never
     * cleared. The highest-version scan in `setHelpList` therefore also sees earlier entries.
     */
    public final ArrayList fwInfoList = new ArrayList();
    public ByteBuffer dataBuffer = null;
    public int retryCount = 0;
    /**
     * Bound to `Looper.myLooper()` of the thread building the activity. It receives the delayed
     * messages 202106 and 202110 and the download thread's 202102/202103 messages.
     */
    public final FirmwareMessageHandler handler = new FirmwareMessageHandler(this, Looper.myLooper(), 13);
    public static HelpDialog updateListener = null;
    public final BleCallback bleCallback = new BleCallback(5, this);

    /**
     * Wraps the action in a `MultiTaskRunnable` posted to `handler`, so the work runs on the
     * handler's looper and not on the caller's thread.
     */
    public static void postButtonAction(FirmwareUpgradeActivity766 activity, int action) {
        activity.handler.post(new MultiTaskRunnable(action, 1, activity));
    }

    /**
     * Action 0 starts the upgrade and action 1 completes it. Any other value does nothing.
     */
    public static void handleButtonAction(FirmwareUpgradeActivity766 activity, int action) {
        if (action != 0) {
            if (action == 1) {
                // 升级完成
                activity.binding.progressButton.setBackgroundColor(activity.getColor(R.color.color_1a));
                // Both events are sent before `finish()`, while the activity still exists.
                DeviceUtils.sendEvent("FINISH_SETTING");
                DeviceUtils.sendEvent("FW_UPDATE_SUCCESS");
                activity.finish();
            }
        } else {
            MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
            int status = DeviceUtils.status;
            // A connection state of 0 counts as disconnected. Only a toast is shown and the button
            // keeps its current look.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
                MyApplication.showToast(activity.getString(R.string.bluetooth_disconnected));
            } else {
                // An empty path shows the "latest version" toast. A set path whose file is missing
                // skips the transfer but still restyles the button below.
                if (StringUtils.isNotEmpty(activity.firmwarePath)) {
                    if (StringUtils.fileExists(activity.firmwarePath)) {
                        // The toolbar click handler is swapped and progress is reset to 0 before
                        // any bytes go to the device.
                        activity.toolbarHolder.setOnClick(new OnClickCallback(2));
                        activity.binding.progressButton.setProgress(0);
                        // The device's pid/vid decide the transfer path: a direct write over
                        // `bluetoothService`, or a device-mode command followed by a handler step.
                        if (StringUtils.isBleOtaDevice(MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid(),
                                MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid())) {
                            MyBluetoothService service = activity.bluetoothService;
                            // `ByteBuffer.allocate` zero-fills, so only the first two bytes are
                            // set and the other 18 of the 20 written bytes stay 0.
                            ByteBuffer buffer = ByteBuffer.allocate(20);
                            buffer.put((byte) -124);
                            buffer.put((byte) 18);
                            // `bluetoothService` is assigned only in `initView` for BLE OTA
                            // devices, which is the same pid/vid test used here.
                            service.write(buffer.array());
                        } else {
                            activity.packetSize = 196608;
                            BleCommands.sendDeviceModeCommand();
                            // Message 202110 reaches `handler` 500 ms after the mode command, so
                            // the next step runs after that delay and not straight away.
                            activity.handler.sendEmptyMessageDelayed(202110, 500L);
                        }
                    }
                } else {
                    MyApplication.showToast(activity.getString(R.string.is_latest_version));
                }
                // Runs for every connected case, including the empty-path one, leaving the button
                // recoloured with `setIsTouch(false)`.
                activity.binding.progressButton.setBackgroundColor(activity.getColor(R.color.color_cc));
                activity.binding.progressButton.setForegroundColor(activity.getColor(R.color.color_1a));
                activity.binding.progressButton.setIsTouch(false);
            }
        }
    }

    @Override
    public final RequestHelper createPresenter() {
        // Also kept in `presenter23` because `initView` calls `requestLocationPermission` on it
        // directly.
        return presenter23 = new FirmwarePresenter(this, this);
    }

    @Override
    public final int getLayoutId() {
        // Orientation is set before the layout id is returned. Landscape-capable setups follow the
        // sensor and all others are locked to portrait.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_firmware_upgrade766;
    }

    @Override
    public final void initData() {
        // 设置进度条点击监听器
        binding.progressButton.setOnValueClickListener(new app.dispatch6.DialogDismissListener(5, this));
    }

    @Override
    public final void initView() {
        // `activityRef` and the static `instance` both refer to this activity from here on.
        activityRef = this;
        instance = this;
        // 设置固件路径
        firmwarePath = androidx.activity.StringConcat.appendTwo(new StringBuilder().append(activityRef.getApplicationContext().getFilesDir()), File.separator,
                "ota766.bin");

        // 初始化进度条对话框
        progressDialog = new LoadingProgressDialog(activityRef, 0);
        // Neither back nor an outside touch can close the dialog, so only `resetView` removes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // 检查设备是否支持蓝牙低功耗
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
            finish();
        }
        // 检查蓝牙适配器是否可用
        BluetoothAdapter bluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        // With no adapter the method returns before the permission request, the 202106 message and
        // the BLE OTA setup.
        if (bluetoothAdapter == null) {
            // 设备不支持蓝牙
            Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // 202109 is the request code passed to the presenter.
        presenter23.requestLocationPermission(202109);
        handler.sendEmptyMessageDelayed(202106, 500L);

        // Only BLE OTA devices get the shared `MyBluetoothService.instance` and a background
        // `DeferredTask` thread.
        if (StringUtils.isBleOtaDevice(MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid(), MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid())) {
            bluetoothService = MyBluetoothService.instance;
            Thread thread = new Thread(new DeferredTask(10, this));
            thread.start();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理返回键按下事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void startDownload() {
        // 限制下载频率,防止频繁点击
        long currentTime = new Date(System.currentTimeMillis()).getTime();
        if (currentTime - lastClickTime < 3000) {
            return;
        }
        lastClickTime = currentTime;
        binding.tvNew.setVisibility(View.GONE);
        binding.clContent.setVisibility(View.VISIBLE);

        // `firmwareInfo` must already be set. Both callers assign it before calling.
        downloadUrl = firmwareInfo.getUrl();
        File file = new File(firmwarePath);
        // The old image is removed so the download thread writes a fresh file at `firmwarePath`.
        if (file.exists()) {
            file.delete();
        }

        // 开始固件下载
        DeviceUtils.startThreadWithHandler(202102, 202103, handler, downloadUrl, this.firmwarePath);
    }

    /**
     * <p>Resets the view to its initial state.</p>
     */
    public final void resetView() {
        // 取消进度对话框显示并恢复初始视图
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        binding.clContent.setVisibility(View.GONE);
        binding.tvNew.setVisibility(View.VISIBLE);
    }


    @Override
    public final void reset() {
        resetView();
    }

    @Override
    public final void showHelpList(AppHelpInfoListBean help) {

    }

    @Override
    public final void dismiss() {

    }

    /**
     * <p>Shows the received firmware information and starts the download when it is complete.</p>
     *
     * @param update Required parameter
     */
    @Override
    public final void showFeedbackInfo(FWInfo update) {
        // Any exception, such as a null `update` reaching `getVersionCode`, is logged and falls
        // back to `resetView`.
        try {
            // 更新固件信息并显示在界面上
            this.firmwareInfo = update;
            fwInfoList.add(firmwareInfo);
            // A download starts only when both the version code and the URL are non-empty. Either
            // way, the version and notes text below is still filled.
            if (StringUtils.isNotEmpty(firmwareInfo.getVersionCode()) && StringUtils.isNotEmpty(firmwareInfo.getUrl())) {
                // 显示更新信息,启动下载
                startDownload();
            } else {
                // 重置视图
                resetView();
            }
            // `Locale.toString()` gives forms such as "zh_CN" or "zh_TW_#Hant", which `contains`
            // still matches. "zh_SG" or "en_US" fall through to the English notes.
            String currentLanguage = Locale.getDefault().toString();
            binding.versionText.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(firmwareInfo.getVersionCode()));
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
        } catch (Exception e) {
            e.printStackTrace();
            resetView();
        }
    }


    @Override
    public final void setHelpList(List updates) {
        // A null or empty list is ignored completely, leaving the view untouched.
        if (updates != null && updates.size() > 0) {
            // The scan takes entry 0, then replaces the pick whenever `isNewerVersion(candidate,
            // current)` is true. Entries already in `fwInfoList` compete too.
            fwInfoList.addAll(updates);
            // 筛选出最高版本的固件信息
            for (int i = 0; i < fwInfoList.size(); i++) {
                if (i == 0) {
                    firmwareInfo = (FWInfo) fwInfoList.get(i);
                } else if (StringUtils.isNewerVersion(((FWInfo) fwInfoList.get(i)).getVersionCode(), firmwareInfo.getVersionCode())) {
                    firmwareInfo = (FWInfo) fwInfoList.get(i);
                }
            }
            // After adding a non-empty list this size is at least 1, so `startDownload` is the
            // branch taken.
            if (fwInfoList.size() > 0) {
                // 启动下载
                startDownload();
            } else {
                // 重置视图
                resetView();
            }
            String currentLanguage = Locale.getDefault().toString();
            binding.versionText.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(firmwareInfo.getVersionCode()));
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
    }

    @Override
    public final void run() {

    }
}
