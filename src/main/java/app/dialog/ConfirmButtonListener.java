/*
 * Handles the two buttons of a PromptDialog whose owner is a Presenter: mode 0 reports cancel and
 * closes the dialog, and any other mode reports the action and leaves it open.
 */
package app.dialog;

import android.view.View;

public final class ConfirmButtonListener implements View.OnClickListener {
    public final PromptDialog dialog;
    public final int mode;

    public ConfirmButtonListener(PromptDialog promptDialog, int i) {
        this.mode = i;
        this.dialog = promptDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PromptDialog promptDialog = this.dialog;
                ((Presenter) promptDialog.owner).onCancel();
                promptDialog.dismiss();
                return;
            default:
                Presenter presenter = (Presenter) this.dialog.owner;
                if (presenter != null) {
                    presenter.onAction();
                }
                return;
        }
    }
}
