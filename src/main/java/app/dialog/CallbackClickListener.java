/*
 * Click handler for a ChoiceDialog whose action code picks the behaviour: code 0 closes the
 * dialog, and any other code invokes the dialog's callback as an ActionCallback, skipping a null
 * callback and leaving the dialog open.
 */
package app.dialog;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {

    public final int action;
    public final ChoiceDialog dialog;

    public CallbackClickListener(ChoiceDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChoiceDialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;

            default:
                ActionCallback callback = (ActionCallback) dialog.callback;
                if (callback != null) {
                    callback.onAction();
                }
                return;
        }
    }
}
