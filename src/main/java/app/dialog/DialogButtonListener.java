/*
 * Click handler for a PromptDialog whose owner is a ConfirmCallback: code 0 dismisses, and any
 * other code calls onConfirm on a non-null owner and keeps the dialog open.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final PromptDialog dialog;

    public DialogButtonListener(PromptDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PromptDialog owner = this.dialog;
        switch (this.action) {
            case 0:
                ((ConfirmCallback) owner.owner).getClass();
                owner.dismiss();
                return;

            default:
                ConfirmCallback callback = (ConfirmCallback) owner.owner;
                if (callback != null) {
                    callback.onConfirm();
                }
                return;
        }
    }
}
