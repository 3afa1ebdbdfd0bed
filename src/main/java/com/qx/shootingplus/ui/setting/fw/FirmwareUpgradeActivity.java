/*
 * Runs the controller firmware upgrade in two stages that share filePath and the handler. When the
 * presenter delivers firmware info, showFeedbackInfo deletes any old dfu.zip and downloads the new
 * one on a worker thread, with progressDialog on screen. A tap on progressView calls startUpgrade.
 * It checks the Bluetooth link and the file, shows confirmDialog (which cannot be cancelled) and
 * posts message 4 to the handler. dfuListener is registered in initView and unregistered in
 * onDestroy, and the back key is swallowed while confirmDialog shows.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.FirmwareMessageHandler;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;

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
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgradeBinding;

import java.io.File;
import java.util.List;

import app.collections.KeyMapUtils;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * Firmware upgrade of the Nordic controllers: the firmware zip is downloaded into filesDir and
 * sent with Nordic's DFU service. FirmwareMessageHandler kind 11 reports the download (1 ready,
 * 3 not ready) and starts the DFU (4); FirmwareDfuListener 0 follows its progress and end.
 */
public class FirmwareUpgradeActivity extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgradeBinding> implements HelpInfoCallback {
    /**
     * Static, so each new screen replaces the dialogs kept here, and code outside the activity can
     * reach them through the class.
     */
    public static LoadingProgressDialog progressDialog = null;
    public static LoadingProgressDialog confirmDialog = null;
    public static Context appContext;
    public FirmwarePresenter presenter23;
    public FWInfo fwInfo;
    public PromptDialog tipDialog;
    public DfuServiceInitiator dfuInitiator;
    /**
     * Fixed to filesDir/dfu.zip in initView. The download writes to this path and startUpgrade
     * checks that the file exists.
     */
    public String filePath = "";
    /**
     * Copied from filePath only when an upgrade starts, so it names the file actually handed on.
     */
    public String zipFile = "";
    public FirmwareMessageHandler handler;
    public FirmwareDfuListener dfuListener;

    /** Sends the downloaded zip to the controller; value is the state the upgrade button reports. */
    public static void startUpgrade(FirmwareUpgradeActivity activity, int value) {
        // A connection state of 0 means the device link is down, so a toast is shown and nothing
        // starts.
        if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
            MyApplication.showToast(activity.getString(R.string.bluetooth_disconnected));
            return;
        }
        if (!StringUtils.fileExists(activity.filePath)) {
            MyApplication.showToast(activity.getString(R.string.fw_upgrade_not_ready));
            return;
        }
        activity.zipFile = activity.filePath;
        confirmDialog = new LoadingProgressDialog(activity, 0);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        // Going through the handler means the next step runs on the handler's looper after this
        // call returns, with confirmDialog already showing.
        activity.handler.sendEmptyMessage(4);
    }

    /**
     * Runs the same checks and start as a tap on progressView.
     */
    public static void onDialogConfirmed(FirmwareUpgradeActivity activity, int value) {
        startUpgrade(activity, value);
    }

    @Override
    public final RequestHelper createPresenter() {
        // The presenter is kept in presenter23 as well as returned, so initView can ask it for the
        // location permission.
        return presenter23 = new FirmwarePresenter(this, this);
    }

    @Override
    public final int getLayoutId() {
        // The orientation is set while the layout is chosen, before any view exists. The screen
        // follows the sensor when runsInLandscape holds and is locked to portrait otherwise.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_firmware_upgrade;
    }

    @Override
    public final void initData() {
        binding.progressView.setOnClickListener(v -> startUpgrade(this, 0));
    }

    @Override
    public final void initView() {
        appContext = getApplicationContext();
        // Looper.myLooper() is the looper of the thread running initView, so the handler's
        // messages are handled on that thread.
        handler = new FirmwareMessageHandler(this, Looper.myLooper(), 11);
        filePath = getFilesDir() + File.separator + "dfu.zip";
        progressDialog = new LoadingProgressDialog(this, 0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        dfuListener = new FirmwareDfuListener(this, 0);
        // Registered here and unregistered in onDestroy, so DFU events reach only a screen that is
        // still alive.
        DfuServiceListenerHelper.registerProgressListener(this, dfuListener);
        presenter23.requestLocationPermission(202109);
    }

    @Override
    public void onDestroy() {
        if (dfuListener != null) {
            DfuServiceListenerHelper.unregisterProgressListener(this, dfuListener);
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The screen is not left with the back key while the DFU runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && confirmDialog != null && confirmDialog.isShowing()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The firmware info came: the zip is fetched, then reported as ready (1) or not (3). */
    @Override
    public final void showFeedbackInfo(FWInfo update) {
        fwInfo = update;
        // No info, or an empty URL, means nothing newer is offered.
        if (update != null && StringUtils.isNotEmpty(update.getUrl())) {
            binding.tvFwVersion.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(update.getVersionCode()));
            File file = new File(filePath);
            // The old zip is removed first, so a failed download cannot leave an earlier file for
            // startUpgrade to accept.
            if (file.exists()) {
                file.delete();
            }
            progressDialog.show();
            // The download runs off the main thread; the two numbers are the handler messages it
            // sends on success and on failure.
            DeviceUtils.startThreadWithHandler(1, 3, handler, update.getUrl(), filePath);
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
        // Only the download dialog is closed; confirmDialog is left as it is.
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

    /** The running Nordic DFU, as DfuServiceInitiator.start returns it; resumed from its dialog. */
    public no.nordicsemi.android.dfu.DfuServiceController upgradeController;
}
