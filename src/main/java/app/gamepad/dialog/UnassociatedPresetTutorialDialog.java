/*
 * Dialog that lists tutorials through TutorialByTypeAdapter and receives its data through the
 * ListCallback methods.
 */
package app.gamepad.dialog;

import android.content.Context;

import com.qx.shootingplus.adapter.TutorialByTypeAdapter;
import com.qx.shootingplusv5application.R;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseDialog;
import app.callback.ListCallback;

public final class UnassociatedPresetTutorialDialog extends BaseDialog implements ListCallback {
    public TutorialByTypeAdapter adapter;
    public ArrayList items;
    public DialogCallback callback;

    public UnassociatedPresetTutorialDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_unassociated_with_preset_tutorial_layout;
    }

    @Override
    public final void setList(List list) {
        // items is replaced with a copy of the contents of list, while the adapter is given list
        // itself. Both items and adapter must be set before this is called, or clear or
        // setNewInstance throws.
        ArrayList items = this.items;
        items.clear();
        items.addAll(list);
        adapter.setNewInstance(list);
    }

    /**
     * refresh has no effect for this dialog.
     */
    @Override
    public final void refresh() {
    }

}
