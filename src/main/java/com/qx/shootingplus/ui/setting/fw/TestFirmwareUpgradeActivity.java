/*
 * A test firmware screen that picks its transfer route from the file name. showFeedbackInfo names
 * the download test_fw.zip or test_fw.bin after the URL's ending and fetches it on a worker
 * thread. A tap on progressView then calls startUpgrade, which checks the link and the file, shows
 * loadingDialog and records the start time. A zip goes through the handler to the DFU with zipFile
 * and is followed by dfuListener kind 1. Any other file goes to otaManager with the device's
 * update MTU and reports back through MultiCallback kind 7.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.ads.MultiCallback;
import app.callbacks.FirmwareMessageHandler;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.base.RequestHelper;

import app.callback.HelpInfoCallback;

import app.callbacks2.FirmwareDfuListener;

import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import app.tutorial2.FirmwarePresenter;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.ota.BleOtaTool;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgradeBinding;

import java.io.File;
import java.util.List;

import app.collections.KeyMapUtils;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * The test-line firmware upgrade: a zip goes to the controller with Nordic's DFU service
 * (FirmwareMessageHandler kind 24, message 6), any other image with the BLE OTA tool, whose steps
 * are written into the on-screen log (logView, through mainHandler).
 */
public class TestFirmwareUpgradeActivity extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgradeBinding> implements HelpInfoCallback {
    public static LoadingProgressDialog progressDialog = null;
    public static LoadingProgressDialog loadingDialog = null;
    public static Context appContext;
    /**
     * Created once for the class on the main looper, so anything posted through it runs on the UI
     * thread, whichever thread posts it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so it can be reached without this instance; it is set in initView and cleared in
     * onDestroy so the destroyed screen's view is not kept.
     */
    public static TextView logView;
    /**
     * Emptied in initView so each visit starts with a fresh log.
     */
    public static String logText = "";
    public FirmwarePresenter presenter23;
    public FWInfo fwInfo;
    public PromptDialog confirmDialog;
    public DfuServiceInitiator zipInitiator;
    /**
     * Set only by showFeedbackInfo, where the URL ending picks the .zip or .bin name; startUpgrade
     * reads it to choose the route.
     */
    public String firmwarePath = "";
    public String zipFile = "";
    public BleOtaTool otaManager;
    public long startTime;
    public long lastTime;
    public FirmwareMessageHandler handler;
    public FirmwareDfuListener dfuListener;

    /** Starts the upgrade of the downloaded image: DFU for a zip, the OTA tool otherwise. */
    public void startUpgrade() {
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
            MyApplication.showToast(getString(R.string.bluetooth_disconnected));
            return;
        }
        if (!StringUtils.fileExists(firmwarePath)) {
            MyApplication.showToast(getString(R.string.fw_upgrade_not_ready));
            return;
        }
        loadingDialog = new LoadingProgressDialog(this, 0);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // Both times start at the same moment.
        startTime = System.currentTimeMillis();
        lastTime = startTime;
        // The path ending always matches the URL ending, because showFeedbackInfo named the file
        // after it. A URL ending in .zip therefore leads to the DFU.
        if (firmwarePath.endsWith(".zip")) {
            zipFile = firmwarePath;
            handler.sendEmptyMessage(6);
        } else {
            // The OTA tool gets the MTU the device reported for updates and the file path, and
            // reports through the MultiCallback made in initView.
            otaManager.startUpgrade(MyApplication.instance.gameDeviceBean.getUpdateMtu(), firmwarePath);
        }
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
        return R.layout.activity_firmware_upgrade;
    }

    @Override
    public final void initData() {
        binding.progressView.setOnClickListener(v -> startUpgrade());
    }

    @Override
    public final void initView() {
        appContext = getApplicationContext();
        logView = binding.tvFwUpdata;
        logText = "";
        // Kind 24 serves this screen; its messages run on the looper of the thread running
        // initView.
        handler = new FirmwareMessageHandler(this, Looper.myLooper(), 24);
        progressDialog = new LoadingProgressDialog(this, 0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // One OTA tool is made per screen, with MultiCallback kind 7 pointing back to this
        // activity.
        otaManager = new BleOtaTool(new MultiCallback(7, this));
        dfuListener = new FirmwareDfuListener(this, 1);
        DfuServiceListenerHelper.registerProgressListener(this, dfuListener);
        presenter23.requestLocationPermission(202109);
    }

    @Override
    public void onDestroy() {
        if (dfuListener != null) {
            DfuServiceListenerHelper.unregisterProgressListener(this, dfuListener);
        }
        logView = null;
        super.onDestroy();
    }

    /** The test firmware info came: the image is fetched, then reported as ready (1) or not (2). */
    @Override
    public final void showFeedbackInfo(FWInfo update) {
        fwInfo = update;
        if (update != null && StringUtils.isNotEmpty(update.getUrl())) {
            String url = update.getUrl();
            // For example, a URL ending in .zip is saved as test_fw.zip and later sent by DFU. A
            // URL ending in .bin, or in anything else, becomes test_fw.bin for the OTA tool.
            firmwarePath = getFilesDir() + File.separator + (url.endsWith(".zip") ? "test_fw.zip" : "test_fw.bin");
            File file = new File(firmwarePath);
            if (file.exists()) {
                file.delete();
            }
            progressDialog.show();
            DeviceUtils.startThreadWithHandler(1, 2, handler, url, firmwarePath);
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
        // Only the download dialog is closed; loadingDialog stays as it is.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void run() {
    }
}
