/*
 * Immutable record of the projection manager, context and dialog type that showPresentationDialog
 * attaches to each new status dialog as its selectedItem.
 */
package app.dispatch3;

import android.content.Context;

public final class PresentationDialogCallback {
    public final ProjectionManager projection;
    public final Context context;
    public final int dialogType;

    public PresentationDialogCallback(ProjectionManager projection, Context context, int dialogType) {
        this.projection = projection;
        this.context = context;
        this.dialogType = dialogType;
    }

}
