/*
 * Click handler for a PromptDialog, with the codes reversed from CallbackClickListener: code 0
 * calls onOk on the dialog's owner as an OkCallback, skipping a null owner and leaving the dialog
 * open, while any other code just dismisses it.
 */
package app.dialog;

import android.view.View;

public final class CallbackDismissListener implements View.OnClickListener {

    public final int action;
    public final PromptDialog dialog;

    public CallbackDismissListener(PromptDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PromptDialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                OkCallback callback = (OkCallback) dialog.owner;
                if (callback != null) {
                    callback.onOk();
                }
                return;

            default:
                dialog.dismiss();
                return;
        }
    }
}
