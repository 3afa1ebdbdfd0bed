/*
 * Handles a cancelled direction attribute dialog, such as one closed with the back key, by
 * reverting the choice. Mode 0 selects item 1, and every other mode selects item 0. The activity's
 * selectedIndex is set to match before the dialog is dismissed.
 */
package app.callback2;

import android.content.DialogInterface;

import app.dialog.PromptDialog;
import com.qx.shootingplus.ui.setting.DirectionAttributeActivity;

public final class DirectionAttributeCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final DirectionAttributeActivity activity;
    public final PromptDialog dialog;

    public DirectionAttributeCancelListener(DirectionAttributeActivity activity, PromptDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                DirectionAttributeActivity activity = this.activity;
                // selectItem and selectedIndex get the same value in each branch, so the screen
                // and the stored index stay in step.
                DirectionAttributeActivity.selectItem(activity, 1);
                activity.selectedIndex = 1;
                dialog.dismiss();
                break;
            case 1:
                DirectionAttributeActivity activity2 = this.activity;
                DirectionAttributeActivity.selectItem(activity2, 0);
                activity2.selectedIndex = 0;
                dialog.dismiss();
                break;
            default:
                DirectionAttributeActivity activity3 = this.activity;
                DirectionAttributeActivity.selectItem(activity3, 0);
                activity3.selectedIndex = 0;
                dialog.dismiss();
                break;
        }
    }
}
