/*
 * Runs one periodic job on the timer's background thread, chosen by kind. Kinds 0 and 1 add 1000
 * to upgradeProgress.tick of a 763 upgrade activity, and kinds 2 and 3 post a DeferredTask to a
 * CustomSeekBarAddSub's subTextView or addTextView. Any other kind refreshes a MyFloatManager and,
 * on each run, either hides its floating view or posts a DeferredTask. Anything that touches a
 * view is posted to it rather than done on the timer thread.
 */
package app.callbacks2;

import android.view.View;

import app.callbacks.DeferredTask;
import app.callbacks.ListenerDispatcher;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.view.MyFloatManager;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;

import app.dispatch6.DialogDismissListener;

import java.util.TimerTask;

public final class TimerCallbackTask extends TimerTask {

    public final int kind;
    public final Object target;

    public TimerCallbackTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((FirmwareUpgradeActivity763) target).upgradeProgress.tick = (int) (((FirmwareUpgradeActivity763) target).upgradeProgress.tick + 1000L);
                return;
            case 1:
                ((TestFirmwareUpgradeActivity763) target).upgradeProgress.tick = (int) (((TestFirmwareUpgradeActivity763) target).upgradeProgress.tick + 1000L);
                return;
            case 2:
                ((CustomSeekBarAddSub) ((ListenerDispatcher) target).target).subTextView.post(new DeferredTask(18, this));
                return;
            case 3:
                ((CustomSeekBarAddSub) ((DialogDismissListener) target).target).addTextView.post(new DeferredTask(19, this));
                return;
            default:
                // Nothing happens while paused; otherwise update() runs on every tick before the
                // visibility checks.
                if (!((MyFloatManager) target).paused) {
                    ((MyFloatManager) target).update();
                    // Hide the floating view while the bluetooth dialog is shown
                    if (MyBluetoothService.bluetoothDialog != null && MyBluetoothService.bluetoothDialog.isShowing()) {
                        // Always hides the floating view in this branch, so displayMode is not
                        // checked while the dialog is shown; the view changes on the main thread.
                        ((MyFloatManager) target).post(() -> MyFloatManager.getFloatView(MyApplication.instance).setVisibility(View.GONE));
                        return;
                    } else if (((MyFloatManager) target).floatMode == 2) {
                        ((MyFloatManager) target).post(new DeferredTask(29, target));
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }
}
