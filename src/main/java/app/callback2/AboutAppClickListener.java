/*
 * Handles taps on the about screen, with the behaviour picked by the mode given at construction.
 * Mode 0 counts taps in the activity's selectedIndex. When the count reaches seven, it opens a
 * centred dialog that cannot be cancelled, bound to the engine switch layout. Any other mode opens
 * a prompt dialog that shows KeyMapUtils.convertedDataText.
 */
package app.callback2;

import android.view.Gravity;
import android.view.View;

import app.callbacks.BackClickListener;
import app.callbacks.CallbackDispatcher;
import app.dialog.PromptDialog;
import app.dispatch4.ActionDispatcher;
import com.qx.shootingplus.ui.setting.AboutAppActivity;
import com.qx.shootingplusv5application.databinding.DialogSwitchToEngineBinding;

import app.collections.KeyMapUtils;

public final class AboutAppClickListener implements View.OnClickListener {
    public final int mode;
    public final AboutAppActivity activity;

    public AboutAppClickListener(AboutAppActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AboutAppActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Seven taps open the engine switch dialog
                if (++activity.selectedIndex >= 7) {
                    PromptDialog dialog = new PromptDialog(activity, 8);
                    dialog.gravity = Gravity.CENTER;
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setWidthRatio(0.8f);
                    ((DialogSwitchToEngineBinding) dialog.binding).sureButton.setOnClickListener(new BackClickListener(23, dialog));
                    dialog.owner = new ActionDispatcher(2, dialog);
                    dialog.show();
                    // Resetting to 0 means another seven taps are needed before the dialog opens
                    // again.
                    activity.selectedIndex = 0;
                    break;
                }
                break;
            default:
                int i = AboutAppActivity.DEFAULT_VALUE;
                activity.getClass();
                PromptDialog promptDialog = new PromptDialog(activity, "\u8f6c\u6362\u6570\u636e\u4fe1\u606f", KeyMapUtils.convertedDataText, false);
                promptDialog.owner = new CallbackDispatcher(1, promptDialog);
                promptDialog.show();
                break;
        }
    }
}
