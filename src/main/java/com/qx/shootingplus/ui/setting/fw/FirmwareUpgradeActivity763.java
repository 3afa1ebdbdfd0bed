/*
 * Drives a block-by-block firmware upgrade whose state is split between this activity and shared
 * helper classes. showFeedbackInfo downloads the image to filesDir/ota763.bin. A tap calls
 * startUpgrade, which loads and pads the image, resets upgradeProgress and the send flags, and
 * starts both a one-second TimerCallbackTask and a sender thread. The receiver registered in
 * initView hears data and write results, onWriteResult opens writeReady again, and
 * dismissProgressDialog turns position into the percentage on the button. showIdle, also reached
 * through reset, clears the flags and makes the button tappable again; onDestroy stops the timer
 * and the receiver.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.FirmwareMessageHandler;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;

import app.base.RequestHelper;

import app.callback.HelpInfoCallback;

import app.callbacks2.MultiTaskRunnable;
import app.callbacks2.TimerCallbackTask;
import app.callbacks2.UpgradeProgress;

import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import app.tutorial2.FirmwarePresenter;

import bluetooth.BluetoothConstants;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.ServiceRequest;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade763Binding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import app.collections.KeyMapUtils;

/**
 * Firmware upgrade of the 763 controllers over BLE: the image is sent in 16-byte blocks, each
 * behind its 2-byte block index (MultiTaskRunnable 0), and the controller reports the block it
 * wants next on the progress characteristic (ServiceRequest 1). FirmwareMessageHandler kind 12
 * checks the downloaded image (907) and ends the screen when all blocks are out (906).
 */
public class FirmwareUpgradeActivity763 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade763Binding> implements HelpInfoCallback {
    /**
     * Set in initView, and cleared in onDestroy only if it still points here, so an older screen
     * going away does not clear a newer one.
     */
    public static FirmwareUpgradeActivity763 instance = null;
    public static LoadingProgressDialog progressDialog = null;
    public static Context appContext;
    public FirmwarePresenter presenter23;
    public MyBluetoothService bluetoothService;
    public FWInfo firmwareInfo;
    public FWInfo latestFwInfo;
    public PromptDialog confirmDialog;
    public PromptDialog tipDialog;
    public Context context;
    public String firmwarePath = "";
    public byte[] header;
    public byte[] firmwareData;
    public byte[] packet;
    /** The characteristics read before the upgrade: the version, then the block the controller wants. */
    public final UUID uuidA = BluetoothConstants.versionUuid;
    public final UUID uuidB = BluetoothConstants.progressUuid;
    /**
     * handlerB is the same object as handler, so both names reach one handler.
     */
    public final FirmwareMessageHandler handler;
    public final FirmwareMessageHandler handlerB;
    /**
     * Its length (in blocks), position, offset and tick are all reset by startUpgrade;
     * dismissProgressDialog reads position against length.
     */
    public final UpgradeProgress upgradeProgress = new UpgradeProgress(this);
    public final ReentrantLock lock = new ReentrantLock();
    public final ReentrantLock sendLock = new ReentrantLock();
    /**
     * These flags are volatile so that writes from the main thread, such as showIdle clearing
     * upgrading and sendEnabled, are seen by other threads.
     */
    public volatile boolean upgrading;
    public volatile boolean sendEnabled;
    public volatile boolean writeReady;
    public volatile int sendWindow;
    public volatile long sendInterval = 20L;
    /**
     * The highest percentage shown so far. It is zeroed at each start and otherwise only raised,
     * so the button never goes backwards during one upgrade.
     */
    public int progressPercent;
    public boolean firstPacketReceived;
    public boolean isWaiting;
    public Timer timer;
    public TimerTask timerTask;
    public ServiceRequest receiver;
    /** The kinds of the shared handler, sender, timer and receiver classes that serve this screen. */
    private final int sendKind;
    private final int timerKind;
    private final int receiverMode;

    /**
     * The protected constructor lets a subclass choose other kinds for the handler, sender, timer
     * and receiver.
     */
    public FirmwareUpgradeActivity763() {
        this(12, 0, 0, 1);
    }

    protected FirmwareUpgradeActivity763(int handlerKind, int sendKind, int timerKind, int receiverMode) {
        // Built in the constructor, so it exists before any lifecycle callback and uses the looper
        // of the thread that creates the activity.
        this.handler = new FirmwareMessageHandler(this, Looper.myLooper(), handlerKind);
        this.handlerB = handler;
        this.sendKind = sendKind;
        this.timerKind = timerKind;
        this.receiverMode = receiverMode;
    }

    /** Starts sending the downloaded image; value is the state the upgrade button reports. */
    public static void startUpgrade(FirmwareUpgradeActivity763 activity, int value) {
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
            MyApplication.showToast(activity.getString(R.string.bluetooth_disconnected));
            return;
        }
        // A second tap during an upgrade does nothing. An image that is missing, too short or
        // unreadable also stops here.
        if (activity.upgrading || !loadImage(activity)) {
            return;
        }
        // For example, a 40-byte file is padded to 48 bytes, which gives a length of 3 blocks.
        activity.upgradeProgress.length = activity.firmwareData.length / 16;
        activity.upgradeProgress.position = 0;
        activity.upgradeProgress.offset = 0;
        activity.upgradeProgress.tick = 0;
        activity.firstPacketReceived = false;
        activity.progressPercent = 0;
        // writeReady starts true so the first block can go out without waiting for a write result.
        activity.writeReady = true;
        activity.sendWindow = 1;
        activity.sendEnabled = true;
        activity.upgrading = true;
        activity.isWaiting = true;
        // The button takes no touches until showIdle makes it tappable again.
        activity.binding.progressButton.setIsTouch(false);
        activity.timer = new Timer();
        activity.timerTask = new TimerCallbackTask(activity.timerKind, activity);
        // The timer first runs after one second and then every second, until onDestroy cancels it.
        activity.timer.schedule(activity.timerTask, 1000L, 1000L);
        // Sending runs on its own thread so the main thread is not blocked while blocks go out.
        new Thread(new MultiTaskRunnable(activity, activity.sendKind)).start();
    }

    public static void onDialogConfirmed(FirmwareUpgradeActivity763 activity, int value) {
        startUpgrade(activity, value);
    }

    /** Reads the whole image, its 16-byte header included (block 0 carries it); blocks are whole 16-byte rows. */
    static boolean loadImage(FirmwareUpgradeActivity763 activity) {
        File file = new File(activity.firmwarePath);
        // A file of 16 bytes or less holds no more than the header, so it is refused with a toast.
        if (!file.exists() || file.length() <= 16) {
            MyApplication.showToast(activity.getString(R.string.fw_upgrade_not_ready));
            return false;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // read may return fewer bytes than asked for, so the loop repeats until the array is
            // full or the stream ends. An early end leaves the remaining bytes zero.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Rounds up to whole 16-byte blocks. For example, 33 bytes give (33 + 15) / 16 = 3 blocks,
        // a 48-byte array whose last 15 bytes stay zero.
        int blocks = (data.length + 15) / 16;
        activity.firmwareData = new byte[blocks * 16];
        System.arraycopy(data, 0, activity.firmwareData, 0, data.length);
        return true;
    }

    /** A write was answered: 1 written, 2 failed; either way the next block may go. */
    public void onWriteResult(int result) {
        writeReady = true;
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The percentage comes from blocks: position 150 of length 600 gives 25. A length of 0,
        // when no image is loaded, gives 0 instead of dividing by zero.
        int percent = upgradeProgress.length == 0 ? 0 : (int) (upgradeProgress.position * 100 / upgradeProgress.length);
        // The shown value rises to a new high and never falls back.
        if (percent > progressPercent) {
            progressPercent = percent;
        }
        binding.progressButton.setProgress(progressPercent);
    }

    public void showIdle() {
        // Clearing upgrading lets the back key and a new tap on the button work again.
        upgrading = false;
        sendEnabled = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        binding.progressButton.setProgress(0);
        binding.progressButton.setIsTouch(true);
    }

    @Override
    public final RequestHelper createPresenter() {
        return presenter23 = new FirmwarePresenter(this, this);
    }

    @Override
    public final int getLayoutId() {
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_firmware_upgrade_763;
    }

    @Override
    public final void initData() {
        binding.progressButton.setOnClickListener(v -> startUpgrade(this, 0));
    }

    @Override
    public final void initView() {
        instance = this;
        context = this;
        appContext = getApplicationContext();
        // A fixed download target: showFeedbackInfo writes this file and loadImage reads it.
        firmwarePath = getFilesDir() + File.separator + "ota763.bin";
        progressDialog = new LoadingProgressDialog(this, 0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        bluetoothService = MyBluetoothService.instance;
        // The receiver is built with receiverMode, which is 1 by default, and gets the three
        // actions below.
        receiver = new ServiceRequest(receiverMode, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        filter.addAction("com.example.bluetooth.le.ACTION_DATA_WRITE_SUCCESS");
        filter.addAction("com.example.bluetooth.le.ACTION_DATA_WRITE_FAIL");
        // RECEIVER_NOT_EXPORTED means broadcasts from other apps are not delivered to this
        // receiver.
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        presenter23.requestLocationPermission(202109);
    }

    @Override
    public void onDestroy() {
        // upgrading is cleared before the timer is cancelled and the receiver removed.
        upgrading = false;
        if (timer != null) {
            timer.cancel();
        }
        if (receiver != null) {
            // receiver is set in initView, so it is unregistered only when that registration
            // happened.
            unregisterReceiver(receiver);
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // An upgrade in progress is not left with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && upgrading) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The firmware info came: the image is fetched, then checked (907) or refused (908). */
    @Override
    public final void showFeedbackInfo(FWInfo update) {
        firmwareInfo = update;
        latestFwInfo = update;
        if (update != null && StringUtils.isNotEmpty(update.getUrl())) {
            File file = new File(firmwarePath);
            // The old image is deleted first, so the download starts from nothing and an earlier
            // image cannot be loaded in its place.
            if (file.exists()) {
                file.delete();
            }
            progressDialog.show();
            DeviceUtils.startThreadWithHandler(907, 908, handler, update.getUrl(), firmwarePath);
        } else {
            MyApplication.showToast(getString(R.string.is_latest_version));
        }
    }

    @Override
    public final void showHelpList(AppHelpInfoListBean help) {
    }

    @Override
    public final void setHelpList(List contentsBeans) {
    }

    @Override
    public final void reset() {
        // Unlike the other firmware screens, reset goes through showIdle, so the upgrade flags are
        // cleared as well as the dialog.
        showIdle();
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void run() {
    }
}
