/*
 * Click handler for the unassociated-preset tutorial dialog. Mode 0 dismisses the dialog. Every
 * other mode only reads the dialog's callback, so a click in those modes has no visible effect.
 */
package app.gamepad.dialog;

import android.view.View;

public final class UnassociatedDialogClickListener implements View.OnClickListener {
    public final UnassociatedPresetTutorialDialog dialog;
    public final int actionType;

    public UnassociatedDialogClickListener(UnassociatedPresetTutorialDialog dialog, int i) {
        actionType = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                UnassociatedPresetTutorialDialog dialog = this.dialog;
                DialogCallback callback = dialog.callback;
                dialog.dismiss();
                return;
            }
            default: {
                DialogCallback callback = this.dialog.callback;
                return;
            }
        }
    }

}
