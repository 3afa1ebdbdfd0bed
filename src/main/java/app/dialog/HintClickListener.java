/*
 * Routes a hint dialog's button press to the dialog's owner. Cancel dismisses the dialog first and
 * then notifies the owner; confirm only notifies, so the dialog stays open unless the owner closes
 * it. Owner types are checked in a fixed order, DialogActionCallback first, so an owner of several
 * types hears only the first match. An owner of none of these types gets nothing, and an
 * OkCallback hears only confirm.
 */
package app.dialog;

import android.view.View;

/**
 * Buttons of the hint dialog: action 0 is cancel, any other action is confirm. Both report to the
 * owner, by the callback type it has (DialogActionCallback or Presenter, with their confirm and
 * cancel, or OkCallback, whose one method is the confirm); cancel also closes the dialog.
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
        Object owner = this.dialog.owner;
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                if (owner instanceof DialogActionCallback) {
                    ((DialogActionCallback) owner).onCancel();
                } else if (owner instanceof Presenter) {
                    ((Presenter) owner).onCancel();
                }
                return;

            default:
                if (owner instanceof DialogActionCallback) {
                    ((DialogActionCallback) owner).onConfirm();
                } else if (owner instanceof Presenter) {
                    ((Presenter) owner).onAction();
                } else if (owner instanceof OkCallback) {
                    ((OkCallback) owner).onOk();
                }
                return;
        }
    }
}
