/*
 * Settings screen that offers app and firmware upgrade entries. On entry the presenter reports
 * device parameters. It later calls back through the VersionInfoCallback methods, and each
 * callback rebuilds the list via SettingItems.getUpgradeSettings from shared state:
 * isLatestVersion, fwInfo, firmwareVersion and the static appList. openFirmwareUpgrade checks the
 * location service, location permissions, connection and version state, in that order, before
 * starting an upgrade activity; a denied permission returns through onRequestPermissionsResult.
 * onResume and onPause register and unregister the ApkInstaller's listeners as a pair.
 */
package com.qx.shootingplus.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import app.callback.VersionInfoCallback;

import app.callback2.ActionHandler;

import com.qx.shootingplus.adapter.SettingAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppVersionInfoBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentAboutBinding;

import app.base.RequestHelper;

import app.dispatch3.ApkInstaller;
import app.dispatch3.GameListErrorCallback;
import app.dispatch3.SettingItems;
import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ActionDispatcher2;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.tutorial2.SettingPresenter;

import org.greenrobot.eventbus.Subscribe;

import app.dialog.MultiLayoutDialog;
import app.dialog.PromptDialog;
import app.dialog.ChoiceDialog;
import app.video.BluetoothState;

public class SettingActivity extends BaseActivity<SettingPresenter, FragmentAboutBinding> implements VersionInfoCallback {
    /**
     * Static, so it outlives a single screen instance and can be read by the static
     * openFirmwareUpgrade; it is cleared in retry and replaced in setVersionList.
     */
    public static final ArrayList appList = new ArrayList<>();
    public FWInfo fwInfo;
    public String firmwareVersion;
    /**
     * Starts true, so no upgrade is offered until showFeedbackInfo finds newer matching firmware;
     * getUpgradeSettings receives it negated.
     */
    public boolean isLatestVersion = true;// 是否最新固件
    public ApkInstaller deviceWatcher = null;
    public SettingPresenter settingPresenter;
    public String versionText = "";
    public AppVersionInfoBean.DataBean versionInfo;
    public MultiLayoutDialog loadingDialog;
    public SettingAdapter adapter;

    @Override
    public final RequestHelper createPresenter() {
        // Kept in a field because initView, reset, showFeedbackInfo and permission handling call
        // the presenter directly.
        settingPresenter = new SettingPresenter(this, this);
        return settingPresenter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public final void initView() {
        // 初始化 Toast 显示
        toolbarHolder.setTitle(R.string.setup);
        settingPresenter.reportDeviceParams();
        settingPresenter.uploadDeviceParams();
        // 获取设备固件版本
        firmwareVersion = MyApplication.instance.gameDeviceBean.getDeviceInfo().getFwVerCode();
        GameListErrorCallback.init();
        deviceWatcher = new ApkInstaller(this);
        binding.recyclerView.setAdapter(adapter);
        // The first fill uses defaults: !isLatestVersion is false and fwInfo is still null until a
        // feedback callback arrives.
        adapter.setList(SettingItems.getUpgradeSettings(this, !isLatestVersion, fwInfo, firmwareVersion, appList));
        loadingDialog = new MultiLayoutDialog(this);
        // Together with the next line, the loading dialog can't be closed by an outside touch or
        // the back key.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    @Override
    public final void retry() {
        // Only the cached version list is emptied here; the adapter keeps showing the old rows
        // until the next rebuild.
        appList.clear();
    }

    @Override
    public final void initData() {
        DeviceUtils.setupWindow(this);
        // The adapter is created here because initView sets it on the RecyclerView and fills it
        // straight away.
        adapter = new SettingAdapter();
        adapter.addChildClickViewIds(R.id.cl_content);
        adapter.setOnItemChildClickListener(new ActionDispatcher2(4,this));
    }

    @Override
    public final void reset() {
        settingPresenter.finishLoading();
        isLatestVersion = true;
    }

    @Override
    public final void showFeedbackInfo(FWInfo fwInfo) {
        // With device mode 0, the method returns before finishLoading, so neither the loading
        // state nor the list changes.
        if(MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0){
            return;
        }
        // A null argument keeps the previously stored fwInfo, so a later call without info still
        // compares against the last known firmware.
        if(fwInfo != null){
            this.fwInfo = fwInfo;
        }
        // With no fwInfo or an empty device firmware version, isLatestVersion keeps its previous
        // value.
        if (this.fwInfo != null && StringUtils.isNotEmpty(firmwareVersion)){
            // An upgrade is flagged only if the server version is newer and both PID and VID
            // match, ignoring case; for example, a newer version whose VID differs still sets
            // isLatestVersion to true.
            if ((StringUtils.isNewerVersion(this.fwInfo.getVersionCode(), firmwareVersion) &&
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() != 0 &&
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid().equalsIgnoreCase(this.fwInfo.getPid()) &&
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid().equalsIgnoreCase(this.fwInfo.getVid())
            )) {
                isLatestVersion = false;
            }else{
                isLatestVersion = true;
            }
        }
        settingPresenter.finishLoading();
        adapter.setList(SettingItems.getUpgradeSettings(this, !isLatestVersion, this.fwInfo,firmwareVersion,appList));
    }

    @Override
    public final void dismiss() {

    }

    @Override
    public final void run() {

    }

    @Override
    public final void setVersionList(List items) {
        // The list is replaced, not appended to; an empty result leaves appList empty, which
        // openFirmwareUpgrade treats as no available versions.
        appList.clear();
        if (items.size() > 0)
            appList.addAll(items);
        adapter.setList(SettingItems.getUpgradeSettings(this, !isLatestVersion, fwInfo, firmwareVersion, appList));
    }

    @Override
    public final void showVersionInfo(AppVersionInfoBean response) {
        versionInfo = response.getData();
        String versionBap = versionInfo.getUrl(); // 提取下载链接
        if (versionInfo.getVersionCode() > StringUtils.getAppVersionCode(this)) {
            versionInfo.getType();
        }
        versionInfo.getVersionCode();
        StringUtils.getAppVersionCode(this);
        versionInfo.getVersionCode();
        StringUtils.getAppVersionCode(this);
        adapter.setList(SettingItems.getUpgradeSettings(this, !isLatestVersion, fwInfo, firmwareVersion, appList));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        switch (msg){
            // Either message closes this screen, and the isFinishing check avoids a second finish
            // call.
            case "FINISH_ACTIVITY":
            case "FINISH_SETTING":
                if(!isFinishing()){
                    finish();
                }
                break;
        }
    }

    /**
     * Decides whether to start a firmware-upgrade screen. Each failed check ends in a dialog, a
     * toast or a permission request instead of an Intent.
     */
    public static void openFirmwareUpgrade(SettingActivity activity,int requestCode) {
        // With the location service off, a prompt is shown and the method returns before any
        // permission is checked.
        if(!StringUtils.isLocationEnabled(activity)){
            app.dialog.PromptDialog promptDialog = new app.dialog.PromptDialog(activity,R.string.dialog_tips,R.string.location_disabled,true);
            if (promptDialog.isShowing()) {
                promptDialog.dismiss();
            }
            promptDialog.owner = new BluetoothState(6,activity,promptDialog);
            promptDialog.show();
            return;
        }
        int coarsePermission = ContextCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_COARSE_LOCATION);
        int finePermission = ContextCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION);
        // Both coarse and fine location must be granted; otherwise a request goes out with code
        // 202301, which onRequestPermissionsResult matches.
        if(coarsePermission == PackageManager.PERMISSION_GRANTED && finePermission == PackageManager.PERMISSION_GRANTED){
            Class<?> activityClass = null;
            // A non-empty factory name lets DeviceUtils pick the class, which may be null and is
            // guarded below. Otherwise requestCode 1 picks FirmwareUpgradeActivity and any other
            // code picks TestFirmwareUpgradeActivity.
            if (StringUtils.isNotEmpty(MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryName())) {
                activityClass = DeviceUtils.getFirmwareUpgradeActivity(requestCode,MyApplication.instance.gameDeviceBean.getDeviceInfo().getFactoryName(),0);
            } else if (requestCode == 1){
                activityClass = FirmwareUpgradeActivity.class;
            }else{
                activityClass = TestFirmwareUpgradeActivity.class;
            }

            Intent intent = null;
            // Connection state 0 takes the bluetooth_disconnected toast at the end of this block.
            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 0) {
                if (MyApplication.instance.isMuted) {
                    MyApplication.showToast(activity.getString(R.string.mode_error));
                } else {
                    if (requestCode == 1) {
                        // The "latest version" toast needs isLatestVersion, a nonzero device mode,
                        // and one of these: an empty firmwareVersion, an empty appList, or no
                        // match from containsVersion. For example, with isLatestVersion true, mode
                        // 1 and containsVersion matching, all three are false, so an Intent is
                        // still built.
                        if (activity.isLatestVersion && MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() != 0 && (!StringUtils.isNotEmpty(activity.firmwareVersion) || appList.size() == 0 || !(StringUtils.containsVersion(activity.firmwareVersion, appList)))) {
                            MyApplication.showToast(activity.getString(R.string.is_latest_version));
                        } else {// 不是最新版本
                            if (activityClass != null) {
                                intent = new Intent(activity, activityClass);
                            }
                        }
                    } else if (appList.size() != 0) {
                        MyApplication.itemList = appList;
                        if (activityClass != null) {
                            intent = new Intent(activity, activityClass);
                        }
                    } else {
                        MyApplication.showToast(activity.getString(R.string.bluetooth_disconnected));
                    }
                }
            } else {
                MyApplication.showToast(activity.getString(R.string.bluetooth_disconnected));
            }
            // Every toast path leaves intent null, so an activity starts only when all checks pass
            // and a class was found.
            if (intent != null) {
                activity.startActivity(intent);
            }
        }else {
            DeviceUtils.requestLocationPermission(activity,202301);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters the observer and receiver through the activity held by deviceWatcher's
        // reference; onResume registers them again.
        if (deviceWatcher != null) {
            Reference activityRef = deviceWatcher.activityRef;
            ((Activity) activityRef.get()).getContentResolver().unregisterContentObserver(deviceWatcher.contentObserver);
            ((Activity) activityRef.get()).unregisterReceiver(deviceWatcher.receiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (deviceWatcher != null) {
            deviceWatcher.register();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restored instance is closed at once instead of being rebuilt from saved state.
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 202301) {
            // Only the first grant result is checked. A denial opens a ChoiceDialog on the
            // presenter's activity, with an ActionHandler tied to the presenter.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                SettingPresenter presenter = settingPresenter;
                ChoiceDialog choiceDialog = new ChoiceDialog((Activity) presenter.activity, 1);
                choiceDialog.callback = new ActionHandler(presenter, choiceDialog);
                choiceDialog.show();
            }
        }
    }
}
