/*
 * Pushes a tutorial list into a ProjectionStatusDialog, updating the adapter and the dialog's own
 * copy together.
 */
package app.dialog;

import app.callback.ListCallback;

import java.util.List;

public final class TutorialListCallback implements ListCallback {
    public final ProjectionStatusDialog dialog;

    public TutorialListCallback(ProjectionStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void setList(List list) {
        // An empty list keeps the current tutorials, and refresh does nothing.
        if (!list.isEmpty()) {
            ProjectionStatusDialog dialog = this.dialog;
            dialog.adapter.setNewInstance(list);

            dialog.tutorials.clear();
            dialog.tutorials.addAll(list);
        }
    }

    @Override
    public final void refresh() {
    }

}
