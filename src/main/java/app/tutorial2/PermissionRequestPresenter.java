/*
 * Shows a ChoiceDialog on its view and passes the choice to ActionHandler kind 7. The Callback2
 * constructor stores the same object as both the inherited callback and view; the no-argument
 * constructor leaves both unset.
 */
package app.tutorial2;

import android.app.Activity;
import com.qx.shootingplus.model.UseOfficialPresetModel;

import app.base.Callback2;
import app.base.RequestHelper;
import app.callback2.ActionHandler;
import app.dialog.ChoiceDialog;

public final class PermissionRequestPresenter extends RequestHelper {
    public Object view;

    public PermissionRequestPresenter(Callback2 callback2) {
        setCallback(callback2);
        this.view = callback2;
    }

    public void showConfirmDialog(int n) {
        // view must be an Activity set through the Callback2 constructor, or this cast throws.
        final ChoiceDialog choiceDialog = new ChoiceDialog((Activity) this.view, n);
        // The handler is attached before show, so the option index n and the dialog reach it with
        // every choice.
        choiceDialog.callback = new ActionHandler(this, n, choiceDialog, 7);
        choiceDialog.show();
    }

    public PermissionRequestPresenter() {
    }

    /** The model that runs the preset downloads this presenter reports on. */
    public UseOfficialPresetModel model;
}
