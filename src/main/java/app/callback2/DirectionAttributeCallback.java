/*
 * Confirm and cancel handlers for the direction attribute screen's prompts, picked by mode. Mode 0
 * and any mode other than 1 confirm the same way: they save selectedIndex as
 * directionAtrributeFlag, post the change event and, if a device is connected, send the attribute
 * data. On cancel, mode 0 selects item 1 and those other modes select item 0. Mode 1 clears this
 * model's v31 setting on confirm, and both of its buttons then open the advanced dialog.
 */
package app.callback2;

import android.app.Dialog;
import android.os.Build;

import app.dialog.DialogActionCallback;
import app.dialog.PromptDialog;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ProjectionManager;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.setting.DirectionAttributeActivity;

public final class DirectionAttributeCallback implements DialogActionCallback {
    public final int mode;
    public final DirectionAttributeActivity activity;
    public final PromptDialog dialog;

    public DirectionAttributeCallback(DirectionAttributeActivity activity, PromptDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        Dialog dialog = this.dialog;
        DirectionAttributeActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.mmkv.encode("directionAtrributeFlag", activity.selectedIndex);
                DeviceUtils.postEvent("chanageDirectionAttribute");
                // A connection state of 0 skips the send, so the value is only stored and
                // announced by event.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 0) {
                    DirectionAttributeActivity.sendAttributeData(activity);
                }
                dialog.dismiss();
                break;
            case 1:
                ProjectionManager.getInstance().v31Mode = 0;
                // The model leaves the in-memory tagSet first, then the whole set is written back
                // under v31DevicesList so storage matches memory.
                MyApplication.tagSet.remove(Build.MODEL);
                MyApplication.instance.getClass();
                MyApplication.kv.encode("v31DevicesList", MyApplication.tagSet);
                int i = DirectionAttributeActivity.DEFAULT_VALUE;
                activity.showAdvancedDialog();
                dialog.dismiss();
                break;
            default:
                activity.mmkv.encode("directionAtrributeFlag", activity.selectedIndex);
                DeviceUtils.postEvent("chanageDirectionAttribute");
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 0) {
                    DirectionAttributeActivity.sendAttributeData(activity);
                }
                dialog.dismiss();
                break;
        }
    }

    @Override
    public final void onCancel() {
        Dialog dialog = this.dialog;
        DirectionAttributeActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The visible selection and selectedIndex are set to the same value together, so a
                // later confirm stores what is shown.
                DirectionAttributeActivity.selectItem(activity, 1);
                activity.selectedIndex = 1;
                dialog.dismiss();
                break;
            case 1:
                int i = DirectionAttributeActivity.DEFAULT_VALUE;
                activity.showAdvancedDialog();
                dialog.dismiss();
                break;
            default:
                DirectionAttributeActivity.selectItem(activity, 0);
                activity.selectedIndex = 0;
                dialog.dismiss();
                break;
        }
    }
}
