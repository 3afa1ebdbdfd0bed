/*
 * Same two-mode button handling as ConfirmButtonListener, but for an ItemListener owner: mode 0
 * calls onCancel and dismisses, and other modes call onConfirm only when an owner is set and keep
 * the dialog open.
 */
package app.dialog;

import android.view.View;

public final class DialogButtonListener2 implements View.OnClickListener {
    public final PromptDialog dialog;
    public final int mode;

    public DialogButtonListener2(PromptDialog promptDialog, int i) {
        this.mode = i;
        this.dialog = promptDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PromptDialog promptDialog = this.dialog;
                ((ItemListener) promptDialog.owner).onCancel();
                promptDialog.dismiss();
                return;
            default:
                ItemListener itemListener = (ItemListener) this.dialog.owner;
                if (itemListener != null) {
                    itemListener.onConfirm();
                }
                return;
        }
    }
}
