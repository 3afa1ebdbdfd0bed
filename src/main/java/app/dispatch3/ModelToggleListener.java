/*
 * Closes the manager's help dialog, then toggles the current data bean's model in the shared
 * application tag set. The action code chosen at construction decides whether the model is added
 * or removed.
 */
package app.dispatch3;

import com.qx.shootingplus.base.MyApplication;

import app.dialog.Presenter;

public final class ModelToggleListener implements Presenter {

    public final int action;
    public final ProjectionManager manager;

    public ModelToggleListener(ProjectionManager projectionManager, int i) {
        this.action = i;
        this.manager = projectionManager;
    }

    @Override
    public final void onAction() {
        ProjectionManager projectionManager = this.manager;
        projectionManager.helpDialogHolder.dismiss();
        // Code 0 removes the model; every other value adds it.
        switch (this.action) {
            case 0:
                MyApplication.tagSet.remove(projectionManager.dataBean.getModel());
                break;
            default:
                MyApplication.tagSet.add(projectionManager.dataBean.getModel());
                MyApplication.tagSet.toString();
                break;
        }
    }

    @Override
    public final void onCancel() {
    }
}
