/*
 * Click handler pairing a PromptDialog's two buttons with its owner as a DialogActionCallback:
 * code 0 reports cancel and then dismisses, and any other code reports confirm to a non-null owner
 * and leaves the dialog open.
 */
package app.dialog;

import android.view.View;

public final class CallbackPairListener implements View.OnClickListener {

    public final int action;
    public final PromptDialog dialog;

    public CallbackPairListener(PromptDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PromptDialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                ((DialogActionCallback) dialog.owner).onCancel();
                // Dismissal comes after onCancel, so the owner is notified while the dialog is
                // still showing.
                dialog.dismiss();
                return;

            default:
                DialogActionCallback callback = (DialogActionCallback) dialog.owner;
                if (callback != null) {
                    callback.onConfirm();
                }
                return;
        }
    }
}
