package app.dialog;

import android.view.View;

/**
 * Buttons of the hint dialog: action 0 is cancel, any other action is confirm. Both report to the
 * owner's DialogActionCallback; cancel also closes the dialog.
 */
public final class HintClickListener implements View.OnClickListener {

    public final int action;
    public final PromptDialog dialog;

    public HintClickListener(PromptDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogActionCallback callback = (DialogActionCallback) this.dialog.owner;
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
                return;

            default:
                if (callback != null) {
                    callback.onConfirm();
                }
                return;
        }
    }
}
