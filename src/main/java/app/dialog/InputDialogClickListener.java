/*
 * Handles an input PromptDialog: mode 0 just closes it, and any other mode passes the edit field's
 * text to the owner as a PasswordCallback and then closes it.
 */
package app.dialog;

import android.view.View;

import com.qx.shootingplusv5application.databinding.DialogInputBinding;

public final class InputDialogClickListener implements View.OnClickListener {
    public final PromptDialog dialog;
    public final int mode;

    public InputDialogClickListener(PromptDialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                PromptDialog dialog2 = dialog;
                ((PasswordCallback) dialog2.owner).onInput(((DialogInputBinding) dialog2.binding).editText.getText().toString());
                dialog2.dismiss();
                return;
        }
    }
}
