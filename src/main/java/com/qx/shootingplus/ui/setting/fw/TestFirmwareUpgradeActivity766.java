/*
 * Runs a firmware update screen for the connected game device. initView picks the newest entry
 * from the shared firmware list, checks the device's pid and vid against it, and starts a
 * background download into a private file that reports to handler. A click on the progress button
 * ends up in handleUpgradeState, which refuses the upgrade when the device is disconnected, asks
 * for confirmation when a firmware code is set, or calls startUpgrade. startUpgrade follows one of
 * two paths by device type: it writes a 20-byte command over bluetoothService, or it sends a mode
 * command and then a delayed 202110 message to handler. The current instance and the progress
 * dialog are kept in static fields so that code outside the instance can reach them.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.ListenerDispatcher;

import app.callbacks.DeferredTask;

import app.callbacks.FirmwareMessageHandler;

import app.ads.MultiCallback;

import app.callbacks2.MultiTaskRunnable;

import app.callbacks2.OnClickCallback;

import app.base.RequestHelper;

import app.dialog.HelpDialog;
import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.dispatch.ActionDispatcher;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import app.tutorial2.FirmwarePresenter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade766Binding;

import app.collections.KeyMapUtils;
import kotlin.io.path.OtaImageHeader;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TestFirmwareUpgradeActivity766 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade766Binding> {
    /**
     * Newest entry of MyApplication.itemList as chosen in initView; it stays null until then.
     */
    public FWInfo firmwareInfo;
    /**
     * Transfer chunk size in bytes. It is 4096 by default and is raised to 0x30_000 (196608) only
     * on the non-target-device path of startUpgrade.
     */
    public int chunkSize = 4096;
    /**
     * Millisecond timestamp of the last accepted download start. Because it starts at 0, the 3000
     * ms gate in initView always passes the first time.
     */
    public long lastClickTime = 0;
    public MyBluetoothService bluetoothService;
    public String firmwarePath = "";
    public String firmwareUrl = "";
    /**
     * initView replaces this with the shared MyApplication.itemList reference, so the initial
     * empty list is never read there.
     */
    public ArrayList fwList = new ArrayList<>();
    /**
     * Static handle to the live instance. It is set in initView and never cleared in this class.
     */
    public static TestFirmwareUpgradeActivity766 activity;
    public PromptDialog confirmDialog;
    /**
     * Static, so other code can reach it. initView creates it as non-cancellable, and showIdle
     * dismisses it.
     */
    public static LoadingProgressDialog progressDialog;
    public OtaImageHeader filePath;
    public static HelpDialog fwCallback;
    public ByteBuffer buffer = null;
    public int upgradeState = 0;
    public FirmwarePresenter presenter30;
    public String firmwareCode = "";  // 固件代码
    public TestFirmwareUpgradeActivity766 activity766;

    /**
     * Posts a MultiTaskRunnable that carries the state to the activity's handler, so the work runs
     * on the handler's looper and not on the calling thread.
     */
    public static void postStatus(TestFirmwareUpgradeActivity766 activity766, int state) {
        activity766.handler.post(new MultiTaskRunnable(state, 5, activity766));
    }

    /**
     * State 0 gates the start of an upgrade and state 1 closes the screen; any other value does
     * nothing.
     */
    public static void handleUpgradeState(TestFirmwareUpgradeActivity766 activity766, int upgradeState) {
        switch (upgradeState){
            case 0:
                MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
                // A connection state of 0 blocks the upgrade with a toast. With a non-empty
                // firmwareCode, the start goes through a PromptDialog owned by an ActionDispatcher
                // instead of calling startUpgrade directly.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
                    MyApplication.showToast(activity766.getString(R.string.bluetooth_disconnected));
                } else if (StringUtils.hasText(activity766.firmwareCode)) {
                    PromptDialog promptDialog = new PromptDialog(activity766);
                    promptDialog.owner = new ActionDispatcher(10, activity766);
                    promptDialog.show();
                } else {
                    activity766.startUpgrade();
                }
                break;
            case 1:
                // Both events are posted before finish(), which ends this screen.
                activity766.binding.progressButton.setBackgroundColor(activity766.getColor(R.color.color_1a));
                DeviceUtils.postEvent("FINISH_SETTING");
                DeviceUtils.postEvent("FW_UPDATE_SUCCESS");
                activity766.finish();
                break;
        }

    }

    /**
     * Bound to the looper of the thread that constructs the activity; the download thread and
     * postStatus deliver their work here.
     */
    public final FirmwareMessageHandler handler = new FirmwareMessageHandler(this, Looper.myLooper(),26);
    public final ListenerDispatcher listener = new ListenerDispatcher(11, this);

    @Override
    public final int getLayoutId() {
        // As a side effect, fixes the orientation before the layout id is returned: sensor-driven
        // when running in landscape, portrait otherwise.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        return R.layout.activity_firmware_upgrade766;
    }

    @Override
    public final void initView() {
        activity = this;
        activity766 = this;
        // Keeps the first entry, then replaces it whenever isNewerVersion(current, best) is true.
        // For [A, B, C], where B beats A and C does not beat B, firmwareInfo ends as B. The list
        // must be non-empty, because firmwareInfo is dereferenced below.
        fwList = MyApplication.itemList;
        for (int i = 0; i < fwList.size(); i++) {
            if (i == 0) {
                firmwareInfo = (FWInfo) fwList.get(i);
            } else {
                String latestVersion = firmwareInfo.getVersionCode();
                String currVersion = ((FWInfo) fwList.get(i)).getVersionCode();
                if (StringUtils.isNewerVersion(currVersion,latestVersion)) {
                    firmwareInfo = (FWInfo) fwList.get(i);
                }
            }

        }
        // Fixed private download target. Any existing file is deleted before each download, so
        // startUpgrade's isValidFile check does not see a leftover from an earlier run.
        firmwarePath = getApplicationContext().getFilesDir() + File.separator + "ota766.bin";
        progressDialog = new LoadingProgressDialog(activity, 0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // 检查蓝牙是否可用
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
            finish();
        }

        // 获取蓝牙适配器
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        presenter30.requestLocationPermission(202109);
        String currDevicePid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid();
        String currDeviceVid = MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid();
        // The download starts only when the entry has both a version and a URL and its pid and vid
        // equal the connected device's; in every other case the screen falls back to showIdle.
        if (StringUtils.hasText(firmwareInfo.getVersionCode()) && StringUtils.hasText(firmwareInfo.getUrl())) {
            if (currDevicePid.equals(firmwareInfo.getPid()) && currDeviceVid.equals(firmwareInfo.getVid())) {
                firmwareCode  = firmwareInfo.getFirmwareCode();
                Date date = new Date(System.currentTimeMillis());
                long currentTime = date.getTime();
                // With lastClickTime starting at 0, this passes on first entry; a second pass
                // within 3000 ms of the last accepted one is skipped.
                if (currentTime - lastClickTime >= 3000) {
                    lastClickTime = currentTime;
                    binding.tvNew.setVisibility(View.GONE);
                    binding.clContent.setVisibility(View.VISIBLE);
                    firmwareUrl = firmwareInfo.getUrl();
                    File file = new File(firmwarePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    // 固件下载
                    DeviceUtils.startThreadWithHandler(202102, 202103, activity.handler, firmwareUrl,  firmwarePath);
                }
            } else {
                showIdle();
            }
        } else {
            showIdle();
        }

        // Locale strings such as zh_CN, zh_HK or zh_TW_#Hant select the Chinese description, and
        // anything else, such as en_US, uses the English one. Each falls back to
        // fixed_known_issues when empty.
        String currLanguage = Locale.getDefault().toString();
        binding.versionText.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(firmwareInfo.getVersionCode()));
        if (currLanguage.contains("zh_CN") || currLanguage.contains("zh_HK") || currLanguage.contains("zh_TW") ) {
            String currFwDesc = StringUtils.hasText(firmwareInfo.getContent()) ? firmwareInfo.getContent() : getString(R.string.fixed_known_issues);
            binding.contentText.setText(getString(R.string.update_content) + ":" + "\n" + currFwDesc);
        } else {
            String currFwDesc = StringUtils.hasText(firmwareInfo.getEnglish_content()) ? firmwareInfo.getEnglish_content() : getString(R.string.fixed_known_issues);
            binding.contentText.setText(getString(R.string.update_content) + ":" + "\n" + currFwDesc);
        }

        // bluetoothService is assigned only here and only for target devices, which is the same
        // condition under which startUpgrade writes to it.
        if (StringUtils.isTargetDevice(MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid(), MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid())) {
            bluetoothService = MyBluetoothService.instance;
            DeferredTask task = new DeferredTask(17, this);
            new Thread(task).start();
        }
    }

    @Override
    public final void initData() {
        binding.progressButton.setOnValueClickListener(new MultiCallback(10, this));
    }

    /**
     * Hides the update content and shows tvNew, dismissing the progress dialog first if it is
     * visible.
     */
    public final void showIdle() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        binding.clContent.setVisibility(View.GONE);
        binding.tvNew.setVisibility(View.VISIBLE);
    }

    /**
     * An empty firmwarePath shows the latest-version toast. A non-empty path whose file fails
     * isValidFile does nothing beyond the button restyling below, which always runs and disables
     * touch on the progress button.
     */
    public final void startUpgrade() {
        if (StringUtils.hasText(firmwarePath)) {
            if (StringUtils.isValidFile(firmwarePath)) {
                toolbarHolder.setOnClick(new OnClickCallback(14));
                binding.progressButton.setProgress(0);
                if (StringUtils.isTargetDevice(MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid(), MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid())) {
                    // 20 字节命令包
                    ByteBuffer command = ByteBuffer.allocate(20);
                    // ByteBuffer.allocate zero-fills, so only the first two of the 20 bytes are
                    // set and the rest stay 0.
                    command.put((byte) 0x84);
                    command.put((byte) 0x12);
                    bluetoothService.write(command.array());
                } else {
                    // On this path chunkSize is raised, the mode command is sent, and 202110 is
                    // posted after 500 ms so the follow-up step runs later on handler.
                    chunkSize = 0x30_000;
                    BleCommands.sendDeviceModeCommand();
                    handler.sendEmptyMessageDelayed(202110,500);
                }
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
        presenter30 = new FirmwarePresenter(this);
        return presenter30;
    }

    @Override
    public final void run() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key-down is consumed and never reaches the default handling; only
        // repeated events with repeatCount above 0 fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Resends of the OTA config packet (202115) since the last successful first write. */
    public int retryCount = 0;

    // the scan for the controller once it restarts in OTA mode (202110)
    public final events.BleCallback bleCallback = new events.BleCallback(6, this);
}
