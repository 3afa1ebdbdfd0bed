/*
 * Runs a firmware upgrade screen. In initView it sets internal file paths, builds a
 * FirmwareDownloader wired to bleCallback and checks Bluetooth LE support, then asks the presenter
 * for location permission and firmware info. showFeedbackInfo stores the returned FWInfo and shows
 * its version and release notes. onUpgradeClick with 0 starts a throttled download of that URL to
 * tempFilePath, reporting through stateCallback; with 1 it closes the page. progressDialog and
 * activity are static, so every instance shares them, and a disconnect event from EventBus raises
 * a restart prompt.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.CallbackDispatcher;
import app.callbacks.FirmwareMessageHandler;
import app.callbacks.ListenerDispatcher;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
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
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;

import app.dispatch3.DeviceUtils;
import app.dispatch3.FirmwareDownloader;
import app.dispatch3.StringUtils;

import app.dispatch6.DialogDismissListener;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.collections.KeyMapUtils;

import org.greenrobot.eventbus.ThreadMode;

import app.tutorial2.FirmwarePresenter;

import app.dispatch4.ActionDispatcher;
import org.greenrobot.eventbus.Subscribe;

import app.dialog.ChoiceDialog;
import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.base.RequestHelper;

import app.callbacks2.OnClickCallback;

public class OtaFirmwareUpgradeActivity769 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade769Binding> implements HelpInfoCallback {
    /**
     * Wall-clock millis of the last download that onUpgradeClick accepted. It starts at 0, so the
     * first click always passes the 3000 ms gap check.
     */
    public long lastClickTime = 0;
    /**
     * Set in initView to otaTest769.dat under the app's internal files dir. onUpgradeClick deletes
     * this file before each download, and it runs the download branch only when this value is
     * non-empty.
     */
    public String filePath = "";
    /**
     * Download target for the firmware, kept separate from filePath, also under the internal files
     * dir.
     */
    public String tempFilePath = "";
    public String downloadUrl = "";
    /**
     * Static, so one dialog is shared by all instances. Each action-0 click replaces it, and
     * hideUpdateProgress dismisses whichever dialog it holds at the time.
     */
    public static LoadingProgressDialog progressDialog;
    public PromptDialog tipsDialog;
    /**
     * Null until the presenter delivers a non-null FWInfo to showFeedbackInfo. onUpgradeClick
     * needs both its version code and its URL to be non-empty.
     */
    public FWInfo firmwareInfo;

    public final boolean isFirstUpdate = true;
    /**
     * Static handle to the instance whose initView ran most recently.
     */
    public static OtaFirmwareUpgradeActivity769 activity;
    /**
     * Built in initView with bleCallback and released in onDestroy.
     */
    public FirmwareDownloader otaManager = null;
    public int updateState = -1;
    //下载进度回调
    public final FirmwareMessageHandler stateCallback = new FirmwareMessageHandler(22, this);

    //ota数据回调
    public final DialogDismissListener bleCallback = new DialogDismissListener(9, this);

    public String externalFilesPath;
    public FirmwarePresenter presenter;
    public ChoiceDialog restartDialog;
    public PromptDialog noticeDialog;

    /**
     * Reuses one PromptDialog per activity. The message str reaches the constructor only when the
     * dialog is first built; the button texts and the owner listener are set again on every call.
     * A dialog that is already showing is dismissed before show() is called again.
     */
    public static void showTipsDialog(OtaFirmwareUpgradeActivity769 otaFirmwareUpgradeActivity769, String str) {
        if (otaFirmwareUpgradeActivity769.tipsDialog == null) {
            otaFirmwareUpgradeActivity769.tipsDialog = new PromptDialog(otaFirmwareUpgradeActivity769, otaFirmwareUpgradeActivity769.getString(R.string.dialog_tips), str, true);
        }
        otaFirmwareUpgradeActivity769.tipsDialog.setTexts(otaFirmwareUpgradeActivity769.getString(R.string.cancel), otaFirmwareUpgradeActivity769.getString(R.string.sure));
        if (otaFirmwareUpgradeActivity769.tipsDialog.isShowing()) {
            otaFirmwareUpgradeActivity769.tipsDialog.dismiss();
        }
        PromptDialog promptDialog = otaFirmwareUpgradeActivity769.tipsDialog;
        promptDialog.owner = new ListenerDispatcher(8, otaFirmwareUpgradeActivity769);
        promptDialog.show();
    }

    // 0 starts the firmware download, 1 closes the page
    public static void onUpgradeClick(OtaFirmwareUpgradeActivity769 otaFirmwareUpgradeActivity769, int i) {
        // For 0, the progress dialog opens and the button is greyed and made untouchable in every
        // branch, even when no download starts. Example: clicks at 10000 ms and 11500 ms. The
        // first stores lastClickTime=10000 and downloads; the second fails 1500 >= 3000 and
        // downloads nothing, but still opens a fresh progress dialog. Values other than 0 and 1 do
        // nothing.
        if (i == 0) {
            if (StringUtils.isNotEmpty(otaFirmwareUpgradeActivity769.filePath)) {
                otaFirmwareUpgradeActivity769.toolbarHolder.setOnClick(new OnClickCallback(10));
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
                        // The previous local firmware file is removed before the new download into
                        // tempFilePath begins.
                        otaFirmwareUpgradeActivity769.deleteLocalFile(otaFirmwareUpgradeActivity769.filePath);
                        DeviceUtils.startThreadWithHandler(202102, 202103, otaFirmwareUpgradeActivity769.stateCallback, otaFirmwareUpgradeActivity769.downloadUrl, otaFirmwareUpgradeActivity769.tempFilePath);
                    }
                } else {
                    // Without firmware info, or with an empty version or URL, the dialog that was
                    // just opened is closed again.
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
        // The presenter is kept in a field as well as returned, because initView calls it
        // directly.
        FirmwarePresenter firmwarePresenter = new FirmwarePresenter(this, this);
        this.presenter = firmwarePresenter;
        return firmwarePresenter;
    }

    @Override
    public final int getLayoutId() {
        // Orientation is set here because getLayoutId runs before the layout is inflated:
        // sensor-driven when KeyMapUtils.runsInLandscape holds, portrait otherwise.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_firmware_upgrade769;
    }

    @Override
    public final void initView() {
        // Assigned before the Bluetooth checks, so it is set even when the screen finishes early.
        activity = this;
        toolbarHolder.setTitle(R.string.update_fw);
        DeviceUtils.registerEventBusIfNeeded(this);
        this.filePath = getApplicationContext().getFilesDir() + File.separator + "otaTest769.dat";
        this.tempFilePath = getApplicationContext().getFilesDir() + File.separator + "ota769_temp.dat";
        // The trailing slash lets file names be appended straight onto externalFilesPath.
        externalFilesPath = getExternalFilesDir(null).getAbsolutePath() + "/";

        otaManager = new FirmwareDownloader(this, bleCallback);

        //检测蓝牙
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyApplication.showToast(getString(R.string.ble_not_supported));
            finish();
        }

        final BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        // With no adapter the method returns, so neither the location-permission request nor the
        // firmware-info request is sent.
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
        this.binding.progressButton.setOnValueClickListener(new app.dispatch3.CallbackDispatcher(9, this));
    }

    /**
     * Deletes only when the file exists. The boolean from File.delete() is not checked.
     */
    public final void deleteLocalFile(String str) {
        File file = new File(str);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Returns the view to its idle state. It closes the shared progressDialog if it is showing,
     * then shows tvNew (0 is View.VISIBLE) and hides clContent (8 is View.GONE), the reverse of
     * what a started download does.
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
        // Presenter callback that returns the page to idle through hideUpdateProgress.
        hideUpdateProgress();
    }

    @Override
    public final void showFeedbackInfo(FWInfo fWInfo) {
        // A null result leaves firmwareInfo unchanged; with none set, onUpgradeClick hides the
        // progress instead of downloading.
        if (fWInfo != null) {
            this.firmwareInfo = fWInfo;
            this.binding.versionText.setText(getString(R.string.version) + ":" + StringUtils.formatVersion(fWInfo.getVersionCode()));
            // Locale.toString() yields forms such as en_US or zh_CN. Any of the three Chinese
            // regions selects getContent, and every other locale selects getEnglish_content; for
            // example, en_US shows the English notes. Empty notes fall back to the
            // fixed_known_issues string.
            String language = Locale.getDefault().toString();
            if (!language.contains("zh_CN") && !language.contains("zh_HK") && !language.contains("zh_TW")) {
                String english_content = StringUtils.isNotEmpty(fWInfo.getEnglish_content()) ? fWInfo.getEnglish_content() : getString(R.string.fixed_known_issues);
                this.binding.contentText.setText(getString(R.string.update_content) + ":\n" + english_content);
                return;
            }
            String content = StringUtils.isNotEmpty(fWInfo.getContent()) ? fWInfo.getContent() : getString(R.string.fixed_known_issues);
            this.binding.contentText.setText(getString(R.string.update_content) + ":\n" + content);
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
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null only if initView never reached its construction.
        if (this.otaManager != null) {
            this.otaManager.release();
        }
    }

    // The back key is swallowed on this page
    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Only the first back-key event (repeat count 0) is consumed. Auto-repeats and every other
        // key go to the superclass.
        if (i != KeyEvent.KEYCODE_BACK || keyEvent.getRepeatCount() != 0) {
            return super.onKeyDown(i, keyEvent);
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnected(UpdateConnectMsgBean updateConnectMsgBean) {
        // EventBus delivers this on the main thread; only a disconnect acts. The ChoiceDialog is
        // built once with its message, but its button texts and both listeners are replaced on
        // every disconnect. An open dialog is dismissed before being shown again.
        if (!updateConnectMsgBean.isConnect()) {
            String string = getString(R.string.restart_the_app_tips);
            if (restartDialog == null) {
                restartDialog = new ChoiceDialog(OtaFirmwareUpgradeActivity769.this, getString(R.string.dialog_tips), string, false);
            }
            restartDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.sure));
            if (restartDialog.isShowing()) {
                restartDialog.dismiss();
            }
            ChoiceDialog choiceDialog = restartDialog;
            choiceDialog.cancelListener = new CallbackDispatcher(8, this);
            choiceDialog.confirmListener = new ActionDispatcher(9, this);
            choiceDialog.show();
        }
    }

}
