/*
 * Closes the owning screen when a dialog is dismissed, with kind choosing which of eight
 * firmware-upgrade activity classes target is cast to before finish() is called. Any other kind
 * treats target as a GpSetupDialog and tidies up after its save-as-preset dialog. Kind and target
 * must be passed as a matching pair: a wrong pairing is not caught when the listener is built and
 * only fails with ClassCastException at dismissal.
 */
package app.callbacks2;

import android.content.DialogInterface;

import app.dispatch3.StringUtils;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity769;

public final class DismissListener implements DialogInterface.OnDismissListener {

    /**
     * Values 0 to 7 map to activity classes in onDismiss; every other value, negative ones
     * included, takes the GpSetupDialog branch.
     */
    public final int kind;

    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        switch (kind) {
            case 0:
                ((FirmwareUpgradeActivity766) target).finish();
                return;
            case 1:
                ((FirmwareUpgradeActivity769) target).finish();
                return;
            case 2:
                ((OtaFirmwareUpgradeActivity766) target).finish();
                return;
            case 3:
                ((OtaFirmwareUpgradeActivity767) target).finish();
                return;
            case 4:
                ((OtaFirmwareUpgradeActivity769) target).finish();
                return;
            case 5:
                ((OtaFirmwareUpgradeNewActivity769) target).finish();
                return;
            case 6:
                ((TestFirmwareUpgradeActivity) target).finish();
                return;
            case 7:
                ((TestFirmwareUpgradeActivity769) target).finish();
                return;
            default:
                // Hides the soft keyboard tied to saveAsPresetRadio first, then drops the
                // save-as-preset dialog reference.
                StringUtils.hideKeyboard(((GpSetupDialog) target).saveAsPresetRadio, ((GpSetupDialog) target).context);
                ((GpSetupDialog) target).saveAsPresetDialog = null;
                // A dismissal that happens during a drag only resets the flag. Otherwise the
                // GpSetupDialog is shown again when it is hidden and the app is not in its main
                // process, and left as it is in every other case.
                if (((GpSetupDialog) target).isDragging) {
                    ((GpSetupDialog) target).isDragging = false;
                    return;
                } else if (!((GpSetupDialog) target).isShowing() && !MyApplication.isMainProcess(MyApplication.instance)) {
                    ((GpSetupDialog) target).show();
                    return;
                } else {
                    return;
                }
        }
    }
}
