/*
 * Runs a Bluetooth firmware upgrade screen. initView sets internal file paths, creates a
 * BleOtaTool fed by bleDataCallback and checks BLE support, then asks the presenter for location
 * permission and firmware info. showFeedbackInfo stores the returned FWInfo and shows its version
 * and notes. onUpgradeClick with 0 starts a throttled download of its URL to tempFilePath,
 * reporting through stateCallback, and with 1 closes the page. EventBus delivers OTA data, which
 * goes to otaHelper, and disconnect notices, which raise a restart prompt; progressDialog and
 * activity are static and shared across instances.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.FirmwareMessageHandler;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import app.callback.HelpInfoCallback;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.evnetbus.EventMessage;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.ota.BleOtaTool;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;

import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.collections.KeyMapUtils;

import org.greenrobot.eventbus.ThreadMode;

import app.tutorial2.FirmwarePresenter;

import org.greenrobot.eventbus.Subscribe;

import app.dialog.ChoiceDialog;
import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.base.RequestHelper;

import app.callbacks2.OnClickCallback;

import app.dispatch.ActionDispatcher;

import app.dispatch2.EventDispatcher;


import app.ads.MultiCallback;

public class OtaFirmwareUpgradeNewActivity769 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade769Binding> implements HelpInfoCallback {
    /**
     * Wall-clock millis of the last accepted download start. Starting at 0 lets the first click
     * pass the 3000 ms gap.
     */
    public long lastClickTime = 0;
    /**
     * Set in initView to otaTest769.dat in the internal files dir. It is deleted before each
     * download, and a non-empty value gates the download branch.
     */
    public String filePath = "";
    /**
     * Where the downloaded firmware is written, under the internal files dir next to filePath.
     */
    public String tempFilePath = "";
    public String downloadUrl = "";
    /**
     * Static and shared by all instances. onUpgradeClick replaces it on each action-0 click, and
     * hideUpdateProgress closes it.
     */
    public static LoadingProgressDialog progressDialog;
    public PromptDialog tipsDialog;
    /**
     * Filled by showFeedbackInfo only with non-null results. onUpgradeClick requires a non-empty
     * version code and URL from it.
     */
    public FWInfo firmwareInfo;
    public PromptDialog loadingDialog;

    /**
     * Static handle to the instance whose initView ran most recently.
     */
    public static OtaFirmwareUpgradeNewActivity769 activity;
    public boolean isUpdating = false;
    /**
     * Created in initView around bleDataCallback; onReceiveEventBusMes passes it the OTA response
     * data.
     */
    public BleOtaTool otaHelper;
    public int updateState = -1;

    //下载进度回调
    public final FirmwareMessageHandler stateCallback = new FirmwareMessageHandler(23, this);

    //ota数据回调
    public final ActionDispatcher bleDataCallback = new ActionDispatcher(10, this);

    public FirmwarePresenter presenter;
    public ChoiceDialog restartDialog;
    public PromptDialog noticeDialog;

    /**
     * Keeps one PromptDialog per activity. str is used only when the dialog is first constructed,
     * while the button texts and the owner listener are reassigned on each call. A showing dialog
     * is dismissed before it is shown again.
     */
    public static void showTipsDialog(OtaFirmwareUpgradeNewActivity769 otaFirmwareUpgradeActivity769, String str) {
        if (otaFirmwareUpgradeActivity769.tipsDialog == null) {
            otaFirmwareUpgradeActivity769.tipsDialog = new PromptDialog(otaFirmwareUpgradeActivity769, otaFirmwareUpgradeActivity769.getString(R.string.dialog_tips), str, 9);
        }
        otaFirmwareUpgradeActivity769.tipsDialog.setTexts(otaFirmwareUpgradeActivity769.getString(R.string.cancel), otaFirmwareUpgradeActivity769.getString(R.string.sure));
        if (otaFirmwareUpgradeActivity769.tipsDialog.isShowing()) {
            otaFirmwareUpgradeActivity769.tipsDialog.dismiss();
        }
        PromptDialog promptDialog = otaFirmwareUpgradeActivity769.tipsDialog;
        promptDialog.owner = new app.dispatch5.ActionDispatcher(9, otaFirmwareUpgradeActivity769);
        promptDialog.show();
    }

    // 0 starts the firmware download, 1 closes the page
    public static void onUpgradeClick(OtaFirmwareUpgradeNewActivity769 otaFirmwareUpgradeActivity769, int i) {
        // For 0 the progress dialog opens and the button is greyed and untouchable in every
        // branch. Example: clicks at 20000 ms and 24000 ms both start downloads (gap 4000 >=
        // 3000), while a click at 21000 ms would be skipped and still open a progress dialog.
        // Values other than 0 and 1 are ignored.
        if (i == 0) {
            if (StringUtils.isNotEmpty(otaFirmwareUpgradeActivity769.filePath)) {
                otaFirmwareUpgradeActivity769.toolbarHolder.setOnClick(new OnClickCallback(11));
                otaFirmwareUpgradeActivity769.binding.progressButton.setProgress(0);
                progressDialog = new LoadingProgressDialog(otaFirmwareUpgradeActivity769, 0);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                if (otaFirmwareUpgradeActivity769.firmwareInfo != null && StringUtils.isNotEmpty(otaFirmwareUpgradeActivity769.firmwareInfo.getVersionCode()) && StringUtils.isNotEmpty(otaFirmwareUpgradeActivity769.firmwareInfo.getUrl())) {
                    long time = new Date(System.currentTimeMillis()).getTime();
                    if (time - otaFirmwareUpgradeActivity769.lastClickTime >= 3000) {
                        otaFirmwareUpgradeActivity769.lastClickTime = time;
                        otaFirmwareUpgradeActivity769.binding.tvNew.setVisibility(8);
                        otaFirmwareUpgradeActivity769.binding.clContent.setVisibility(View.VISIBLE);
                        otaFirmwareUpgradeActivity769.downloadUrl = otaFirmwareUpgradeActivity769.firmwareInfo.getUrl();
                        // The old local firmware file is removed before the download into
                        // tempFilePath is started.
                        otaFirmwareUpgradeActivity769.deleteLocalFile(otaFirmwareUpgradeActivity769.filePath);
                        DeviceUtils.startThreadWithHandler(202102, 202103, otaFirmwareUpgradeActivity769.stateCallback, otaFirmwareUpgradeActivity769.downloadUrl, otaFirmwareUpgradeActivity769.tempFilePath);
                    }
                } else {
                    // With missing firmware info, or an empty version or URL, the dialog that was
                    // just opened is closed at once.
                    otaFirmwareUpgradeActivity769.hideUpdateProgress();
                }
            } else {
                MyApplication.showToast(otaFirmwareUpgradeActivity769.getString(R.string.is_latest_version));
            }
            otaFirmwareUpgradeActivity769.binding.progressButton.setBackgroundColor(otaFirmwareUpgradeActivity769.getColor(R.color.color_cc));
            otaFirmwareUpgradeActivity769.binding.progressButton.setForegroundColor(otaFirmwareUpgradeActivity769.getColor(R.color.color_1a));
            otaFirmwareUpgradeActivity769.binding.progressButton.setIsTouch(false);
            return;
        }
        if (i == 1) {
            otaFirmwareUpgradeActivity769.binding.progressButton.setBackgroundColor(otaFirmwareUpgradeActivity769.getColor(R.color.color_1a));
            DeviceUtils.postEvent("FINISH_SETTING");
            otaFirmwareUpgradeActivity769.finish();
        }
    }

    @Override
    public final RequestHelper createPresenter() {
        // The presenter is also stored in a field because initView calls it directly.
        FirmwarePresenter firmwarePresenter = new FirmwarePresenter(this, this);
        this.presenter = firmwarePresenter;
        return firmwarePresenter;
    }

    @Override
    public final int getLayoutId() {
        // Must run before the layout inflates: orientation follows the sensor when KeyMapUtils.runsInLandscape holds,
        // otherwise it is locked to portrait.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_firmware_upgrade769;
    }

    @Override
    public final void initView() {
        // Assigned before the Bluetooth checks, so it is set even if the screen finishes early.
        activity = this;
        toolbarHolder.setTitle(R.string.update_fw);
        DeviceUtils.registerEventBusIfNeeded(this);
        this.filePath = getApplicationContext().getFilesDir() + File.separator + "otaTest769.dat";
        this.tempFilePath = getApplicationContext().getFilesDir() + File.separator + "ota769_temp.dat";
        getExternalFilesDir(null).getAbsolutePath();
        otaHelper = new BleOtaTool(bleDataCallback);

        //检测蓝牙
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // finish() does not return from initView; the adapter lookup below still runs.
            MyApplication.showToast(getString(R.string.ble_not_supported));
            finish();
        }

        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        // Returning here skips both presenter requests, so no firmware info is loaded.
        if (mBluetoothAdapter == null) {
            MyApplication.showToast(getString(R.string.error_bluetooth_not_supported));
            finish();
            return;
        }
        this.presenter.requestLocationPermission(202202);
        this.presenter.reportFirmwareInfo(true);
    }


    @Override
    public final void initData() {
        this.binding.progressButton.setOnValueClickListener(new MultiCallback(9, this));
    }

    /**
     * Deletes only an existing file; the result of File.delete() is not checked.
     */
    public final void deleteLocalFile(String str) {
        File file = new File(str);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * The ChoiceDialog is constructed once, so message takes effect only on the first call. The
     * button texts and both listeners are replaced on each call, and an open dialog is dismissed
     * before it is shown again.
     */
    public final void showRestartDialog(String message) {
        if (restartDialog == null) {
            restartDialog = new ChoiceDialog(this, getString(R.string.dialog_tips), message, false);
        }
        restartDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.sure));
        if (restartDialog.isShowing()) {
            restartDialog.dismiss();
        }
        ChoiceDialog choiceDialog = restartDialog;
        choiceDialog.cancelListener = new EventDispatcher(10, this);
        choiceDialog.confirmListener = new app.dispatch3.ActionDispatcher(10, this);
        choiceDialog.show();
    }

    /**
     * Closes the shared progressDialog if it is showing, then shows tvNew (0 is View.VISIBLE) and
     * hides clContent (8 is View.GONE), the reverse of what a started download does.
     */
    public final void hideUpdateProgress() {
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
        this.binding.tvNew.setVisibility(0);
        this.binding.clContent.setVisibility(8);
    }

    @Override
    public final void reset() {
        // Presenter callback that restores the idle view.
        hideUpdateProgress();
    }

    @Override
    public final void showFeedbackInfo(FWInfo fWInfo) {
        // A null result leaves firmwareInfo unchanged; with none set, an upgrade click hides the
        // progress.
        if (fWInfo != null) {
            this.firmwareInfo = fWInfo;
            this.binding.versionText.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(fWInfo.getVersionCode()));
            // Locale.toString() gives forms such as en_US or zh_TW. The three Chinese regions
            // select getContent and all others select getEnglish_content, so en_US shows the
            // English notes. The chosen text is appended as returned, with no substitute when it
            // is empty.
            String language = Locale.getDefault().toString();
            if (!language.contains("zh_CN") && !language.contains("zh_HK") && !language.contains("zh_TW")) {
                this.binding.contentText.setText(getString(R.string.update_content) + ":\n" + fWInfo.getEnglish_content());
            } else {
                this.binding.contentText.setText(getString(R.string.update_content) + ":\n" + fWInfo.getContent());
            }
        }
    }

    @Override
    public final void run() {
    }

    @Override
    public final void setHelpList(List list) {
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final void showHelpList(AppHelpInfoListBean appHelpInfoListBean) {
        // Reads only the first entry; an empty list or a null first entry opens nothing.
        if (appHelpInfoListBean.getData().isEmpty()) {
            return;
        }
        AppHelpInfoListBean.DataBean dataBean = appHelpInfoListBean.getData().get(0);
        if (null != dataBean) {
            // The first entry is passed under the helpInfo extra to
            // ProblemTutorialDetailsActivity.
            Intent intent = new Intent(OtaFirmwareUpgradeNewActivity769.this, ProblemTutorialDetailsActivity.class);
            intent.putExtra("helpInfo", dataBean);
            startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration made in initView.
        DeviceUtils.unregisterEventBus(this);
    }

    // The back key is swallowed on this page
    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only the first back-key event (repeat count 0) is consumed. Repeats and all other keys
        // go to the superclass.
        if (i != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0) {
            return super.onKeyDown(i, keyEvent);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBusMes(EventMessage message) {
        // The flag is compared ignoring case, and messages with any other flag are dropped.
        // Delivery on the main thread means handleResponse runs there too.
        if (message.getFlag().equalsIgnoreCase("receiveOtaBleData")) {
            otaHelper.handleResponse(message.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnected(UpdateConnectMsgBean updateConnectMsgBean) {
        // On a disconnect the user is asked to restart, and the OTA timeouts in BleOtaTool are
        // cancelled.
        if (!updateConnectMsgBean.isConnect()) {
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
