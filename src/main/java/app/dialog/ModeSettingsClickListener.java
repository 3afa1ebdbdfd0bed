/*
 * Handles the two buttons of the mode settings save prompt. The dialog's owner is a
 * DialogDismissListener whose target is the ModeSettingsActivity, and a null owner makes a click
 * do nothing.
 */
package app.dialog;

import android.view.View;

import app.dispatch6.DialogDismissListener;
import com.qx.shootingplus.ui.setting.ModeSettingsActivity;

public final class ModeSettingsClickListener implements View.OnClickListener {
    public final int type;
    public final PromptDialog dialog;

    public ModeSettingsClickListener(PromptDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {

            // Type 0 closes the save dialog and leaves the screen without marking any change.
            case 0:
                DialogDismissListener listener = (DialogDismissListener) dialog.owner;
                if (listener != null) {

                    ModeSettingsActivity targetActivity = (ModeSettingsActivity) listener.target;
                    targetActivity.saveDialog.dismiss();
                    targetActivity.finish();
                }

                break;

            // Any other type marks the settings as changed and shows the mode hint dialog, then
            // closes the save dialog but keeps the activity open.
            default:
                listener = (DialogDismissListener) dialog.owner;
                if (listener != null) {

                    ModeSettingsActivity targetActivity = (ModeSettingsActivity) listener.target;
                    targetActivity.hasChanged = true;
                    ModeSettingsActivity.showModeHintDialog(targetActivity);
                    targetActivity.saveDialog.dismiss();
                }

                break;
        }
    }

}
