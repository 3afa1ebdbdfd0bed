/*
 * Runs one of many small deferred actions, picked by kind, and each action casts target to the
 * type it needs. The actions cover UI follow-ups on activities, fragments and popups, a preset
 * sync upload, firmware-upgrade cleanup, retry and reconnect steps, seek-bar stepping, stopping
 * Bluetooth discovery, closing a GATT client, advancing a banner, and showing a floating view. The
 * cast in run must match the object passed for that kind, or run throws ClassCastException.
 * Several kinds go through an intermediate holder's own target field, and many read shared global
 * state on MyApplication.instance, such as the device's connection state.
 */
package app.callbacks;

import android.bluetooth.BluetoothGatt;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import app.base.RequestHelper;
import bluetooth.BluetoothConstants;
import app.callbacks2.MultiTaskRunnable;
import app.callbacks2.TimerCallbackTask;
import app.classic.BtClassicManager;
import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;
import app.dispatch2.EventDispatcher;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.ActionDispatcher2;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.download.DownloadTaskHolder;
import app.gamepad.dialog.KeyEditPopup;
import app.gamepad.dialog.KeySettingPopup;
import app.dispatch6.DialogDismissListener;
import app.tutorial2.OnErrorAction;
import app.tutorial2.OnNextAction;

import com.lorradex.kt.Downloader;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.UploadFileBean;
import com.qx.shootingplus.bean.entities.AddSyncPresetEntity;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.gamepad.view.MyFloatManager;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.AbnormalUpdateManager;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.fragment.MoreConfigFragment;
import com.qx.shootingplus.ui.setting.CommonProblemActivity;
import com.qx.shootingplus.ui.setting.ModeSettingsActivity;
import com.qx.shootingplus.ui.setting.UploadPresetActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplusv5application.R;
import com.stx.xhb.androidx.XBanner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

public final class DeferredTask implements Runnable {
    // selects which task body runs
    public final int kind;
    /**
     * Object the selected body acts on; its runtime type must match the cast for that kind, and
     * for kind 25 it is a WeakReference to the banner rather than the banner itself.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a mismatched kind and target only fails when run
     * executes.
     */
    public DeferredTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Holds the banner weakly, so a pending task does not keep the banner alive; run therefore has
     * to handle a cleared reference.
     */
    public DeferredTask(XBanner banner) {
        this.kind = 25;
        this.target = new WeakReference<>(banner);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 4, 6 and 20, and any other value not listed, fall through to the default branch
        // that shows the floating view.
        switch (this.kind) {
            case 0:
                // Reports success, closes the main activity's popup, then sets the application's
                // scanning flag.
                MyApplication.showToast(((MoreConfigFragment) this.target).getString(R.string.use_success));
                MainActivity.instance.dismissPopup();
                MyApplication.instance.isScanning = true;
                return;

            case 1:
                ((CommonProblemActivity) this.target).isFullscreenVideo = false;
                return;

            case 2:
                ((ModeSettingsActivity) this.target).guidePopup.show();
                return;

            case 3:
                // Builds one sync entry per selected file and sends them all in a single
                // addSyncPreset request; an empty selection still sends a request, with an empty
                // list.
                int defaultValue = UploadPresetActivity.DEFAULT_VALUE;
                UploadPresetActivity activity = (UploadPresetActivity) this.target;
                AddSyncPresetEntity.ParamsBean paramsBean = new AddSyncPresetEntity.ParamsBean();
                ArrayList<AddSyncPresetEntity.ParamsBean.SysnPresetlistBean> sysnPresListBeans = new ArrayList<>();

                int paramsMode = 0;
                for (int index = 0; index < activity.selectedFiles.size(); index++) {
                    AddSyncPresetEntity.ParamsBean.SysnPresetlistBean sysnPresListBean = new AddSyncPresetEntity.ParamsBean.SysnPresetlistBean();
                    sysnPresListBean.setPreset_name(((UploadFileBean) activity.selectedFiles.get(index)).getPresetName());
                    sysnPresListBean.setUrl(((UploadFileBean) activity.selectedFiles.get(index)).getUrl());
                    String presetName = ((UploadFileBean) activity.selectedFiles.get(index)).getPresetName();
                    String url = ((UploadFileBean) activity.selectedFiles.get(index)).getUrl();
                    // Copies the game icon from the first uploaded file with an equal preset name;
                    // the loop stops at that first match, so later duplicates are ignored, and if
                    // no name matches the icon stays unset.
                    for (int uploadIndex = 0; uploadIndex < activity.uploadedFiles.size(); uploadIndex++) {
                        String uploadedName = ((UploadFileBean) activity.uploadedFiles.get(uploadIndex)).getPresetName();
                        if (((UploadFileBean) activity.selectedFiles.get(index)).getPresetName().equals(((UploadFileBean) activity.uploadedFiles.get(uploadIndex)).getPresetName())) {
                            sysnPresListBean.setGame_icon(((UploadFileBean) activity.uploadedFiles.get(uploadIndex)).getGame_icon());
                            sysnPresListBean.getPreset_name(); sysnPresListBean.getGame(); sysnPresListBean.getGame_icon();
                            break;
                        }
                    }
                    // Connection state 1 fills the device name and the key and macro limits from
                    // the connected device; in any other state the device field gets the current
                    // date formatted by StringUtils.dateFormat, and the limits stay unset.
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                        DeviceInfos device = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                        sysnPresListBean.setDevice(device.getProjectName());
                        sysnPresListBean.setMaxKey(device.getMaxKey());
                        sysnPresListBean.setMaxMacro(device.getMaxMacro());
                        sysnPresListBean.setMaxMacroPoint(device.getMaxMacroPoint());
                    } else {
                        sysnPresListBean.setDevice(StringUtils.dateFormat.format(new Date()));
                    }
                    sysnPresListBean.setGame(((UploadFileBean) activity.selectedFiles.get(index)).getGame());
                    sysnPresListBean.setPkgname(((UploadFileBean) activity.selectedFiles.get(index)).getPkgname());
                    sysnPresListBeans.add(sysnPresListBean);
                    sysnPresListBean.getPreset_name(); paramsMode = DeviceUtils.MODE_ZERO;
                }
                ((ArrayList) sysnPresListBeans).size();
                paramsBean.setSysn_presetlist(sysnPresListBeans);
                RequestHelper requestHelper = activity.uploadPresetPresenter;
                // The same listener is wrapped for both outcomes, so success and error both end up
                // in DialogDismissListener kind 4 on the activity.
                DialogDismissListener callback = new DialogDismissListener(4, activity);
                AddSyncPresetEntity addSyncPresetEntity = new AddSyncPresetEntity();
                addSyncPresetEntity.setType(0);
                addSyncPresetEntity.setParams(paramsBean);
                AddSyncPresetEntity.AppInfoBean appInfo = new AddSyncPresetEntity.AppInfoBean();
                // The request has type 0 and identifies the phone only by its IMEI in the app info
                // block.
                appInfo.setImei(MyApplication.getPhone().getImei());
                addSyncPresetEntity.setAppInfo(appInfo);
                requestHelper.observeResponse(RequestHelper.getApiService().addSyncPreset(addSyncPresetEntity)).subscribe(new OnNextAction(callback), new OnErrorAction(callback));
                return;

            case 5:
                // Process.setThreadPriority acts on the calling thread, so the executor thread
                // that runs this task is lowered to priority 10 (Android's background level)
                // before the wrapped Runnable runs on it.
                Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;

            case 7:
                AbnormalUpdateManager  holder2= (AbnormalUpdateManager) this.target;
                // Stops the update manager's scan and nothing more.
                holder2.stopScan();
                holder2.getClass();
                return;

            case 8:
                LoadingProgressDialog progressDialog1 = FirmwareUpgradeActivity763.progressDialog;
                FirmwareUpgradeActivity763 holder3 = (FirmwareUpgradeActivity763) this.target;
                // Tears down the waiting state: dismisses the progress dialog, cancels and purges
                // the timer, cancels the pending task and clears isWaiting. A cancelled
                // java.util.Timer rejects new tasks, so later scheduling needs a fresh Timer.
                holder3.dismissProgressDialog();
                if (holder3.timer != null) {
                    holder3.timer.cancel();
                    holder3.timer.purge();
                }
                if (holder3.timerTask != null) {
                    holder3.timerTask.cancel();
                }
                // The task reference is cleared even when it was already null, so a later null
                // check reliably means nothing is pending.
                holder3.timerTask = null;
                holder3.isWaiting = false;
                return;

            case 9:
                // Here the activity comes from the MultiTaskRunnable's target, not from this
                // task's own target, and only the progress dialog is dismissed.
                FirmwareUpgradeActivity763 holder4 = (FirmwareUpgradeActivity763) ((MultiTaskRunnable) this.target).target;
                LoadingProgressDialog progressDialog2 = FirmwareUpgradeActivity763.progressDialog;
                holder4.dismissProgressDialog();
                return;

            case 10:
                // Sleeps 200 ms before and after the reconnect, so this body blocks its thread for
                // at least 400 ms and should not run on the main thread.
                SystemClock.sleep(200);
                FirmwareUpgradeActivity766 holder5 = (FirmwareUpgradeActivity766)this.target;
                MyBluetoothService service = holder5.bluetoothService;
                // Reconnects through the static address and name in BluetoothConstants; the
                // activity's service field is read but not passed in.
                MyBluetoothService.reconnect(BluetoothConstants.deviceAddress, BluetoothConstants.deviceName);

                SystemClock.sleep(200);
                return;

            case 11:
                FirmwareUpgradeActivity769 holder6 = (FirmwareUpgradeActivity769) ((ActionDispatcher) this.target).target;
                // Counts one attempt against the remaining update total, marks the activity as
                // updating, then starts the download again.
                holder6.totalUpdateNum--;
                holder6.isUpdating = true;
                holder6.startDownload();
                return;

            case 12:
                // A connected device (state 1) gets the restart prompt; in every other state the
                // user is asked to rescan before upgrading.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                    app.dispatch4.ActionDispatcher holder7 = (app.dispatch4.ActionDispatcher) this.target;
                    NewFirmwareUpgradeActivity769 upgradeActivity = (NewFirmwareUpgradeActivity769) holder7.target;
                    String resetTips = upgradeActivity.getString(R.string.reset_the_controller_tips);
                    LoadingProgressDialog progressDialog3 = NewFirmwareUpgradeActivity769.progressDialog;
                    upgradeActivity.showRestartDialog(resetTips);
                } else {
                    app.dispatch4.ActionDispatcher holder8 = (app.dispatch4.ActionDispatcher) this.target;
                    NewFirmwareUpgradeActivity769 upgradeActivity = (NewFirmwareUpgradeActivity769) holder8.target;
                    String rescanTips = upgradeActivity.getString(R.string.rescan_for_upgrade_tips);
                    // The prompt dialog is created only once and reused; the button texts and
                    // owner are reset on every call.
                    if (upgradeActivity.pendingDialog == null) {
                        upgradeActivity.pendingDialog = new PromptDialog(upgradeActivity, upgradeActivity.getString(R.string.dialog_tips), rescanTips, 9);
                    }
                    upgradeActivity.pendingDialog.setTexts(upgradeActivity.getString(R.string.cancel), upgradeActivity.getString(R.string.sure));
                    // A dialog that is already showing is dismissed first, so the show below
                    // redisplays it with the new owner in place.
                    if (upgradeActivity.pendingDialog.isShowing()) {
                        upgradeActivity.pendingDialog.dismiss();
                    }
                    // Owner EventDispatcher kind 7 handles the dialog's buttons for this activity.
                    upgradeActivity.pendingDialog.owner = new EventDispatcher(7, upgradeActivity);
                    upgradeActivity.pendingDialog.show();
                }
                return;

            case 13:
                // Same retry step as kind 11, for the test activity reached through a
                // CallbackDispatcher: decrement updateCount, mark updating, start the upgrade.
                NewTestFirmwareUpgradeActivity769 holder9 = (NewTestFirmwareUpgradeActivity769) ((CallbackDispatcher) this.target).target;
                holder9.updateCount--;
                holder9.isUpdating = true;
                holder9.startUpgrade();
                return;

            case 14:
                // Mirrors kind 12 for the newer test activity; the only difference is that
                // ActionDispatcher2 kind 8 becomes the dialog owner.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1) {
                    app.dispatch.ActionDispatcher holder10 = (app.dispatch.ActionDispatcher) this.target;
                    NewTestFirmwareUpgradeActivityNew769 testActivity = (NewTestFirmwareUpgradeActivityNew769) holder10.target;
                    String resetTips = testActivity.getString(R.string.reset_the_controller_tips);
                    LoadingProgressDialog progressDialog4 = NewTestFirmwareUpgradeActivityNew769.progressDialog;
                    testActivity.showRestartDialog(resetTips);
                } else {
                    app.dispatch.ActionDispatcher holder11 = (app.dispatch.ActionDispatcher) this.target;
                    NewTestFirmwareUpgradeActivityNew769 testActivity = (NewTestFirmwareUpgradeActivityNew769) holder11.target;
                    String rescanTips = testActivity.getString(R.string.rescan_for_upgrade_tips);
                    if (testActivity.promptDialog == null) {
                        testActivity.promptDialog = new PromptDialog(testActivity, testActivity.getString(R.string.dialog_tips), rescanTips, 9);
                    }
                    testActivity.promptDialog.setTexts(testActivity.getString(R.string.cancel), testActivity.getString(R.string.sure));
                    if (testActivity.promptDialog.isShowing()) {
                        testActivity.promptDialog.dismiss();
                    }
                    testActivity.promptDialog.owner = new ActionDispatcher2(8, testActivity);
                    testActivity.promptDialog.show();
                }
                return;

            case 15:
                LoadingProgressDialog progressDialog5 = TestFirmwareUpgradeActivity763.progressDialog;
                // Same teardown as kind 8, applied to the test 763 activity.
                TestFirmwareUpgradeActivity763 holder12 = (TestFirmwareUpgradeActivity763) this.target;
                holder12.dismissProgressDialog();
                if (holder12.timer != null) {
                    holder12.timer.cancel();
                    holder12.timer.purge();
                }
                if (holder12.timerTask != null) {
                    holder12.timerTask.cancel();
                }
                holder12.timerTask = null;
                holder12.isWaiting = false;
                return;

            case 16:
                // Same as kind 9: dismisses only the progress dialog of the activity held by the
                // MultiTaskRunnable.
                TestFirmwareUpgradeActivity763 holder13 = (TestFirmwareUpgradeActivity763) ((MultiTaskRunnable) this.target).target;
                LoadingProgressDialog progressDialog6 = TestFirmwareUpgradeActivity763.progressDialog;
                holder13.dismissProgressDialog();
                return;

            case 17:
                // Same as kind 10 for the test 766 activity: 200 ms wait, reconnect to the stored
                // device, another 200 ms wait.
                SystemClock.sleep(200);
                TestFirmwareUpgradeActivity766 holder14 = (TestFirmwareUpgradeActivity766)this.target;
                MyBluetoothService testService = holder14.bluetoothService;
                MyBluetoothService.reconnect(BluetoothConstants.deviceAddress, BluetoothConstants.deviceName);

                SystemClock.sleep(200);
                return;

            case 18:
                // One decrement tick of the seek bar, reached through the timer task's holder. The
                // bar is offset by minValue: with min 10, progress 15 and speed 2, progress
                // becomes 13 and the bar shows 3.
                TimerCallbackTask holder15 = (TimerCallbackTask) this.target;
                CustomSeekBarAddSub sub = (CustomSeekBarAddSub) ((ListenerDispatcher) holder15.target).target;
                // Steps only while progress is above minValue, so once it reaches the minimum,
                // repeated ticks leave it alone.
                if (sub.progress > sub.minValue) {
                    sub.progress -= sub.defaultSpeed;
                    sub.seekBar.setProgress(sub.progress - sub.minValue);
                    ((CustomSeekBarAddSub) ((ListenerDispatcher) holder15.target).target).getClass();
                }
                return;

            case 19:
                // Increment tick, the mirror of kind 18, with the same offset: with min 10, max
                // 20, progress 18 and speed 1, progress becomes 19 and the bar shows 9.
                TimerCallbackTask holder16 = (TimerCallbackTask) this.target;
                CustomSeekBarAddSub addSub = (CustomSeekBarAddSub) ((DialogDismissListener) holder16.target).target;
                if (addSub.progress < addSub.maxValue) {
                    addSub.progress += addSub.defaultSpeed;
                    addSub.seekBar.setProgress(addSub.progress - addSub.minValue);
                    ((CustomSeekBarAddSub) ((DialogDismissListener) holder16.target).target).getClass();
                }
                return;

            case 21:
                DownloadTaskHolder downloadTask = (DownloadTaskHolder)this.target;
                // Resumes the download by its task id through the Downloader singleton obtained
                // for the holder's context.
                Downloader.getInstance(downloadTask.context).resume(downloadTask.task.getId());
                return;

            case 22:
                CommonAdvancedKeyView keyView = ((CommonAdvancedKeyView) this.target);
                // With no animation view attached, nothing is done.
                if (keyView.getKeyAnimationView() != null) {
                    keyView.getKeyAnimationView().setKeyVisibility(GpSetupDialog.keyContainer, 0);
                    return;
                }
                return;

            case 23:
                KeySettingPopup keySettingPopup = (KeySettingPopup) this.target;
                // Moves the popup's list back to its stored selected index.
                keySettingPopup.propertyList.setSelection(keySettingPopup.selectedIndex);
                return;

            case 24:
                KeyEditPopup keyEditPopup = (KeyEditPopup) this.target;
                // Selects the row given by pressGunLevel, so that value must be a valid list
                // position.
                keyEditPopup.propertyList.setSelection(keyEditPopup.pressGunLevel);
                return;

            case 25:
                // Returns null once the banner has been collected, and then the task does nothing.
                XBanner xBanner = (XBanner) ((WeakReference) this.target).get();
                if (xBanner != null) {
                    if (xBanner.getViewPager() != null) {
                        // Advances exactly one page from the current item; with the view pager
                        // missing, autoplay still restarts.
                        int nextItem = xBanner.getViewPager().getCurrentItem()+1;
                        xBanner.getViewPager().setCurrentItem(nextItem);
                    }
                    xBanner.startAutoPlay();
                    return;
                }
                return;

            case 26:
                BtClassicManager scanner = ((BtClassicManager) this.target);
                if (scanner.adapter == null) {
                    // A missing adapter is only logged; the listener below is still told.
                    Log.e("BTManager", "cancelDiscoveryDevice-->bluetooth3Adapter == null");
                } else {
                    Log.d("BTManager", "停止扫描设备");
                    scanner.adapter.cancelDiscovery();
                }
                ActionDispatcher2 scanHandle = scanner.discoveryListener;
                // The callback runs whether or not the adapter existed, so listeners always learn
                // that discovery ended; it is the scan timeout the BLE scan reports as well.
                if (scanHandle != null) {
                    scanHandle.onScanTimeout();
                }
                return;

            case 27:
                ((BluetoothGatt)this.target).close();
                return;

            case 28:
                // Sends a single byte of 1 only when all three hold: first show, not the main
                // process, and the dialog is currently showing.
                if (GpSetupDialog.isFirstShow) {
                    MyApplication isMain = MyApplication.instance;
                    isMain.getClass();
                    boolean sSIsMain = MyApplication.isMainProcess(isMain);
                    if (!sSIsMain && ((GpSetupDialog) this.target).isShowing()) {
                        try {
                            BleCommands.sendSingleByte((byte) 1);
                        } catch (Exception e) {
                            // A send failure is printed and swallowed, so it never leaves run.
                            e.printStackTrace();
                        }
                    }
                }
                return;

            default:
                MyFloatManager manager = (MyFloatManager)this.target;
                // Builds the float view before asking for it, then makes it visible for the
                // application context.
                manager.initFloatView();
                MyFloatManager.getFloatView(MyApplication.instance).setVisibility(View.VISIBLE);
                return;
        }
    }
}
