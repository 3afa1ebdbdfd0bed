/*
 * Dismiss callback that clears one dialog reference on a PresetMenuListener and then brings back
 * the setup dialog. Mode 0 clears renameDialog and any other mode clears shareDialog. Both then
 * reach a GpSetupDialog through the adapter's GamePadSetupPanel target and its appListData.
 */
package app.gamepad.dialog;

import android.content.DialogInterface;

import app.activity.GamePadSetupPanel;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;

public final class SetupDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;

    public final PresetMenuListener owner;

    public SetupDismissListener(PresetMenuListener owner, int Mode) {
        mode = Mode;
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PresetMenuListener listener = owner;
        switch (mode) {
            case 0:
                listener.renameDialog = null;

                if (listener.presetAdapter != null) {
                    app.callbacks.ListenerDispatcher container = ((GamePadSetupPanel) listener.presetAdapter.target).appListData;
                    if (container != null) {
                        GpSetupDialog activity = (GpSetupDialog) container.target;
                        // The setup dialog is shown again only when it is hidden and the code is
                        // not running in the main process. With no adapter or no appListData,
                        // nothing is shown.
                        if (!activity.isShowing() && !MyApplication.isMainProcess(MyApplication.instance)) activity.show();
                    }
                }
                break;
            default:
                listener.shareDialog = null;

                if (listener.presetAdapter != null) {
                    app.callbacks.ListenerDispatcher container = ((GamePadSetupPanel) listener.presetAdapter.target).appListData;
                    if (container != null) {
                        GpSetupDialog activity = (GpSetupDialog) container.target;
                        if (!activity.isShowing() && !MyApplication.isMainProcess(MyApplication.instance)) activity.show();
                    }
                }
        }
    }
}
