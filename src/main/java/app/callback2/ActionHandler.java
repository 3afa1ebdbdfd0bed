/*
 * Carries out the actions behind several dialogs and firmware screens, and the int kind chooses
 * which one runs. onAction, also reached through onConfirm, applies a screen-adapter choice or
 * opens system settings. subscribe runs a firmware upgrade as an RxJava source, and onInput checks
 * a firmware password. target is the screen or presenter that the chosen branch casts and drives,
 * and payload is the dialog, file or expected password that branch needs. mode is an extra
 * selector, such as a list index, a settings choice or an upgrade mode; a target of the wrong type
 * for the chosen kind fails on the cast.
 */
package app.callback2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.qx.blelib.ch573.ota.exception.CH573OTAException;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingNew1Activity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;
import com.qx.shootingplusv5application.R;
import com.umeng.analytics.pro.AppHelpers;

import java.io.File;
import java.io.IOException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.base.BaseDialog;
import app.callbacks.CallbackDispatcher;
import app.dialog.ActionCallback;
import app.dialog.ChoiceDialog;
import app.dialog.DialogActionCallback;
import app.dialog.DialogHolder2;
import app.dialog.PasswordCallback;
import app.dialog.PromptDialog;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ProjectionManager;
import app.dispatch3.StringUtils;
import app.firmware.TestUpgradeCallback;
import app.ota.BleHostManager;
import app.tutorial2.MainDeviceController;
import app.tutorial2.PermissionRequestPresenter;
import app.tutorial2.SettingPresenter;
import app.upgrade.OtaUpgradeCallback;

public final class ActionHandler implements DialogActionCallback, ObservableOnSubscribe<Object>, PasswordCallback , ActionCallback, app.dialog.ViewListener {
    /**
     * Selects the branch in onAction, subscribe and onInput; each switch has a default, so a kind
     * with no case of its own goes to that default and its cast.
     */
    public final int kind;
    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * General form: the caller gives both selectors, and target must have the type that kind's
     * branch casts to.
     */
    public ActionHandler(BaseActivity activity, Object payload, int mode, int kind) {
        this.kind = kind;
        this.target = activity;
        this.payload = payload;
        this.mode = mode;
    }

    /**
     * Same as the first constructor but with a dialog payload, such as the PromptDialog or
     * ChoiceDialog that onAction and onCancel dismiss.
     */
    public ActionHandler(Object target, int mode, BaseDialog payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.mode = mode;
        this.payload = payload;
    }

    /**
     * kind 8 matches no case in onAction, so it lands in the default SettingPresenter branch, and
     * mode 1 there opens the app settings rather than the overlay settings.
     */
    public ActionHandler(SettingPresenter activity, ChoiceDialog dialog) {
        this.kind = 8;
        this.target = activity;
        this.mode = 1;
        this.payload = dialog;
    }

    /**
     * kind 4 sends subscribe into its case 4 branch, which passes this fixed mode and the chosen
     * file to BleHostManager.startUpgrade.
     */
    public ActionHandler(OtaFirmwareUpgradeActivity766 activityRef, File path) {
        this.kind =4;
        this.target = activityRef;
        this.payload = path;
        this.mode = 196608;
    }

    /**
     * kind 9 makes onAction open the app settings for mainActivity; the dialog holder is stored,
     * but that branch does not read it.
     */
    public ActionHandler(MainActivity mainActivity, DialogHolder2 dialogHolder) {
        this.kind =9;
        this.target = mainActivity;
        this.mode = 0;
        this.payload = dialogHolder;
    }

    @Override
    public void onAction() {
        Object tempTarget = target;
        final Object tempPayload = payload;
        final int tempMode = mode;


        // Java selects the matching case regardless of source order, so default still handles
        // every kind other than 0, 6, 7 and 9, even though it is written before case 6.
        switch (kind) {
            // mode is the index of the tapped adapter entry; it becomes selectedIndex here, and
            // onCancel deselects it again if the user backs out.
            case 0: {
                // Setting up adapter configuration
                ScreenAdapterSettingNew1Activity bh = (ScreenAdapterSettingNew1Activity) tempTarget;
                int mode2 = tempMode;
                bh.selectedIndex = mode2;
                // Each selected item sets v31Mode from the parity of its index, so the last
                // selected item wins, and with none selected the earlier value stays; a selection
                // at index 3, for example, gives 1.
                for (int i = 0; i < bh.settingItems.size(); i++) {
                    if (((ScreenAdapterSettingBean) bh.settingItems.get(i)).isSelected()) {
                        if (i % 2 != 0) {
                            ProjectionManager.getInstance().v31Mode = 1;
                        } else {
                            ProjectionManager.getInstance().v31Mode = 0;
                        }
                    }
                }

                // The phone model stays in the saved tag set only while v31Mode is 1, and the
                // whole set is written back under "v31DevicesList".
                if (ProjectionManager.getInstance().v31Mode == 0) {
                    MyApplication.tagSet.remove(Build.MODEL);
                } else {
                    MyApplication.tagSet.add(Build.MODEL);
                }

                int currentMode = ProjectionManager.getInstance().v31Mode;
                MyApplication.kv.encode("v31DevicesList", MyApplication.tagSet);

                // Indices 0 and 1 store direction flag 0 and any other index stores 1; mode 2, for
                // example, stores 1.
                if (bh.selectedIndex == 0 || bh.selectedIndex == 1) {
                    bh.mmkv.encode("directionAtrributeFlag", 0);
                } else {
                    bh.mmkv.encode("directionAtrributeFlag", 1);
                }

                DeviceUtils.postEvent("changeScreenAdapterNew");

                // Device work happens only while the controller's connection state is non-zero;
                // the dialog below is dismissed either way.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 0) {
                    Handler handler = bh.handler;
                    // Message 1 goes to the screen before the rebuild; message 0 follows 500 ms
                    // later, but only when map bytes were found.
                    handler.sendEmptyMessage(1);

                    DeviceInfos deviceBean = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                    int maxKey = deviceBean.getMaxKey();
                    int maxMacro = deviceBean.getMaxMacro();
                    int maxMacroPoint = deviceBean.getMaxMacroPoint();

                    // Without saved "tempDatapro" bytes the map in memory is rebuilt; with none
                    // read yet, it is read from the controller and this change runs again.
                    byte[] bytes = bh.mmkv.decodeBytes("tempDatapro", null);
                    if (bytes == null) {
                        bytes = MyApplication.instance.gameDeviceBean.getGpDatapro();
                    }
                    if (bytes == null) {
                        MyBluetoothService.readMap(new Runnable() {
                            @Override
                            public void run() {
                                ActionHandler.this.onAction();
                            }
                        });
                    }
                    if (bytes != null) {
                        // Without a messenger nothing is sent or saved, yet the delayed message
                        // below is still posted.
                        if (MyBluetoothService.messenger != null) {
                            Message localMessage1 = new Message();
                            localMessage1.what = 202302;

                            // The key map is rebuilt from the stored bytes and the device's key,
                            // macro and macro-point limits, then sent to the Bluetooth service and
                            // kept both on the device bean and through StringUtils.storeBytes.
                            byte[] tempDataPro = DeviceUtils.buildKeyViews(bytes, MyApplication.instance, maxKey, maxMacro, maxMacroPoint);

                            localMessage1.obj = tempDataPro;
                            DeviceUtils.sendMessage(MyBluetoothService.messenger, localMessage1.what, localMessage1.obj);

                            MyApplication.instance.gameDeviceBean.setSaveData(tempDataPro);
                            StringUtils.storeBytes(tempDataPro);
                        }
                        handler.sendEmptyMessageDelayed(0, 500);
                    }
                }
                ((PromptDialog) tempPayload).dismiss();
                break;
            }
            // Works like the default branch but for a PermissionRequestPresenter: flag 0 opens the
            // overlay settings, and any other value opens the app settings before the dialog
            // closes.
            case 7: {
                // Handling permission dialog
                PermissionRequestPresenter invocation = (PermissionRequestPresenter) tempTarget;
                Object choiceDialog = tempPayload;
                int flag = tempMode;

                if (flag == 0) {
                    DeviceUtils.openOverlaySettings((Activity) invocation.view, 1234);
                } else {
                    DeviceUtils.openAppSettings((Activity) invocation.view, 202324);
                }
                ((ChoiceDialog) choiceDialog).dismiss();
                break;
            }
            // Covers every kind not listed, such as the kind 8 that the SettingPresenter
            // constructor sets.
            default: {
                // Handling permission dialog
                SettingPresenter invocation = (SettingPresenter) tempTarget;
                Object choiceDialog = tempPayload;
                int flag = tempMode;

                if (flag == 0) {
                    DeviceUtils.openOverlaySettings((Activity) invocation.view, 1234);
                } else {
                    DeviceUtils.openAppSettings((Activity) invocation.view, 202324);
                }
                ((ChoiceDialog) choiceDialog).dismiss();
                break;
            }
            case 9: {
                // The permissions were refused: confirm opens the app settings, and coming back
                // (request code 200) checks them again.
                DeviceUtils.openAppSettings((MainActivity) tempTarget, 200);
                break;
            }
            // On API 34 and above, flags 1 and 2 pass different codes than on older versions; any
            // other flag opens nothing but still dismisses the dialog.
            case 6: {
                // Handling permission dialog
                MainDeviceController invocation = (MainDeviceController) tempTarget;
                Object choiceDialog = tempPayload;
                int flag = tempMode;

                if (Build.VERSION.SDK_INT >= 34) {
                    if (flag == 1) {
                        DeviceUtils.openAppSettings(invocation.activity, 50615928);
                    } else if (flag == 2) {
                        DeviceUtils.openAppSettings(invocation.activity, 4482679);
                    }
                } else {
                    if (flag == 1) {
                        DeviceUtils.openAppSettings(invocation.activity, 202324);
                    } else if (flag == 2) {
                        DeviceUtils.openAppSettings(invocation.activity, 202201);
                    }
                }
                ((ChoiceDialog) choiceDialog).dismiss();
                break;
            }
        }
    }

    @Override
    public void onConfirm() {
        // Confirming runs the same switch as onAction, so kind decides what confirm does.
        onAction();
    }

    /**
     * Expects a kind 0 handler: target is the adapter screen, mode is the tapped index, and
     * unusedIndex is the entry to return to.
     */
    @Override
    public void onCancel() {
        // Moves the selection from the tapped item back to the earlier one
        ScreenAdapterSettingNew1Activity bh = (ScreenAdapterSettingNew1Activity) (this.target);
        // Parity of unusedIndex gives v31Mode (even 0, odd 1), the same rule onAction applies to
        // the selected item.
        if (bh.unusedIndex % 2 == 0) {
            ProjectionManager.getInstance().v31Mode = 0;
        } else {
            ProjectionManager.getInstance().v31Mode = 1;
        }
        int pendingIndex = bh.unusedIndex;
        // The direction flag follows the same rule as onAction (0 for indices 0 and 1, 1
        // otherwise), but for the restored index.
        if (pendingIndex == 0 || pendingIndex == 1) {
            bh.mmkv.encode("directionAtrributeFlag", 0);
        } else {
            bh.mmkv.encode("directionAtrributeFlag", 1);
        }
        // Unlike onAction, nothing is sent to the device or saved to "v31DevicesList"; only
        // v31Mode, the flag and the list selection are restored.
        bh.adapter.getData().get(mode).setSelected(false);
        bh.adapter.getData().get(bh.unusedIndex).setSelected(true);
        bh.adapter.notifyDataSetChanged();
        ((PromptDialog) payload).dismiss();
    }

    /**
     * Runs when the Observable is subscribed. Each branch stops at the first failed check, passing
     * a message and the emitter to AppHelpers.emitError. If every check passes, it starts the
     * upgrade with a callback that holds this handler and the emitter.
     */
    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws CH573OTAException, IOException {
        switch(kind) {
            case 1: {
                FirmwareUpgradeActivity766 bh = (FirmwareUpgradeActivity766) target;
                if (bh.otaFile == null) {
                    AppHelpers.emitError("image 信息为空", emitter);
                    return;
                }
                File file = (File) payload;
                if (file == null) {
                    AppHelpers.emitError("未选择升级固件", emitter);
                    return;
                }
                // An error is raised only when read and write storage permissions are both denied;
                // if either one is granted, the upgrade starts.
                if (ContextCompat.checkSelfPermission(bh.activityRef, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(bh.activityRef, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    AppHelpers.emitError("没有读写文件的权限", emitter);

                } else {
                    CallbackDispatcher callback = new CallbackDispatcher(this, emitter);
                    // mode is passed on unchanged as the upgrade mode, and the screen's otaFile
                    // goes along with the chosen file.
                    BleHostManager.getInstance().startUpgrade(mode, file, bh.otaFile, callback);
                }
                return;
            }
            // Handles every kind except 1 and 4, with a TestFirmwareUpgradeActivity766 target and
            // the same three checks.
            default: {
                TestFirmwareUpgradeActivity766 bh = (TestFirmwareUpgradeActivity766) target;
                if (bh.filePath == null) {
                    AppHelpers.emitError("image 信息为空", emitter);
                    return;
                }
                File file = (File) payload;
                if (file == null) {
                    AppHelpers.emitError("未选择升级固件", emitter);
                    return;
                }
                if (ContextCompat.checkSelfPermission(bh.activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(bh.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    AppHelpers.emitError("没有读写文件的权限", emitter);

                } else {
                    TestUpgradeCallback callback = new TestUpgradeCallback(this, emitter);
                    BleHostManager.getInstance().startUpgrade(mode, file, bh.filePath, callback);
                }
                return;
            }
            // This kind comes from the OtaFirmwareUpgradeActivity766 constructor, where payload is
            // the chosen file and mode is fixed.
            case 4: {
                OtaFirmwareUpgradeActivity766 bh = (OtaFirmwareUpgradeActivity766) target;
                if (bh.filePath == null) {
                    AppHelpers.emitError("image 信息为空", emitter);
                    return;
                }
                File file = (File) payload;
                if (file == null) {
                    AppHelpers.emitError("未选择升级固件", emitter);
                    return;
                }
                if (ContextCompat.checkSelfPermission(bh.hostActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(bh.hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    AppHelpers.emitError("没有读写文件的权限", emitter);

                } else {
                    OtaUpgradeCallback callback = new OtaUpgradeCallback(this, emitter);
                    BleHostManager.getInstance().startUpgrade(mode, file, bh.filePath, callback);
                }
                return;
            }

        }
    }

    /**
     * payload must be the expected password as a non-null String, because it is cast and compared
     * with the entry ignoring case.
     */
    @Override
    public void onInput(String enteredPassword) {
        byte[] CMD_F76 = BleCommands.CMD_76;
        Object cloudPassword = payload;
        int mode = this.mode;
        Object tempTarget = target;
        switch(kind) {
            case 2: {
                // An entry that StringUtils.isValid rejects shows the password_not_empty toast,
                // and a mismatch shows firmware_code; in neither case is the button disabled.
                boolean valid = StringUtils.isValid(enteredPassword);
                NewTestFirmwareUpgradeActivity769 bh = (NewTestFirmwareUpgradeActivity769) tempTarget;
                if(valid){
                    if(((String) cloudPassword).equalsIgnoreCase(enteredPassword)){ // 身份验证成功
                        // Mode 1 launches the updater. Any other mode sends CMD_76 only when
                        // updateNum is 2 and host info is present. A matching password disables
                        // the update button in every mode.
                        if(mode == 1) {
                            bh.launchUpdater();
                            bh.setUpdateButtonDisabled();
                        }
                        else {
                            if(bh.updateNum == 2 && bh.fwHostInfo != null) {
                                BleCommands.sendBytes(CMD_F76);
                            }
                            bh.setUpdateButtonDisabled();

                        }
                    }
                    else { // 身份验证失败
                        MyApplication.showToast(bh.getString(R.string.firmware_code));
                    }
                }
                else {
                    MyApplication.showToast(bh.getString(R.string.password_not_empty));
                }
                return;

            }
            // Handles every kind except 2, with a NewTestFirmwareUpgradeActivityNew769 target;
            // mode 3 adds a check-and-upgrade path beside the mode 1 OTA start.
            default: {
                boolean valid = StringUtils.isValid(enteredPassword);
                NewTestFirmwareUpgradeActivityNew769 bh = (NewTestFirmwareUpgradeActivityNew769) tempTarget;
                if(valid){
                    if(((String) cloudPassword).equalsIgnoreCase(enteredPassword)){ // 身份验证成功
                        if(mode == 1) {
                            bh.startOtaUpgrade();
                            bh.disableUpgradeButton();
                        }
                        else if(mode ==3) {
                            bh.checkAndUpgrade();
                            bh.disableUpgradeButton();
                        }
                        else {
                            if(bh.updateNum == 2 && bh.hostInfo != null) {
                                BleCommands.sendBytes(CMD_F76);
                            }
                            bh.disableUpgradeButton();

                        }
                    }
                    else { // 身份验证失败
                        MyApplication.showToast(bh.getString(R.string.firmware_code));
                    }
                }
                else {
                    MyApplication.showToast(bh.getString(R.string.password_not_empty));
                }
                return;
            }

        }
    }

}
