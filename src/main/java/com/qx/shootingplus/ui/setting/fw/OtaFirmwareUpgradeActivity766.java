/*
 * Drives a single firmware upgrade: it picks the newest FWInfo reported to it, downloads that
 * image into a fixed file in app storage, and starts the upgrade once a state callback finds the
 * file there. initView sets the file path and the static loading dialog, and checks for BLE
 * support before asking the presenter for permission. showFeedbackInfo then chooses the entry and
 * calls startDownload, which runs the download on another thread and reports back through the
 * shared handler. handleUpdateState reacts to state codes 0 and 1 using otaFilePath, the handler
 * and the binding, so initView must have run first.
 */
package com.qx.shootingplus.ui.setting.fw;

import app.callbacks.FirmwareMessageHandler;
import app.callbacks.ListenerDispatcher;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import app.callback.HelpInfoCallback;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;

import app.base.RequestHelper;
import app.callbacks2.OnClickCallback;
import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;
import app.dialog.HelpDialog;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.tutorial2.FirmwarePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.collections.KeyMapUtils;
import kotlin.io.path.OtaImageHeader;

/**
 * Firmware upgrade page
 */
public class OtaFirmwareUpgradeActivity766 extends BaseActivity<FirmwarePresenter, ActivityFirmwareUpgrade769Binding> implements HelpInfoCallback {

    /**
     * Set to this in initView and null before it.
     */
    public OtaFirmwareUpgradeActivity766 hostActivity;
    public OtaFirmwareUpgradeActivity766 activityInstance;

    public FirmwarePresenter presenter;

    /**
     * 定义为静态对象
     */
    public static LoadingProgressDialog loadingDialog;

    /**
     * 弹窗
     */
    public PromptDialog promptDialog;

    //点击时间
    public long lastClickTime = 0;

    /**
     * Built in initView from the app files directory plus "ota766.bin". startDownload deletes and
     * rewrites this file, and handleUpdateState treats its existence as a finished download.
     */
    public String otaFilePath = "";
    public String downloadUrl = "";

    public HelpDialog helpDialog;

    public OtaImageHeader filePath;
    public FWInfo firmwareInfo;
    /**
     * Holds every FWInfo passed to showFeedbackInfo and is never cleared in this class, so the
     * newest entry is chosen across all calls so far.
     */
    public final ArrayList fwInfoList = new ArrayList();

    /**
     * OTA升级消息处理
     */
    public final FirmwareMessageHandler handler;

    public OtaFirmwareUpgradeActivity766() {
        new ArrayList<>();
        // Bound to the Looper of the thread that constructs the activity, so download results and
        // the delayed upgrade message are handled on that thread.
        handler = new FirmwareMessageHandler(this, Looper.myLooper(), 20);
    }

    //region override method

    @Override
    public final RequestHelper createPresenter() {
        presenter = new FirmwarePresenter(this, this);
        return presenter;
    }

    /**
     * Sets the orientation as a side effect before the layout is used: the sensor decides when
     * KeyMapUtils reports landscape, otherwise the screen stays in portrait.
     */
    @Override
    public final int getLayoutId() {
        if (KeyMapUtils.runsInLandscape(this)) {
            //如果是平板的话，跟随传感器方向
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            //否则为手机，为竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return 0;
    }

    @Override
    public final void initView() {
        hostActivity = this;
        activityInstance = this;
        otaFilePath = androidx.activity.StringConcat.appendTwo(new StringBuilder().append(hostActivity.getApplicationContext().getFilesDir()), File.separator, "ota766.bin");

        // The static dialog is replaced by each new instance, so it always belongs to the latest
        // activity created.
        loadingDialog = new LoadingProgressDialog(hostActivity, 0);
        loadingDialog.setCancelable(false); //对话框不可用back取消
        loadingDialog.setCanceledOnTouchOutside(false); //对话框不可用外部点击取消

        // finish() does not end this method, so the adapter check below still runs after the
        // toast.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
            finish();
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // With no adapter the method returns before the permission request, so no firmware info is
        // ever fetched.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        //获取固件升级信息
        presenter.requestLocationPermission(202109);
    }

    @Override
    public final void initData() {
        binding.progressButton.setOnValueClickListener(new ListenerDispatcher(7, this));
    }

    //endregion

    //region private method

    public final void startDownload() {
        //如果刷新速度太快（限制3秒一次）停止操作
        long currentTimeMillis = new Date(System.currentTimeMillis()).getTime();
        // The first call always passes because lastClickTime starts at 0. If the last accepted
        // call was at 10,000 ms, a call at 12,500 gives 2,500 < 3000 and is ignored, while a call
        // at 13,000 proceeds.
        if (currentTimeMillis - lastClickTime < 3000) {
            return;
        }
        lastClickTime = currentTimeMillis;

        //隐藏按钮区域
        binding.tvNew.setVisibility(View.GONE);
        //显示加载动画
        binding.clContent.setVisibility(View.VISIBLE);

        // firmwareInfo must already be set. showFeedbackInfo calls this only after checking that
        // the version and URL are non-empty.
        downloadUrl = firmwareInfo.getUrl();

        //删除原有固件
        File file = new File(otaFilePath);
        // The old image is removed first so that the file's presence afterwards reflects only the
        // new download, which handleUpdateState relies on.
        if (file.exists()) {
            file.delete();
        }
        //开始下载
        DeviceUtils.startThreadWithHandler(202102, 202103, handler, downloadUrl, otaFilePath);
    }

    /**
     * Restores the idle screen by closing the loading dialog, hiding the progress area and showing
     * the button area again.
     */
    public final void resetUi() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        binding.clContent.setVisibility(View.GONE);
        binding.tvNew.setVisibility(View.VISIBLE);
    }

    //endregion

    //region override method

    @Override
    public final void reset() {

        resetUi();
    }

    @Override
    public final void showFeedbackInfo(FWInfo fwInfo) {
        try {
            this.firmwareInfo = fwInfo;
            // A duplicate report is appended again rather than merged.
            this.fwInfoList.add(fwInfo);

            // Index 0 seeds the choice, and each later entry replaces it only if isNewerVersion
            // ranks it above the current pick. With entries [A, B], B wins only when
            // isNewerVersion(B, A) is true.
            for (int i = 0; i < this.fwInfoList.size(); i++) {
                if (i == 0) {
                    this.firmwareInfo = (FWInfo) this.fwInfoList.get(i);
                } else if (StringUtils.isNewerVersion(((FWInfo) this.fwInfoList.get(i)).getVersionCode(), this.firmwareInfo.getVersionCode())) {
                    this.firmwareInfo = (FWInfo) this.fwInfoList.get(i);
                }
            }

            // Downloading starts only when both the version code and the URL are non-empty.
            // Otherwise the button area is shown again.
            if (StringUtils.isNotEmpty(this.firmwareInfo.getVersionCode()) && StringUtils.isNotEmpty(this.firmwareInfo.getUrl())) {
                this.startDownload();
            } else {
                this.resetUi();
            }

            // The texts are filled after the download starts. A locale string containing "zh_CN",
            // "zh_HK" or "zh_TW" uses getContent, any other (e.g. "en_US") uses
            // getEnglish_content, and an empty text falls back to fixed_known_issues.
            String country = Locale.getDefault().toString();
            this.binding.versionText.setText(this.getString(R.string.version) + ":" + StringUtils.formatVersion(this.firmwareInfo.getVersionCode()));
            String updateContent = "";
            if (!country.contains("zh_CN") && !country.contains("zh_HK") && !country.contains("zh_TW")) {
                if (StringUtils.isNotEmpty(this.firmwareInfo.getEnglish_content())) {
                    updateContent = this.firmwareInfo.getEnglish_content();
                } else {
                    updateContent = this.getString(R.string.fixed_known_issues);
                }

                this.binding.contentText.setText(this.getString(R.string.update_content) + ":\n" + updateContent);
            } else {
                if (StringUtils.isNotEmpty(this.firmwareInfo.getContent())) {
                    updateContent = this.firmwareInfo.getContent();
                } else {
                    updateContent = this.getString(R.string.fixed_known_issues);
                }

                this.binding.contentText.setText(this.getString(R.string.update_content) + ":\n" + updateContent);
            }
        } catch (Exception exception) {
            // Any exception, such as a null FWInfo, drops the page back to the idle layout.
            exception.printStackTrace();
            resetUi();
        }
    }

    public final void onRequestFinished() {
    }

    @Override
    public final void setHelpList(List list) {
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
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press (repeat count 0) is consumed so the key cannot leave the page
        // mid-upgrade. Repeated key events still reach super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //endregion

    //region static method

    public static void handleUpdateState(OtaFirmwareUpgradeActivity766 fragment, int statecode) {
        OtaFirmwareUpgradeActivity766 deviceConfigFragment = fragment;
        int startType = statecode;
        // In state 0 a disconnected device (connection state 0) only shows a toast and returns,
        // leaving the button untouched. Otherwise an existing image resets the progress to 0 and
        // sends message 202110 after 500 ms.
        if (startType == 0) {

            //更新过程中如果蓝牙断开了，就只显示蓝牙断开的提醒，不进行其他操作
            int mode = MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState();
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 0) {
                MyApplication.showToast(deviceConfigFragment.getString(R.string.bluetooth_disconnected));
                return;
            }

            // An empty path shows the latest-version toast, but a non-empty path whose file is
            // missing shows nothing.
            if (StringUtils.isNotEmpty(deviceConfigFragment.otaFilePath)) {
                if (StringUtils.fileExists(deviceConfigFragment.otaFilePath)) {
                    //固件升级文件下载完毕，开始固件升级

                    deviceConfigFragment.toolbarHolder.setOnClick(new OnClickCallback(8));

                    //进度归零
                    deviceConfigFragment.binding.progressButton.setProgress(0);

                    deviceConfigFragment.handler.sendEmptyMessageDelayed(202110, 500);
                }
            } else {
                //已经是最新的固件版本
                MyApplication.showToast(deviceConfigFragment.getString(R.string.is_latest_version));
            }
            // Reached in every connected state-0 case, even without a file, so the button is
            // greyed and made untouchable.
            deviceConfigFragment.binding.progressButton.setBackgroundColor(deviceConfigFragment.getColor(R.color.color_cc));
            deviceConfigFragment.binding.progressButton.setForegroundColor(deviceConfigFragment.getColor(R.color.color_1a));
            deviceConfigFragment.binding.progressButton.setIsTouch(false);
        } else if (startType == 1) {
            // In state 1 the success events are posted and the page closes. Other state codes are
            // ignored.
            deviceConfigFragment.binding.progressButton.setBackgroundColor(deviceConfigFragment.getColor(R.color.color_1a));

            //通知固件更新成功
            DeviceUtils.postEvent("FINISH_SETTING");
            DeviceUtils.postEvent("FW_UPDATE_SUCCESS");
            deviceConfigFragment.finish();
        }
    }

    //endregion
}
