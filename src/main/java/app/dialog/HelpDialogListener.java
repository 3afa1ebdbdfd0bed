/*
 * Click handler for HelpDialog: code 0 calls onDecline on the dialog's listener and then
 * dismisses, and any other code calls onAccept and leaves the dialog open; a null listener is
 * skipped in both cases.
 */
package app.dialog;

import android.view.View;

public final class HelpDialogListener implements View.OnClickListener {

    public final int action;
    public final HelpDialog dialog;

    public HelpDialogListener(HelpDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        HelpDialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                HelpActionListener cancelCallback = dialog.listener;
                if (cancelCallback != null) {
                    cancelCallback.onDecline();
                }
                dialog.dismiss();
                return;

            default:
                HelpActionListener submitCallback = dialog.listener;
                if (submitCallback != null) {
                    submitCallback.onAccept();
                }
                return;
        }
    }
}
