/*
 * Acts on the OK tap of a dialog: it reads the CallbackDispatcher's host as an
 * OtaFirmwareUpgradeActivity769, closes that screen's tips dialog, then passes the stored value to
 * the static onUpgradeClick.
 */
package app.task;

import app.dialog.OkCallback;
import app.dispatch3.CallbackDispatcher;

import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769;

/**
 * Carries a value from a CallbackDispatcher to the OK button of a dialog. Kind 9: the warning
 * shown before an OTA upgrade; OK closes it and goes on with the upgrade choice the value holds
 * (0 starts the firmware download, 1 closes the page) on the dispatcher's
 * OtaFirmwareUpgradeActivity769.
 */
public final class DispatcherTask implements OkCallback {

    public final int value;
    public final int kind;
    public final CallbackDispatcher dispatcher;

    public DispatcherTask(int value, int kind, CallbackDispatcher dispatcher) {
        this.value = value;
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public void onOk() {
        // Case 9 and default share one body, so every kind takes the OTA path. A host of any other
        // type makes the cast throw ClassCastException.
        switch (kind) {
            case 9:
            default:
                OtaFirmwareUpgradeActivity769 activity = (OtaFirmwareUpgradeActivity769) dispatcher.host;
                activity.tipsDialog.dismiss();
                OtaFirmwareUpgradeActivity769.onUpgradeClick(activity, value);
                break;
        }
    }
}
