/*
 * Routes many unrelated app callbacks through one class: dialog confirm and cancel actions, RxJava
 * sources and consumers, a Bluetooth scan handler, preset download results, game introduction
 * popups, a keyed lock map and a grouped linked map. Each instance keeps an int type and two
 * untyped slots, host and payload, and every method casts those slots to whatever it needs for
 * that type, so the constructor arguments must match the method that will be called. getInstance
 * lazily creates one shared instance with type 0 and both slots null. showGameIntroduce stores the
 * popup it builds in host or payload, and dismissGameIntroduce reads it back from there, so both
 * calls must go to the same instance.
 */
package app.video;

import app.callbacks.BackClickListener;
import app.callbacks.CustomToastRunnable;
import app.callbacks.ListenerDispatcher;
import app.callbacks.PresetTipRunnable;
import app.callback.EmptyCallback;
import app.callback.OptionCallback;
import app.callback.ResultCallback;
import app.base.BasePopupWindow;
import app.base.RequestHelper;
import app.base.Callback2;
import app.ui.listener.SeekBarListener;
import app.dispatch2.BleCallback;
import app.ads.MultiCallback;
import app.dispatch2.VideoAllCallback;
import app.config.ApiConfig;
import app.dispatch3.DeviceUtils;
import app.dispatch3.PendingInstallInfo;
import app.dispatch3.ProjectionManager;
import app.dispatch3.StringUtils;
import app.dispatch6.DialogDismissListener;
import app.gamepad.dialog.ConsumeTouchListener;
import app.gamepad.dialog.DismissTouchListener;
import download.DownloadCallback;
import app.tutorial2.MainDeviceController;
import app.tutorial2.OfficialPresetLoader;
import app.tutorial2.PermissionRequestPresenter;
import io.reactivex.functions.Consumer;
import app.dispatch4.ActionDispatcher;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.ota.BleHostManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.dialog.ActionCallback;
import app.dialog.ChoiceDialog;
import app.dialog.GearSelectClickListener;
import app.dialog.ModeSettingsDialog;
import app.dialog.Presenter;
import app.dialog.PromptDialog;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qx.blelib.ch573.ota.exception.CH573OTAException;
import com.qx.shootingplus.adapter.ModeSettingListAdapter;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplus.bean.SwitchToEngineBean;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.entities.OtaDevice;
import com.qx.shootingplus.model.SaveMapDataToDeviceModel;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.fragment.AboutFragment;
import com.qx.shootingplus.ui.fragment.CustomFragment;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplus.ui.setting.ModeSettingsActivity;
import com.qx.shootingplus.ui.setting.NetworkSettingActivity;
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingNew1Activity;
import com.qx.shootingplus.ui.setting.SettingActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogModeSettingsListBinding;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceLayoutNewBinding;
import com.qx.shootingplusv5application.databinding.WindowGameIntroduceVerticalLayoutBinding;
import com.umeng.analytics.pro.AppHelpers;
import com.bumptech.glide.util.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every interface method below branches on type or casts host and payload on its own. One object
 * can therefore serve as a listener for a dialog, an Observable, a scanner or a download,
 * depending on how it was built.
 */
public final class BluetoothState implements Presenter, OnItemChildClickListener, ObservableOnSubscribe, BleCallback,
        Consumer, ActionCallback, DownloadCallback {
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed object.
     */
    public static volatile BluetoothState instance;
    // Selects which of the shared behaviours this instance performs.
    public final int type;
    /**
     * Second slot. Its runtime type depends on type and on the method called: a PromptDialog in
     * onAction, a File in upgrade, a Context in subscribe, a HashMap of locks in release, the
     * ring's head entry in removeLast, the landscape popup in dismissGameIntroduce.
     */
    public Object payload;
    /**
     * Owner slot. It holds the activity, fragment or presenter that a callback acts on. It can
     * also hold the key map in removeLast, the lock pool in release, or the vertical popup in
     * dismissGameIntroduce.
     */
    public Object host;

    /**
     * Stores the arguments without checking them. A host or payload that does not fit the type
     * only fails later, as a ClassCastException at the first cast in the method that runs.
     */
    public BluetoothState(int type, Object host, Object payload) {
        this.type = type;
        this.host = host;
        this.payload = payload;
    }

    /**
     * flag is not stored, and host and payload stay null. Only methods that fill a slot before
     * reading it, such as showGameIntroduce, work on an instance built this way, which is what
     * getInstance does.
     */
    public BluetoothState(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Same effect as the first constructor, with the arguments in a different order. flag is
     * ignored.
     */
    public BluetoothState(Object payload, Object host, int type, boolean flag) {
        this.type = type;
        this.payload = payload;
        this.host = host;
    }

    private final void noOpStart() {}

    private final void noOpMiddle() {}

    private final void noOpEnd() {}

    /**
     * The unsynchronised first check avoids taking the class lock once the instance exists. The
     * second check, made inside the lock, stops two threads that both saw null from each creating
     * an instance.
     */
    public static BluetoothState getInstance() {
        if (instance == null) {
            synchronized (BluetoothState.class) {
                if (instance == null) {
                    instance = new BluetoothState(0, false);
                }
            }
        }
        return instance;
    }

    @Override
    public void onAction() {
        // Confirm action of a dialog. Each case does its work and then dismisses the dialog held
        // in payload. Any type not listed falls to default, which expects a
        // PermissionRequestPresenter in host and a ChoiceDialog in payload.
        switch (type) {
            case 1:
                {
                    // Opens the system location settings from the fragment, so the result returns
                    // to AboutFragment with request code 202302 before the prompt closes.
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    ((AboutFragment) this.host).startActivityForResult(intent, 202302);
                    ((PromptDialog) this.payload).dismiss();
                    return;
                }
            case 3:
                {
                    // Writes the first three bytes of the activity's own gearData array, so the
                    // activity sees the change. Any bytes after index 2 are sent unchanged. The
                    // array must hold at least three bytes.
                    byte[] gearCommand = ((ModeSettingsActivity) this.host).gearData;
                    gearCommand[0] = 16;
                    gearCommand[1] = 3;
                    gearCommand[2] = 81;
                    BleCommands.sendBytes(gearCommand);
                    ((PromptDialog) this.payload).dismiss();
                    return;
                }
            case 4:
                {
                    NetworkSettingActivity activity = (NetworkSettingActivity) this.host;
                    String server = activity.selectedServer;
                    // The selected server is saved before the finish event is posted and the
                    // activity finishes itself, so whatever starts next reads the new value.
                    ApiConfig.saveServer(MyApplication.instance, server);
                    ((PromptDialog) this.payload).dismiss();
                    DeviceUtils.postEvent("FINISH_ACTIVITY");
                    activity.finish();
                    return;
                }
            case 5:
                {
                    // Here host is a BackClickListener whose target is the activity. The two
                    // staged values are read from the activity's key-value store, with -1 when a
                    // key is missing.
                    ScreenAdapterSettingNew1Activity activity =
                            (ScreenAdapterSettingNew1Activity) ((BackClickListener) this.host).target;
                    int directionFlag = activity.mmkv.decodeInt("tempDirectionAtrributeFlag", -1);
                    int adapterPosition = activity.mmkv.decodeInt("tempScreenAdapterPosition", -1);
                    // v31Mode first takes the raw direction flag. Only the four branches below
                    // overwrite it, so any other pair, such as a missing -1 value, leaves v31Mode
                    // equal to directionFlag and selectedIndex unchanged.
                    ProjectionManager.getInstance().v31Mode = directionFlag;
                    // Position 0 takes this device model out of the tag set, and any other
                    // position adds it. The whole set is then persisted under v31DevicesList.
                    if (adapterPosition == 0) {
                        MyApplication.tagSet.remove(Build.MODEL);
                        MyApplication.instance.getClass();
                    } else {
                        MyApplication.tagSet.add(Build.MODEL);
                    }
                    MyApplication.kv.encode("v31DevicesList", MyApplication.tagSet);
                    // In every one of the four branches, v31Mode and selectedIndex become
                    // adapterPosition and the stored direction flag becomes 0. For example,
                    // position 1 with direction 0 gives mode 1 and index 1, and direction 1 gives
                    // the same result.
                    if (adapterPosition == 0 && directionFlag == 0) {
                        ProjectionManager.getInstance().v31Mode = 0;
                        activity.mmkv.encode("directionAtrributeFlag", 0);
                        activity.selectedIndex = 0;
                    } else if (adapterPosition == 0 && directionFlag == 1) {
                        ProjectionManager.getInstance().v31Mode = 0;
                        activity.mmkv.encode("directionAtrributeFlag", 0);
                        activity.selectedIndex = 0;
                    } else if (adapterPosition == 1 && directionFlag == 0) {
                        ProjectionManager.getInstance().v31Mode = 1;
                        activity.mmkv.encode("directionAtrributeFlag", 0);
                        activity.selectedIndex = 1;
                    } else if (adapterPosition == 1 && directionFlag == 1) {
                        ProjectionManager.getInstance().v31Mode = 1;
                        activity.mmkv.encode("directionAtrributeFlag", 0);
                        activity.selectedIndex = 1;
                    }
                    // Clears every item's selection and then marks the one at selectedIndex. That
                    // index must exist in settingItems, or get throws IndexOutOfBoundsException.
                    ArrayList items = activity.settingItems;
                    for (ScreenAdapterSettingBean bean : (ArrayList<ScreenAdapterSettingBean>) items) {
                        bean.setSelected(false);
                    }
                    ((ScreenAdapterSettingBean) items.get(activity.selectedIndex)).setSelected(true);
                    activity.adapter.setList(items);
                    // Settings are pushed only while the connection state is nonzero. Message 1
                    // goes out at once, the staged bytes go to the Bluetooth service with what
                    // 202302, and message 2 follows 500 ms later.
                    if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 0) {
                        Handler handler = activity.handler;
                        handler.sendEmptyMessage(1);
                        MyApplication.instance.gameDeviceBean.getDeviceInfo();
                        // If nothing was staged under tempDatapro, tempData is null and null is
                        // sent as the message object and stored as the save data.
                        byte[] tempData = activity.mmkv.decodeBytes("tempDatapro", null);
                        if (MyBluetoothService.handler != null) {
                            Message message = new Message();
                            message.what = 202302;
                            message.obj = tempData;
                            MyBluetoothService.handler.sendMessage(message);
                            MyApplication.instance.gameDeviceBean.setSaveData(tempData);
                            StringUtils.bytesToHex(tempData);
                        }
                        // The delayed message is sent even when the service handler is null and no
                        // bytes went out.
                        handler.sendEmptyMessageDelayed(2, 500L);
                    }
                    ((PromptDialog) this.payload).dismiss();
                    return;
                }
            case 6:
                {
                    // Same flow as type 1, but the location settings result returns to
                    // SettingActivity.
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    ((SettingActivity) this.host).startActivityForResult(intent, 202302);
                    ((PromptDialog) this.payload).dismiss();
                    return;
                }
            case 12:
                ((PromptDialog) this.payload).dismiss();
                DeviceUtils.postEvent("FINISH_SETTING");
                ((NewTestFirmwareUpgradeActivity769) this.host).finish();
                return;
            default:
                // Opens this app's settings page from the presenter's view, which must be an
                // Activity, with request code 202326.
                DeviceUtils.openAppSettings((Activity) ((PermissionRequestPresenter) this.host).view, 202326);
                ((ChoiceDialog) this.payload).dismiss();
                return;
        }
    }

    @Override
    public void accept(Object value) {
        // RxJava consumer. Type 26 handles a ResultMsg from the firmware request. Every other type
        // handles a SwitchToEngineBean.
        switch (type) {
            case 26:
                {
                    ResultMsg msg = (ResultMsg) value;
                    Log.d("MainPresenter-getOTAFirmwareData", "accept:" + msg.toString());
                    int code = msg.code;
                    MainDeviceController presenter = (MainDeviceController) this.host;
                    // Only code 1000 leads to the firmware prompt. Any other code resets
                    // upgradeInProgress and closes the loading view and the popup, provided the
                    // view is still attached.
                    if (code == 1000) {
                        OptionCallback view = presenter.view;
                        if (view != null) {
                            FWInfo data = (FWInfo) msg.data;
                            MainActivity activity = (MainActivity) view;
                            // With firmware data present, the device tab is switched to its
                            // disconnected look and an update prompt is shown. When data is null,
                            // only a toast appears.
                            if (data != null) {
                                OtaDevice device = (OtaDevice) this.payload;
                                device.getName();
                                device.getMacAddress();
                                // The tab list must hold a DeviceFragment at index 1. A null list
                                // skips the tab reset, but the prompt is still shown.
                                ArrayList fragments = MainActivity.tabPagerHelper.fragments;
                                if (fragments != null) {
                                    ((DeviceFragment) fragments.get(1)).binding.tvConnectState
                                            .setText(R.string.no_device_connected);
                                    ((DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1)).binding.tvConnectState
                                            .setTextColor(activity.getColor(R.color.color_333333));
                                    ((DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1)).binding.connectedIndicator
                                            .setVisibility(8);
                                    ((DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1)).setAnimationVisibility(0);
                                }
                                // The prompt is created once and reused. If it is already showing,
                                // it is dismissed first and its owner is replaced, so the dialog
                                // on screen always carries the latest device and firmware.
                                if (activity.bluetoothDialog == null) {
                                    activity.bluetoothDialog = new PromptDialog(activity, activity.getString(R.string.dialog_tips),
                                            activity.getString(R.string.detected_anomalies_around), true);
                                }
                                activity.bluetoothDialog.setTexts(activity.getString(R.string.update_later),
                                        activity.getString(R.string.update_now));
                                if (activity.bluetoothDialog.isShowing()) {
                                    activity.bluetoothDialog.dismiss();
                                }
                                activity.bluetoothDialog.owner = new PendingInstallInfo(activity, device, data, 13);
                                MyApplication.instance.gameDeviceBean.getDeviceInfo().isBleDisConnect();
                                activity.bluetoothDialog.show();
                            } else {
                                MyApplication.showToast(activity.getString(R.string.contact_customer_tips));
                            }
                        }
                    } else {
                        OptionCallback view = presenter.view;
                        if (view != null) {
                            MainActivity activity = (MainActivity) view;
                            activity.upgradeInProgress = false;
                            activity.dismissLoading();
                            activity.dismissPopup();
                        }
                    }
                    return;
                }
            default:
                {
                    // The engine-mode reply counts as a success only when code is 1000 and the
                    // returned pwd is non-empty and equals payload, ignoring case. For example,
                    // "AbC" matches "abc". A code of 1000 with a mismatched pwd changes nothing
                    // and shows no toast.
                    SwitchToEngineBean bean = (SwitchToEngineBean) value;
                    int code = bean.getCode();
                    EmptyCallback engineView = (EmptyCallback) this.host;
                    if (code == 1000) {
                        if (!TextUtils.isEmpty(bean.getPwd()) && bean.getPwd().equalsIgnoreCase((String) this.payload)
                                && engineView != null) {
                            // host must be a PromptDialog whose owner is an ActionDispatcher. The
                            // dispatcher's target is the dialog that gets closed, and a null owner
                            // skips the toast and the mode change.
                            ActionDispatcher listener = (ActionDispatcher) ((PromptDialog) engineView).owner;
                            if (listener != null) {
                                MyApplication.showToast("\u5df2\u5904\u4e8e\u5de5\u7a0b\u6a21\u5f0f!");
                                ((PromptDialog) listener.target).dismiss();
                                MyApplication.instance.engineMode = true;
                            }
                        }
                    } else if (engineView != null) {
                        ActionDispatcher listener = (ActionDispatcher) ((PromptDialog) engineView).owner;
                        if (listener != null) {
                            MyApplication.showToast("\u6253\u5f00\u5de5\u7a0b\u6a21\u5f0f\u5931\u8d25!");
                            ((PromptDialog) listener.target).dismiss();
                            MyApplication.instance.engineMode = false;
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onCancel() {
        // Cancel action of a dialog. Types 4 and 5, and any type not listed, do nothing, so their
        // dialog stays open.
        switch (type) {
            case 1:
                ((PromptDialog) this.payload).dismiss();
                return;
            case 3:
                {
                    ModeSettingsActivity activity = (ModeSettingsActivity) this.host;
                    boolean hasChanged = activity.hasChanged;
                    Dialog dialog = (PromptDialog) this.payload;
                    // With unsaved changes, cancelling also leaves the settings screen. Without
                    // them, only the prompt closes.
                    if (hasChanged) {
                        dialog.dismiss();
                        activity.finish();
                    } else {
                        dialog.dismiss();
                    }
                    return;
                }
            case 4:
            case 5:
                break;
            case 6:
                ((PromptDialog) this.payload).dismiss();
                break;
            default:
                return;
        }
    }

    private void upgrade(ObservableEmitter emitter) throws CH573OTAException, IOException {
        // Each branch checks in the same order: the image info on the activity, the chosen file,
        // storage permission, then the erase address. The first check that fails emits an error
        // and returns, so startUpgrade runs only when all four pass. The branches differ in the
        // activity class, the context used for the permission checks, and the callback wrapper
        // they pass.
        switch (type) {
            case 11:
                {
                    FirmwareUpgradeActivity766 activity = (FirmwareUpgradeActivity766) this.host;
                    if (activity.otaFile == null) {
                        AppHelpers.emitError("image \u4fe1\u606f\u4e3a\u7a7a", emitter);
                    } else {
                        File file = (File) this.payload;
                        if (file == null) {
                            AppHelpers.emitError("\u672a\u9009\u62e9\u5347\u7ea7\u56fa\u4ef6", emitter);
                        } else if (ContextCompat.checkSelfPermission(activity.activityRef,
                                "android.permission.READ_EXTERNAL_STORAGE") != 0
                                && ContextCompat.checkSelfPermission(activity.activityRef,
                                "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            AppHelpers.emitError("\u6ca1\u6709\u8bfb\u5199\u6587\u4ef6\u7684\u6743\u9650", emitter);
                        } else {
                            Object[] formatArgs;
                            int eraseAddress;
                            // A CH573OTAException from parsing becomes an emitted error. An
                            // IOException is not caught here, so it leaves subscribe and RxJava's
                            // Observable.create delivers it to onError.
                            try {
                                BleHostManager.getInstance().getClass();
                                formatArgs = new Object[1];
                                eraseAddress = BleHostManager.parseEraseAddress(file);
                            } catch (CH573OTAException e) {
                                AppHelpers.emitError("\u89e3\u6790\u64e6\u9664\u8d77\u59cb\u5730\u5740\u5931\u8d25", emitter);
                                return;
                            }
                            formatArgs[0] = eraseAddress;
                            String.format("hex\u6587\u4ef6\u64e6\u9664\u8d77\u59cb\u5730\u5740\uff1a0x%x", formatArgs);
                            // The callback receives this instance and the emitter, which ties the
                            // upgrade's progress back to the subscriber of subscribe.
                            BleHostManager.getInstance().startUpgrade(eraseAddress, file, activity.otaFile,
                                    new MultiCallback(this, emitter));
                        }
                    }
                    return;
                }
            case 13:
                {
                    OtaFirmwareUpgradeActivity766 activity = (OtaFirmwareUpgradeActivity766) this.host;
                    if (activity.filePath == null) {
                        AppHelpers.emitError("image \u4fe1\u606f\u4e3a\u7a7a", emitter);
                    } else {
                        File file = (File) this.payload;
                        if (file == null) {
                            AppHelpers.emitError("\u672a\u9009\u62e9\u5347\u7ea7\u56fa\u4ef6", emitter);
                        } else if (ContextCompat.checkSelfPermission(activity.hostActivity,
                                "android.permission.READ_EXTERNAL_STORAGE") != 0
                                && ContextCompat.checkSelfPermission(activity.hostActivity,
                                "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            AppHelpers.emitError("\u6ca1\u6709\u8bfb\u5199\u6587\u4ef6\u7684\u6743\u9650", emitter);
                        } else {
                            Object[] formatArgs;
                            int eraseAddress;
                            try {
                                BleHostManager.getInstance().getClass();
                                formatArgs = new Object[1];
                                eraseAddress = BleHostManager.parseEraseAddress(file);
                            } catch (CH573OTAException e) {
                                AppHelpers.emitError("\u89e3\u6790\u64e6\u9664\u8d77\u59cb\u5730\u5740\u5931\u8d25", emitter);
                                return;
                            }
                            formatArgs[0] = eraseAddress;
                            String.format("hex\u6587\u4ef6\u64e6\u9664\u8d77\u59cb\u5730\u5740\uff1a0x%x", formatArgs);
                            // Type 13 is the only branch that passes a DialogDismissListener. The
                            // other two pass a MultiCallback.
                            BleHostManager.getInstance().startUpgrade(eraseAddress, file, activity.filePath,
                                    new DialogDismissListener(this, emitter));
                        }
                    }
                    return;
                }
            default:
                {
                    // Reached by type 14 from subscribe and by any other type that calls upgrade.
                    // host must then be a TestFirmwareUpgradeActivity766.
                    TestFirmwareUpgradeActivity766 activity = (TestFirmwareUpgradeActivity766) this.host;
                    if (activity.filePath == null) {
                        AppHelpers.emitError("image \u4fe1\u606f\u4e3a\u7a7a", emitter);
                    } else {
                        File file = (File) this.payload;
                        if (file == null) {
                            AppHelpers.emitError("\u672a\u9009\u62e9\u5347\u7ea7\u56fa\u4ef6", emitter);
                        } else if (ContextCompat.checkSelfPermission(activity.activity,
                                "android.permission.READ_EXTERNAL_STORAGE") != 0
                                && ContextCompat.checkSelfPermission(activity.activity,
                                "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            AppHelpers.emitError("\u6ca1\u6709\u8bfb\u5199\u6587\u4ef6\u7684\u6743\u9650", emitter);
                        } else {
                            Object[] formatArgs;
                            int eraseAddress;
                            try {
                                BleHostManager.getInstance().getClass();
                                formatArgs = new Object[1];
                                eraseAddress = BleHostManager.parseEraseAddress(file);
                            } catch (CH573OTAException e) {
                                AppHelpers.emitError("\u89e3\u6790\u64e6\u9664\u8d77\u59cb\u5730\u5740\u5931\u8d25", emitter);
                                return;
                            }
                            formatArgs[0] = eraseAddress;
                            String.format("hex\u6587\u4ef6\u64e6\u9664\u8d77\u59cb\u5730\u5740\uff1a0x%x", formatArgs);
                            BleHostManager.getInstance().startUpgrade(eraseAddress, file, activity.filePath,
                                    new MultiCallback(this, emitter));
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onFailure() {
        // host is the preset loader, and its callback decides which screens hear of the failure.
        // The three instanceof checks are independent, so a callback that implements more than one
        // interface is notified once for each.
        RequestHelper presenter = (OfficialPresetLoader) this.host;
        Callback2 view = presenter.callback;
        if (view != null) {
            if (view instanceof OptionCallback) {
                // The main activity is notified through its static instance rather than through
                // the callback object itself.
                MainActivity.instance.onPresetDownloadFailed();
            }
            Callback2 customView = presenter.callback;
            if (customView != null && customView instanceof app.callback.ActionCallback) {
                CustomFragment fragment = (CustomFragment) (app.callback.ActionCallback) customView;
                // Runnables are posted to the UI thread with 1 here and 0 in onSuccess. That
                // number is the only difference between the failure and success notices.
                fragment.getActivity().runOnUiThread(new CustomToastRunnable(fragment, 1));
            }
            Callback2 gameView = presenter.callback;
            if (gameView != null && gameView instanceof ResultCallback) {
                MyGameFragment fragment = (MyGameFragment) (ResultCallback) gameView;
                fragment.getActivity().runOnUiThread(new PresetTipRunnable(fragment, 1));
            }
        }
    }

    @Override
    public void onSuccess(String data) {
        // The screens are notified first, then the key map is saved to the device, then the game
        // is launched. A null callback skips only the notices, while the save and the launch still
        // run.
        OfficialPresetLoader loader = (OfficialPresetLoader) this.host;
        Callback2 view = loader.callback;
        if (view != null) {
            if (view instanceof app.callback.ActionCallback) {
                CustomFragment fragment = (CustomFragment) (app.callback.ActionCallback) view;
                fragment.getActivity().runOnUiThread(new CustomToastRunnable(fragment, 0));
            }
            Callback2 gameView = loader.callback;
            if (gameView != null && gameView instanceof ResultCallback) {
                MyGameFragment fragment = (MyGameFragment) (ResultCallback) gameView;
                fragment.getActivity().runOnUiThread(new PresetTipRunnable(fragment, 0));
            }
        }
        // payload must be the AppListBean of the chosen game. It supplies the three limits and the
        // names passed to the save.
        AppListBean appListBean = (AppListBean) this.payload;
        int maxKey = appListBean.getMaxKey();
        int maxMacro = appListBean.getMaxMacro();
        int maxMacroPoint = appListBean.getMaxMacroPoint();
        appListBean.getAppName();
        appListBean.getPackageName();
        // data is the downloaded preset text. It is saved under the app name and the loader's
        // project name, together with the key, macro and macro-point limits.
        SaveMapDataToDeviceModel.getInstance()
                .saveMapDataToDevice(data, appListBean.getAppName(), loader.projectName, maxKey, maxMacro,
                        maxMacroPoint);
        String packageName = appListBean.getPackageName();
        // The game starts by package name only after the save call returns.
        DeviceUtils.launchAppByPackage(MyApplication.instance, packageName);
    }

    public void showGameIntroduce(Context context, View view, String title, String videoUrl) {
        // screenMode 0 builds the vertical layout and keeps the popup in host. Any other mode
        // builds the landscape layout and keeps it in payload. Each layout's listeners are built
        // with their own type numbers: 8, 18 and 5 for vertical, and 7, 17 and 4 for landscape.
        if (MyApplication.instance.screenMode == 0) {
            IntroduceDialog popup = new IntroduceDialog(MainActivity.instance, 1);
            ViewDataBinding binding = popup.binding;
            popup.setHeight(-1);
            popup.setWidth(-1);
            popup.setBackgroundDrawable(popup.context.getResources().getDrawable(R.color.transparent, null));
            ((WindowGameIntroduceVerticalLayoutBinding) binding).tvTitle.setText(title);
            ((WindowGameIntroduceVerticalLayoutBinding) binding).ivClose.setOnClickListener(popup);
            ((WindowGameIntroduceVerticalLayoutBinding) binding).rootLayout
                    .setOnTouchListener(new DismissTouchListener(8, popup));
            ((WindowGameIntroduceVerticalLayoutBinding) binding).contentLayout
                    .setOnTouchListener(new ConsumeTouchListener(8));
            ((WindowGameIntroduceVerticalLayoutBinding) binding).videoPlayer
                    .setGSYVideoProgressListener(new MultiCallback(18, popup));
            ((WindowGameIntroduceVerticalLayoutBinding) binding).ivPlay.setOnClickListener(popup);
            ((WindowGameIntroduceVerticalLayoutBinding) binding).progressBar
                    .setOnSeekBarChangeListener(new SeekBarListener(5, popup));
            ((WindowGameIntroduceVerticalLayoutBinding) binding).videoPlayer
                    .setVideoAllCallBack(new VideoAllCallback(18, popup));
            // videoUrl is the item's key: the backend's introduction list gives its video, which is then fetched.
            app.dispatch.ActionDispatcher player = new app.dispatch.ActionDispatcher(18, popup);
            // The player dispatcher receives the resolved address only when the lookup calls back.
            // The popup can therefore appear before its video is ready.
            new IntroduceVideoLoader().requestIntroduceVideo(videoUrl, url -> new VideoUrlLoader().load(url, player));
            // Overwrites whatever host held, which lets dismissGameIntroduce find the vertical
            // popup later.
            host = popup;
            popup.setWindowLayoutType(2038);
            // The popup is not shown here. A TaskRunnable posted on view 100 ms later receives
            // this instance, the view, the context and 0 (1 in the landscape branch).
            view.postDelayed(new TaskRunnable(this, view, context, 0), 100L);
        } else {
            IntroduceDialog popup = new IntroduceDialog(MainActivity.instance, 0);
            ViewDataBinding binding = popup.binding;
            int screenMode = MyApplication.instance.screenMode;
            popup.setHeight(-1);
            popup.setWidth(-1);
            popup.setBackgroundDrawable(popup.context.getResources().getDrawable(R.color.transparent, null));
            ((WindowGameIntroduceLayoutNewBinding) binding).tvTitle.setText(title);
            ((WindowGameIntroduceLayoutNewBinding) binding).ivClose.setOnClickListener(popup);
            ((WindowGameIntroduceLayoutNewBinding) binding).rootLayout
                    .setOnTouchListener(new DismissTouchListener(7, popup));
            ((WindowGameIntroduceLayoutNewBinding) binding).contentLayout
                    .setOnTouchListener(new ConsumeTouchListener(7));
            ((WindowGameIntroduceLayoutNewBinding) binding).videoPlayer
                    .setGSYVideoProgressListener(new MultiCallback(17, popup));
            ((WindowGameIntroduceLayoutNewBinding) binding).ivPlay.setOnClickListener(popup);
            ((WindowGameIntroduceLayoutNewBinding) binding).progressBar
                    .setOnSeekBarChangeListener(new SeekBarListener(4, popup));
            ((WindowGameIntroduceLayoutNewBinding) binding).videoPlayer
                    .setVideoAllCallBack(new VideoAllCallback(17, popup));
            ActionDispatcher player = new ActionDispatcher(17, popup);
            new IntroduceVideoLoader().requestIntroduceVideo(videoUrl, url -> new VideoUrlLoader().load(url, player));
            // Overwrites whatever payload held, which lets dismissGameIntroduce find the landscape
            // popup.
            payload = popup;
            popup.setWindowLayoutType(2038);
            view.postDelayed(new TaskRunnable(this, view, context, 1), 100L);
        }
    }

    public void dismissGameIntroduce() {
        // Both slots are checked one after the other, so one call closes whichever popups are
        // open. Each slot must be null or an IntroduceDialog, or the cast throws.
        PopupWindow landscapePopup = (IntroduceDialog) this.payload;
        if (landscapePopup != null && landscapePopup.isShowing()) {
            BasePopupWindow popup = (IntroduceDialog) this.payload;
            popup.getClass();
            // All players are released before this popup's own player, and then the window is
            // dismissed.
            GSYVideoManager.releaseAllVideos();
            ((WindowGameIntroduceLayoutNewBinding) popup.binding).videoPlayer.release();
            ((IntroduceDialog) this.payload).dismiss();
            // A slot is cleared only when its popup was showing. A popup still waiting for its
            // delayed show, or already closed, stays referenced.
            this.payload = null;
        }
        PopupWindow verticalPopup = (IntroduceDialog) this.host;
        if (verticalPopup != null && verticalPopup.isShowing()) {
            BasePopupWindow popup = (IntroduceDialog) this.host;
            popup.getClass();
            GSYVideoManager.releaseAllVideos();
            ((WindowGameIntroduceVerticalLayoutBinding) popup.binding).videoPlayer.release();
            ((IntroduceDialog) this.host).dismiss();
            this.host = null;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // host is the mode settings activity, and payload is the text added to the dialog title.
        // Each tap builds a fresh dialog listing only the gears that the connected device reports
        // as supported.
        ModeSettingsActivity activity = (ModeSettingsActivity) this.host;
        SettingItemBean item = activity.gearAdapter.getItem(position);
        String flag = item.flag;
        int index = 0;
        // Each known flag copies one of the activity's gear names into currentGear. An unknown
        // flag leaves currentGear as it was.
        switch (flag) {
            case "s_gear":
                activity.currentGear = activity.midGearName;
                break;
            case "v_gear":
                activity.currentGear = activity.bottomGearName;
                break;
            case "x_gear":
                activity.currentGear = activity.topGearName;
                break;
            default:
                break;
        }
        Object preloadedCodes = ModeSettingsDialog.modeCodes;
        String selectedFlag = item.flag;
        ModeSettingsDialog dialog = new ModeSettingsDialog(activity);
        ArrayList list = dialog.items = new ArrayList<>();
        dialog.setWidthRatio(0.8F);
        dialog.setHeightRatio(0.8F);
        dialog.adapter = new ModeSettingListAdapter();
        list.clear();
        // When the device reports no gear data, the list stays empty and the dialog is never
        // shown. A non-null array must hold at least three bytes.
        byte[] supportGearsDate = MyApplication.instance.gameDeviceBean.getDeviceInfo().getSupportGearsDate();
        if (supportGearsDate != null) {
            // Each set bit marks a gear code that the device supports.
            String gearBits = StringUtils.toBinaryString(supportGearsDate[2])
                    + StringUtils.toBinaryString(supportGearsDate[1])
                    + StringUtils.toBinaryString(supportGearsDate[0]);
            Log.d("ModelSettingsListDialog", "===========ModelSettingsListDialog: " + gearBits);
            // bitPosition counts characters from the end of the string. It matches the real bit
            // position only when every byte is turned into the same number of characters.
            int charIndex = gearBits.length() - 1;
            int bitPosition = 0;
            for (; charIndex >= 0; charIndex--) {
                if (String.valueOf(gearBits.charAt(charIndex)).equals("1")) {
                    androidx.activity.StringConcat.logValue(bitPosition, "===========ModelSettingsListDialogCharAt: ",
                            "ModelSettingsListDialog");
                    // For each set position, every one of the first 11 mode codes whose integer
                    // value equals bitPosition adds an item. Each code must parse as an int, or
                    // NumberFormatException stops the build. Repeated codes give repeated items.
                    for (int gearIndex = 0; gearIndex < 11; gearIndex++) {
                        String[] codes = ModeSettingsDialog.modeCodes;
                        if (bitPosition == Integer.parseInt(codes[gearIndex])) {
                            Log.d("ModelSettingsListDialog", "===========ModelSettingsListDialog: " + gearIndex);
                            SettingItemBean bean = new SettingItemBean();
                            bean.setMsg(codes[gearIndex]);
                            bean.setName(ModeSettingsDialog.deviceNames[gearIndex]);
                            bean.setNew(false);
                            // The colour depends on the device code. 811, 781 and 831 use
                            // lightColors, while 1081, 1211 and 1151 use defaultColors. Any other
                            // code leaves the item without a colour.
                            String version = AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(),
                                    new StringBuilder());
                            if (!version.equals("811") && !version.equals("781") && !version.equals("831")) {
                                if (version.equals("831")) {
                                    bean.setColorStr(ModeSettingsDialog.lightColorsAlt[gearIndex]);
                                } else if (version.equals("1081") || version.equals("1211")
                                        || version.equals("1151")) {
                                    bean.setColorStr(ModeSettingsDialog.defaultColors[gearIndex]);
                                }
                            } else {
                                bean.setColorStr(ModeSettingsDialog.lightColors[gearIndex]);
                            }
                            dialog.items.add(bean);
                        }
                    }
                }
                bitPosition++;
            }
        }
        // Taps on the cl_language_content view go to a MultiCallback for the dialog. Confirm
        // carries the flag of the item that was tapped in the activity's list.
        dialog.adapter.setList(dialog.items);
        ((DialogModeSettingsListBinding) dialog.binding).rvModes.setAdapter(dialog.adapter);
        dialog.adapter.addChildClickViewIds(R.id.cl_language_content);
        dialog.adapter.setOnItemChildClickListener(new MultiCallback(29, dialog));
        ((DialogModeSettingsListBinding) dialog.binding).tvCancel.setOnClickListener(new BackClickListener(21, dialog));
        ((DialogModeSettingsListBinding) dialog.binding).tvConfirm
                .setOnClickListener(new GearSelectClickListener(dialog, selectedFlag));
        WebSettings settings = ((DialogModeSettingsListBinding) dialog.binding).webView.getSettings();
        // JavaScript is turned on here, before loadHelpUrl further down loads the help page.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setMixedContentMode(0);
        ((DialogModeSettingsListBinding) dialog.binding).tvCancel.setText(activity.cancelText);
        ((DialogModeSettingsListBinding) dialog.binding).tvConfirm.setText(activity.sureText);
        // The activity keeps the new dialog even when the list turns out empty and it is not
        // shown.
        activity.gearConfig = dialog;
        // payload must be a String or null. For example, item name "Mode" with payload "A" gives
        // "Mode A", and a null payload adds the text "null".
        String title = item.name + " " + (String) payload;
        String currentGear = activity.currentGear;
        DialogModeSettingsListBinding binding = (DialogModeSettingsListBinding) dialog.binding;
        binding.tvTitle.setText(title);
        int selected = 0;
        ArrayList items;
        // Later matches overwrite earlier ones, so the last item whose name equals currentGear,
        // ignoring case, is selected. For example, with names [X, Y, y] and currentGear "Y",
        // selected is 2. With no match, selected stays 0.
        while (true) {
            items = dialog.items;
            if (index >= items.size()) {
                break;
            }
            if (((SettingItemBean) items.get(index)).name.equalsIgnoreCase(currentGear)) {
                selected = index;
            }
            index++;
        }
        // Scrolling and the selection update run even for an empty list, before the early return.
        binding.rvModes.scrollToPosition(selected);
        dialog.adapter.updateSelection(items, selected);
        // An empty list has no item to select, so the dialog is not shown.
        if (items.isEmpty()) {
            return;
        }
        // The selected item and its help page are set, and settingsRef is attached, just before
        // the dialog is shown.
        dialog.selectedItem = (SettingItemBean) items.get(selected);
        dialog.loadHelpUrl(((SettingItemBean) items.get(selected)).getName());
        ModeSettingsDialog gearDialog = activity.gearConfig;
        gearDialog.settingsRef = new ListenerDispatcher(2, activity);
        gearDialog.show();
    }

    @Override
    public void onResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Handles each scan hit. Names of the 766 kind are checked first. A 769 name also needs at
        // least 24 bytes left after trimming the scan record header. Any other device is ignored
        // and scanning goes on.
        device.getName();
        device.getAddress();
        boolean is766Name = DeviceUtils.isType766Name(device.getName());
        MainDeviceController presenter = (MainDeviceController) this.host;
        // A 766 device stops the scan, becomes the app's current Bluetooth device and is connected
        // through the controller.
        if (is766Name) {
            presenter.stopScanning();
            MyApplication.instance.bluetoothDevice = device;
            new OtaDevice(device, rssi, scanRecord, device.getName());
            MainDeviceController.connectOtaDevice(presenter, device);
        } else if (DeviceUtils.isType769Name(device.getName()) && DeviceUtils.trimOtaHeader(scanRecord).length >= 24) {
            StringUtils.bytesToHex(scanRecord);
            presenter.stopScanning();
            OtaDevice otaDevice = new OtaDevice(device, rssi, scanRecord, device.getName());
            ((Handler) payload).removeMessages(1001);
            // Address, product id and vendor id are all parsed from the same broadcast record and
            // written twice, once as the normal device fields and once as the OTA fields, so the
            // two sets always match.
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setmDeviceAddress(DeviceUtils.formatMacAddress(otaDevice.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setDevicePid(DeviceUtils.parseProductId(otaDevice.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setDeviceVid(DeviceUtils.parseVendorId(otaDevice.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo().setCurrDevice(otaDevice.getDevice());
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setmOtaDeviceAddress(DeviceUtils.formatMacAddress(otaDevice.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setOtaDevicePid(DeviceUtils.parseProductId(otaDevice.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setOtaDeviceVid(DeviceUtils.parseVendorId(otaDevice.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo().setmOtaCurrDevice(otaDevice.getDevice());
            MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceVid();
            MyApplication.instance.gameDeviceBean.getDeviceInfo().getDevicePid();
            MyApplication.instance.gameDeviceBean.getDeviceInfo().getmDeviceAddress();
            // The parameters are built twice, once for the app cache and once for the report. Each
            // call gets its own result.
            MyApplication.cache = DeviceUtils.buildOtaDeviceParams(otaDevice);
            presenter.reportOtaDevice(DeviceUtils.buildOtaDeviceParams(otaDevice), otaDevice);
        }
    }

    public void requestBluetoothEnable(Context context) {
        // payload is the BluetoothAdapter. A null adapter is treated like a disabled one, so the
        // user is still asked to turn Bluetooth on.
        BluetoothAdapter adapter = (BluetoothAdapter) this.payload;
        if (adapter == null || !adapter.isEnabled()) {
            Log.d("SystemBleCheck", "\u63d0\u793a\u7528\u6237\u53bb\u6253\u5f00\u624b\u673a\u84dd\u7259");
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else {
            Log.d("SystemBleCheck", "\u624b\u673a\u84dd\u7259\u72b6\u6001\u5df2\u5f00");
        }
    }

    /**
     * Emits a single list and then completes. Type 16 lists launcher activities. Types 11, 13 and
     * 14 start a firmware upgrade instead. Every other type lists all installed packages.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) throws CH573OTAException, IOException {
        switch (type) {
            case 11:
            case 13:
            case 14:
                upgrade(emitter);
                return;
            case 16:
                {
                    ArrayList list = new ArrayList<>();
                    // payload must be a Context. A resolved activity without an icon is skipped,
                    // and so is a non-bitmap icon whose intrinsic width and height are both
                    // negative.
                    PackageManager packageManager = ((Context) this.payload).getPackageManager();
                    Intent intent = new Intent("android.intent.action.MAIN", null);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                        ActivityInfo activityInfo = info.activityInfo;
                        ApplicationInfo applicationInfo = activityInfo.applicationInfo;
                        String packageName = activityInfo.packageName;
                        ((PermissionRequestPresenter) host).getClass();
                        String label = info.loadLabel(packageManager).toString();
                        Drawable drawable = info.loadIcon(packageManager);
                        if (drawable != null) {
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            Bitmap bitmap;
                            if (drawable instanceof BitmapDrawable) {
                                bitmap = ((BitmapDrawable) drawable).getBitmap();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            } else {
                                // Icons that are not bitmaps are drawn onto a new ARGB_8888 bitmap
                                // at their intrinsic size, so that they can be compressed to PNG.
                                int intrinsicWidth = drawable.getIntrinsicWidth();
                                int intrinsicHeight = drawable.getIntrinsicHeight();
                                if (intrinsicWidth < 0 && intrinsicHeight < 0) {
                                    bitmap = null;
                                } else {
                                    bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                                            Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bitmap);
                                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                    drawable.draw(canvas);
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                }
                            }
                            if (bitmap != null) {
                                // The bitmap is compressed again into a fresh stream, and those
                                // bytes become the entry's icon.
                                ByteArrayOutputStream iconStream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, iconStream);
                                byte[] iconBytes = iconStream.toByteArray();
                                AppListBean bean = new AppListBean();
                                bean.setAppName(label);
                                bean.setPackageName(packageName);
                                bean.setCustomInstalledApp(true);
                                bean.setDrawableByte(iconBytes);
                                list.add(bean);
                            }
                        }
                    }
                    // One list is emitted and then completion. When nothing matches, the list is
                    // empty but still emitted.
                    emitter.onNext(list);
                    emitter.onComplete();
                    return;
                }
            default:
                {
                    ArrayList list = new ArrayList<>();
                    Context context = (Context) this.payload;
                    PackageManager packageManager = context.getPackageManager();
                    // Lists every installed package, not just launchable ones. Each entry's
                    // revised name also starts as its label.
                    List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
                    installedPackages.size();
                    for (PackageInfo info : installedPackages) {
                        PackageItemInfo applicationInfo = info.applicationInfo;
                        String packageName = info.packageName;
                        ((PermissionRequestPresenter) host).getClass();
                        String label = applicationInfo.loadLabel(packageManager).toString();
                        Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        if (drawable instanceof BitmapDrawable) {
                            ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
                        } else {
                            int intrinsicWidth = drawable.getIntrinsicWidth();
                            int intrinsicHeight = drawable.getIntrinsicHeight();
                            // If both intrinsic sizes are negative, nothing is written to the
                            // stream. The entry is still added, with a zero-length icon array.
                            if (intrinsicWidth >= 0 || intrinsicHeight >= 0) {
                                Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                                        Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                drawable.draw(canvas);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            }
                        }
                        byte[] iconBytes = stream.toByteArray();
                        AppListBean bean = new AppListBean();
                        bean.setAppName(label);
                        bean.setReviseName(label);
                        bean.setPackageName(packageName);
                        bean.setCustomInstalledApp(true);
                        bean.setDrawableByte(iconBytes);
                        list.add(bean);
                    }
                    emitter.onNext(list);
                    emitter.onComplete();
                    return;
                }
        }
    }

    @Override
    public String toString() {
        // For type 18, payload is read as the name and host as the version. Both must be String or
        // null, or the cast throws. Other types use Object's default.
        switch (type) {
            case 18:
                return androidx.activity.StringConcat.appendTwo(new StringBuilder("RomInfo{name=").append((String) this.payload)
                        .append(", version="), (String) host, "}");
            default:
                return super.toString();
        }
    }

    public void release(String safeKey) {
        WriteLock writeLock;
        // payload maps keys to WriteLocks, and host is a MultiCallback whose target deque pools
        // spare locks. The count changes under this object's monitor, so lock lookups and releases
        // are ordered with each other.
        synchronized (this) {
            Object lock = ((HashMap) this.payload).get(safeKey);
            // A key that has no lock fails here with the message "Argument must not be null".
            Preconditions.checkNotNull(lock, "Argument must not be null");
            writeLock = (WriteLock) lock;
            int interestedThreads = writeLock.interestedThreads;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + writeLock.interestedThreads);
            }
            // The count drops by one. For example, 2 becomes 1 and the lock stays in the map,
            // while 1 becomes 0 and the lock is removed and offered to the pool.
            if ((writeLock.interestedThreads = interestedThreads - 1) == 0) {
                WriteLock removed = (WriteLock) ((HashMap) this.payload).remove(safeKey);
                // WriteLock does not override equals, so this checks that the map held the same
                // object that was looked up.
                if (!removed.equals(writeLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + writeLock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                MultiCallback pool = (MultiCallback) this.host;
                // The pool is locked on its own deque and keeps at most 10 spare locks. Any lock
                // beyond that is dropped.
                synchronized ((ArrayDeque) pool.target) {
                    if (((ArrayDeque) pool.target).size() < 10) {
                        ((ArrayDeque) pool.target).offer(removed);
                    }
                }
            }
        }
        // The unlock happens after leaving the monitor, through the local reference, which stays
        // valid even if the lock was pooled. The calling thread must hold the lock, or
        // ReentrantLock.unlock throws IllegalMonitorStateException.
        writeLock.lock.unlock();
    }

    // Walks from the tail, dropping entries that have no values left.
    public Object removeLast() {
        // payload is the ring's head sentinel, and host maps keys to entries. When the ring is
        // empty, head.prev is head and null is returned at once.
        LinkedEntry head =
                (LinkedEntry) this.payload;
        LinkedEntry last = head.prev;
        while (true) {
            boolean equals = last.equals(head);
            Object value = null;
            if (equals) {
                return null;
            }
            ArrayList values = last.values;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            // Values are taken from the end of the entry's list. The first non-null value found is
            // returned, and the entry stays linked.
            if (size > 0) {
                ArrayList entryValues = last.values;
                size--;
                value = entryValues.remove(size);
            }
            if (value != null) {
                return value;
            }
            // For example, with head ⇄ A[x] ⇄ B[] ⇄ head, B is empty. B is unlinked, its key
            // leaves the map and is offered back to its pool, then A yields x.
            LinkedEntry previous = last.prev;
            previous.next = last.next;
            last.next.prev = previous;
            HashMap keyToEntry = (HashMap) this.host;
            Object key = last.key;
            keyToEntry.remove(key);
            ((Poolable) key).offer();
            // Unlinking does not clear the removed entry's own prev, so the walk can continue from
            // it to the previous entry.
            last = last.prev;
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable is rethrown without being declared.
     * The RuntimeException return type lets a caller write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The introduce dialog shown over the key editor, or null when none is open.
     */
    public IntroduceDialog currentDialog;

    /**
     * Closes the introduce dialog that is open over the key editor and forgets it.
     */
    public void dismissDialog() {
        // The field is cleared before dismissing, so it ends up null even when the dialog was not
        // showing or dismiss throws.
        IntroduceDialog dialog = currentDialog;
        currentDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A per-key lock handed out by the lock map that release works on; interestedThreads counts
     * the holders and waiters, and the lock leaves the map when it falls to zero.
     */
    public static final class WriteLock {
        /**
         * Each key gets its own reentrant lock, which callers hold between acquiring it and
         * release.
         */
        public final Lock lock = new ReentrantLock();
        /**
         * A plain int changed only inside release's synchronized block. Other code that changes it
         * must hold the same monitor.
         */
        public int interestedThreads;
    }

    /**
     * An entry of the grouped map that removeLast walks: the values stored under key, in a ring
     * linked through next and prev whose head is the payload.
     */
    public static final class LinkedEntry {
        public Object key;
        public ArrayList values;
        /**
         * A new entry points to itself both ways, forming a one-element ring. The head of an empty
         * ring looks like this, which is the case where removeLast returns null.
         */
        public LinkedEntry next = this;
        public LinkedEntry prev = this;
    }

    /**
     * A key of the grouped map that goes back to its pool once its entry is dropped.
     */
    public interface Poolable {
        /**
         * removeLast calls this after it has removed the key's entry from the map.
         */
        void offer();
    }
}
