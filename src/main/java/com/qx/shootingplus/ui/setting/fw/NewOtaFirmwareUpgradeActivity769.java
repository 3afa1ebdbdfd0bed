/*
 * Upgrades a single firmware image over BLE with one BleOtaTool. On open, the screen asks the
 * presenter to report firmware info and renders the result it gets back in showFeedbackInfo. When
 * onStatusChanged receives status 0, it connects to the stored Bluetooth device; the connected
 * event then triggers the download into tempFilePath, with results going to downloadCallback. BLE
 * replies flagged "receiveOtaBleData" go to the upgrader, and status 1 closes the screen.
 * instance, logView and progressDialog are static, so they are shared with code outside this
 * instance.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.FirmwareMessageHandler;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.callback.HelpInfoCallback;

import app.callbacks2.OnClickCallback;

import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.dispatch3.ActionDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import org.greenrobot.eventbus.Subscribe;

import app.tutorial2.FirmwarePresenter;

import app.base.RequestHelper;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.evnetbus.EventMessage;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.ota.BleOtaTool;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.collections.KeyMapUtils;

import org.greenrobot.eventbus.ThreadMode;

// UI for the OTA module

public class NewOtaFirmwareUpgradeActivity769 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade769Binding> implements HelpInfoCallback {
    public static NewOtaFirmwareUpgradeActivity769 instance;
    /**
     * Bound in initView to the log TextView of the current layout.
     */
    public static TextView logView;
    /**
     * Runnables posted here run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static LoadingProgressDialog progressDialog = null;
    public static String logText = "";
    public FirmwarePresenter presenter;
    public FWInfo latestFwInfo;
    public BleOtaTool otaUpgrader;
    public PromptDialog confirmDialog;
    public PromptDialog restartDialog;
    /**
     * Time of the last accepted connected event; events within 3000 ms of it start no download.
     */
    public long lastClickTime = 0L;
    public String otaFilePath = "";
    public String tempFilePath = "";
    public String downloadUrl = "";
    public int state = -1;
    /**
     * Receives the results of the download thread started in updateConnected.
     */
    public final FirmwareMessageHandler downloadCallback = new FirmwareMessageHandler(17, this);
    /**
     * Passed to BleOtaTool as its progress and result callback.
     */
    public final ActionDispatcher otaCallback = new ActionDispatcher(7, this);

    /**
     * Builds the dialog once and reuses it, so msg applies only on the first call; the owner is
     * replaced every time.
     */
    public static void showTipsDialog(NewOtaFirmwareUpgradeActivity769 activity, String msg) {
        if (null == activity.confirmDialog) {
            activity.confirmDialog = new PromptDialog(activity, activity.getString(R.string.dialog_tips), msg, true);
        }
        activity.confirmDialog.setTexts(activity.getString(R.string.cancel), activity.getString(R.string.sure));
        if (activity.confirmDialog.isShowing()) {
            activity.confirmDialog.dismiss();
        }
        PromptDialog dialog = activity.confirmDialog;
        dialog.owner = new app.dispatch3.CallbackDispatcher(7, activity);
        dialog.show();
    }

    /**
     * Status 0 requires latestFwInfo to have both a version code and a url. It then zeroes the
     * progress, shows a non-cancellable loading dialog and connects through the service if it
     * exists; otherwise it shows the "latest version" toast. Both outcomes return the button to
     * its inactive style.
     */
    public static void onStatusChanged(NewOtaFirmwareUpgradeActivity769 activity, int status) {
        switch (status) {
            case 0:
                if (activity.latestFwInfo != null && StringUtils.isNotEmpty(activity.latestFwInfo.getVersionCode()) && StringUtils.isNotEmpty(activity.latestFwInfo.getUrl())) {
                    activity.toolbarHolder.setOnClick(new OnClickCallback(5));
                    activity.binding.progressButton.setProgress(0);
                    (progressDialog = new LoadingProgressDialog(activity, 0)).setCancelable(false);
                    (progressDialog).setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    MyBluetoothService service = MyBluetoothService.instance;
                    if (null != service) {
                        // The download does not start here; it starts in updateConnected when a
                        // connected UpdateConnectMsgBean arrives.
                        service.connect(MyApplication.instance.bluetoothDevice);
                    }
                } else {
                    MyApplication.showToast(activity.getString(R.string.is_latest_version));
                }
                activity.binding.progressButton.setBackgroundColor(activity.getColor(R.color.color_cc));
                activity.binding.progressButton.setForegroundColor(activity.getColor(R.color.color_1a));
                activity.binding.progressButton.setIsTouch(false);
                return;
            // The success path: it posts FINISH_SETTING and closes the screen. Any other status is
            // ignored.
            case 1:
                activity.binding.progressButton.setBackgroundColor(activity.getColor(R.color.color_1a));

                DeviceUtils.postEvent("FINISH_SETTING");
                activity.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public final RequestHelper createPresenter() {
        return presenter = new FirmwarePresenter(this, this);
    }

    @Override
    public final int getLayoutId() {
       // The orientation is set before the layout id is returned.
       if(KeyMapUtils.runsInLandscape(this)){
           setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
       } else {
           setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       }
        return R.layout.activity_firmware_upgrade769;
    }

    @Override
    public final void initView() {
        instance = this;
        logView = (TextView) findViewById(R.id.log);
        toolbarHolder.setTitle(R.string.update_fw);
        DeviceUtils.registerEventBusIfNeeded(this);
        final String sep = File.separator;
        // The target file is otaTest769.dat, and the download is written to the separate temp
        // file.
        this.otaFilePath = getApplicationContext().getFilesDir() + sep + "otaTest769.dat";
        this.tempFilePath = getApplicationContext().getFilesDir() + sep + "ota769_temp.dat";
        getExternalFilesDir(null).getAbsolutePath();
        // The upgrader must exist before BLE replies arrive, because onReceiveEventBusMes calls it
        // directly.
        this.otaUpgrader = new BleOtaTool(this.otaCallback);
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyApplication.showToast(getString(R.string.ble_not_supported));
            finish();
        }
        final BluetoothManager bluetoothManager =(BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // With no adapter, the method returns before making any presenter request.
        if (bluetoothManager.getAdapter() == null) {
            MyApplication.showToast(getString(R.string.error_bluetooth_not_supported));
            finish();
            return;
        }
        presenter.requestLocationPermission(202202);
        // Asks the presenter for firmware info with true; the answer comes back through
        // showFeedbackInfo.
        presenter.reportFirmwareInfo(true);
    }

    @Override
    public final void initData() {
        binding.progressButton.setOnValueClickListener(new app.dispatch3.ActionDispatcher(7, this));
    }

    /**
     * Deletes an earlier file if present. The result of delete() is ignored.
     */
    public final void deleteIfExists(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Dismisses the static loading dialog if it is showing and returns to the "new" view.
     */
    public final void resetProgressView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        this.binding.tvNew.setVisibility(View.VISIBLE);
        this.binding.clContent.setVisibility(View.GONE);
    }

    @Override
    public final void reset() {
        resetProgressView();
    }

    @Override
    public final void showFeedbackInfo(FWInfo fwInfo) {
        // A null result leaves latestFwInfo unchanged. Otherwise the version is shown as label +
        // ":" + formatted code, and Chinese locales (zh_CN, zh_HK, zh_TW, matched by contains) get
        // the Chinese content; all others get the English content, with the known-issues string as
        // the fallback.
        if (fwInfo != null) {
            this.latestFwInfo = fwInfo;
            String language = Locale.getDefault().toString();
            binding.versionText.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(fwInfo.getVersionCode()));
            if (language.contains("zh_CN") || language.contains("zh_HK") || language.contains("zh_TW")) {
                String content = StringUtils.isNotEmpty(fwInfo.getContent()) ? fwInfo.getContent() : getString(R.string.fixed_known_issues);
                binding.contentText.setText(getString(R.string.update_content) + ":" + "\n" + content);
            } else {
                String content = StringUtils.isNotEmpty(fwInfo.getEnglish_content()) ? fwInfo.getEnglish_content() : getString(R.string.fixed_known_issues);
                binding.contentText.setText(getString(R.string.update_content) + ":" + "\n" + content);
            }

        }
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void setHelpList(List data) {
    }

    public final void onDismiss() {
    }

    @Override
    public final void showHelpList(AppHelpInfoListBean beanList) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DeviceUtils.unregisterEventBus(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // the back key is swallowed on this screen
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        // Repeated back presses and other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBusMes(EventMessage message) {
        // Replies are handed straight to the single upgrader; other flags are ignored.
        if (message.getFlag().equalsIgnoreCase("receiveOtaBleData")) {
            otaUpgrader.handleResponse(message.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnected(UpdateConnectMsgBean bean) {
       // Only connected events act. If the firmware info has no version code or url, the view is
       // reset. Otherwise the event is debounced by 3000 ms; for example, events at 5000 and 6500
       // start only one download, and the skipped event leaves the loading dialog as it is.
       if (bean.isConnect()) {
        if (this.latestFwInfo == null || !StringUtils.isNotEmpty(this.latestFwInfo.getVersionCode()) || !StringUtils.isNotEmpty(this.latestFwInfo.getUrl())) {
            resetProgressView();
        } else {
                long currentTime = new Date(System.currentTimeMillis()).getTime();
                if ((currentTime - this.lastClickTime) < 3000L) {
                    return;
                }
                this.lastClickTime = currentTime;
                this.binding.tvNew.setVisibility(View.GONE);
                this.binding.clContent.setVisibility(View.VISIBLE);
                this.downloadUrl = this.latestFwInfo.getUrl();
                deleteIfExists(this.otaFilePath);
                // Deletes otaFilePath first, then writes the download to tempFilePath.
                DeviceUtils.startThreadWithHandler(202102, 202103, this.downloadCallback, this.downloadUrl, this.tempFilePath);
            }
        }
    }
}
