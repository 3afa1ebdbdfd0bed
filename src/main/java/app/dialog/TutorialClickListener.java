/*
 * Routes the three clicks of the tutorial tips ChoiceDialog to the dialog's listener fields. The
 * fields are read at click time, so they can be set after the listeners are attached.
 */
package app.dialog;

import android.view.View;

/**
 * Mode 0 closes and then calls cancelListener, mode 1 is the action button and any other mode is the link.
 */
public final class TutorialClickListener implements View.OnClickListener {
    public final ChoiceDialog dialog;
    public final int mode;

    public TutorialClickListener(ChoiceDialog choiceDialog, int i) {
        this.mode = i;
        this.dialog = choiceDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChoiceDialog choiceDialog = this.dialog;
                // The dialog is dismissed first, so cancelListener runs after it has closed.
                choiceDialog.dismiss();
                if (choiceDialog.cancelListener != null) {
                    choiceDialog.cancelListener.onAction();
                }
                return;
            case 1:
                // The action calls confirmListener; null does nothing.
                ViewListener viewListener = this.dialog.confirmListener;
                if (viewListener != null) {
                    viewListener.onAction();
                    return;
                }
                return;
            default:
                // The link expects callback to hold a DialogCallback; null does nothing, and any
                // other type fails the cast.
                DialogCallback dialogCallback = (DialogCallback) this.dialog.callback;
                if (dialogCallback != null) {
                    dialogCallback.onResult();
                    return;
                }
                return;
        }
    }
}
