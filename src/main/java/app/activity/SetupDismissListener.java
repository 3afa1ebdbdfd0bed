/*
 * When the share-preset popup is dismissed, clears the panel's reference to it. If the panel's
 * appListData holds a GpSetupDialog that is hidden, shows that dialog again, but only when the app
 * is not running in its main process.
 */
package app.activity;

import app.callbacks.ListenerDispatcher;

import android.widget.PopupWindow;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;

import app.dispatch3.DeviceUtils;

public final class SetupDismissListener implements PopupWindow.OnDismissListener {
    public final GamePadSetupPanel panel;

    public SetupDismissListener(GamePadSetupPanel parentActivity) {
        panel = parentActivity;
    }

    @Override
    public final void onDismiss() {
        GamePadSetupPanel selfRef = panel;
        selfRef.sharePresetDialog = null;

        int updateSector = DeviceUtils.currentMode;
        ListenerDispatcher listenerHost = selfRef.appListData;
        // With no listener host there is no setup dialog to restore, though the popup reference
        // has already been cleared.
        if (listenerHost == null) {
            return;
        }

        GpSetupDialog panelView = (GpSetupDialog) listenerHost.target;
        // The dialog reappears only when it is not already showing and MyApplication.isMainProcess
        // returns false.
        if (!panelView.isShowing()) {
            MyApplication appRef = MyApplication.instance;
            appRef.getClass();
            if (!MyApplication.isMainProcess(appRef)) {
                panelView.show();
            }
        }
    }
}
