/*
 * Confirm action for a ChoiceDialog. It calls DeviceUtils.openOverlaySettings with the activity
 * and 202323, then dismisses the dialog. The activity and dialog are fixed at construction, so one
 * listener serves one dialog.
 */
package app.tutorial2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ActionCallback;
import app.dialog.ChoiceDialog;
import app.dispatch3.DeviceUtils;

public final class DialogConfirmListener implements ActionCallback {

    public final int mode;
    public final Activity activity;
    public final ChoiceDialog dialog;

    public DialogConfirmListener(FragmentActivity activity, ChoiceDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        // Modes 0 to 3 and the default branch all run the same two steps, so the mode value does
        // not change the outcome.
        switch (mode) {
            case 0: {
                // The dialog is dismissed only after this call returns; an exception thrown here
                // would leave the dialog open.
                DeviceUtils.openOverlaySettings(activity, 202323);
                dialog.dismiss();
                break;
            }

            case 1: {
                DeviceUtils.openOverlaySettings(activity, 202323);
                dialog.dismiss();
                break;
            }

            case 2: {
                DeviceUtils.openOverlaySettings(activity, 202323);
                dialog.dismiss();
                break;
            }

            case 3: {
                DeviceUtils.openOverlaySettings(activity, 202323);
                dialog.dismiss();
                break;
            }

            default: {
                DeviceUtils.openOverlaySettings(activity, 202323);
                dialog.dismiss();
                break;
            }
        }
    }
}
