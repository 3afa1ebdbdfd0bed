/*
 * Confirm handler for two prompts on the advanced settings screen, picked by mode. Mode 0 writes
 * fixed values into the MMKV store and posts the matching events. It also drops this device model
 * from the saved v31 device set and attaches the floating window if overlays are allowed and it is
 * not attached. Any other mode sends a CMD_11 Bluetooth command whose two payload values depend on
 * the device mode, then posts a product-info event. Both branches show loading, post a delayed
 * handler message and dismiss the dialog.
 */
package app.callback2;

import android.os.Build;
import android.os.Handler;
import android.util.Log;

import app.dialog.DialogActionCallback;
import app.dialog.PromptDialog;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ProjectionManager;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.view.MyFloatManager;
import com.qx.shootingplus.protocol.bean.ComBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.setting.AdvancedSettingsActivity;
import com.qx.shootingplusv5application.R;
import com.tencent.mmkv.MMKV;

import java.util.Set;

import messages.MessageEvent;
import bluetooth.BluetoothConstants;

public final class AdvancedSettingsCallback implements DialogActionCallback {
    public final int mode;
    public final AdvancedSettingsActivity activity;
    public final PromptDialog dialog;

    public AdvancedSettingsCallback(AdvancedSettingsActivity activity, PromptDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    private final void releaseState() {}

    private final void resetState() {}

    @Override
    public final void onConfirm() {
        switch (mode) {
            case 0:
                int waitRes = R.string.wait;
                AdvancedSettingsActivity activity = this.activity;
                activity.getString(waitRes);
                activity.showLoading();
                // show_adapter_info is set to 1, and the direction and gamepad flags are set to 0.
                // Each of the first two writes is followed by the posted event whose name matches
                // it.
                MMKV mmkv = MMKV.mmkvWithID("MyID", 2);
                mmkv.encode("show_adapter_info", 1);
                DeviceUtils.postEvent("showAdapterInfo");
                mmkv.encode("directionAtrributeFlag", 0);
                DeviceUtils.postEvent("chanageDirectionAttribute");
                mmkv.encode("gpModeFlag", 0);
                ProjectionManager.getInstance().v31Mode = 0;
                MyApplication.instance.getClass();
                Set v31Devices = MyApplication.tagSet;
                // The model is removed from the in-memory tagSet, then the whole set is re-encoded
                // under v31DevicesList so the stored list matches. A null or empty set, or one
                // without this model, skips both steps.
                if (v31Devices != null && !v31Devices.isEmpty() && v31Devices.contains(Build.MODEL)) {
                    v31Devices.remove(Build.MODEL);
                    MyApplication.kv.encode("v31DevicesList", MyApplication.tagSet);
                }
                // The float view is initialised, added, made visible and configured only when
                // overlays can be drawn and it is not already attached. This keeps addToWindow
                // from running on a view that is already attached. float_dialog_check is then
                // stored as true.
                if (DeviceUtils.canDrawOverlays(activity) && !MyFloatManager.getInstance(MyApplication.instance).isAttached) {
                    MyFloatManager.getInstance(MyApplication.instance).initFloatView();
                    MyFloatManager.getInstance(MyApplication.instance).addToWindow();
                    MyFloatManager.getInstance(MyApplication.instance).setVisibility(0);
                    MyFloatManager.getInstance(MyApplication.instance).setFloatWindowSetting(2);
                    MMKV.mmkvWithID("MyID", 2).encode("float_dialog_check", true);
                }
                Handler handler = activity.handler;
                // The activity's handler receives message 1 after 1500 ms, by which time the
                // dialog below has been dismissed.
                handler.sendEmptyMessageDelayed(1, 1500);
                dialog.dismiss();
                break;
            default:
                int waitRes2 = R.string.wait;
                AdvancedSettingsActivity activity2 = this.activity;
                activity2.getString(waitRes2);
                activity2.showLoading();
                // Device modes 0 and 3 each have their own payload pair from BluetoothConstants.
                // Every other mode, for example 1 or 2, uses the default pair. The command is
                // logged before it is sent.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 0) {
                    ComBean comBean = new ComBean(BleCommands.CMD_11, BluetoothConstants.zeroMode1, BluetoothConstants.zeroMode2);
                    Log.d("\u53d1\u9001\u6570\u636e", "sendNormalCmd:comBean-- " + comBean.toString());
                    MyBluetoothService.sendCommand(comBean);
                } else if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceMode() == 3) {
                    ComBean comBean2 = new ComBean(BleCommands.CMD_11, BluetoothConstants.threeMode1, BluetoothConstants.threeMode2);
                    Log.d("\u53d1\u9001\u6570\u636e", "sendNormalCmd:comBean-- " + comBean2.toString());
                    MyBluetoothService.sendCommand(comBean2);
                } else {
                    ComBean comBean3 = new ComBean(BleCommands.CMD_11, BluetoothConstants.defaultMode1, BluetoothConstants.defaultMode2);
                    Log.d("\u53d1\u9001\u6570\u636e", "sendNormalCmd:comBean-- " + comBean3.toString());
                    MyBluetoothService.sendCommand(comBean3);
                }
                DeviceUtils.postEvent(new MessageEvent("cmdGetDeviceProductInfo", null));
                Handler handler2 = activity2.handler;
                // This branch posts message 0 rather than the 1 used by mode 0, so the handler
                // gets a different message for each branch.
                handler2.sendEmptyMessageDelayed(0, 1500);
                dialog.dismiss();
                break;
        }
    }

    @Override
    public final void onCancel() {
        int i = this.mode;
    }
}
