/*
 * Forwards a click in a ProjectionStatusDialog to the projection held by the dialog's selected
 * PresentationDialogCallback. It calls confirmProjection with that callback's context and dialog
 * type. The mode fixed at construction decides only the boolean argument, and nothing happens
 * while no item is selected.
 */
package app.dialog;

import android.view.View;

import app.dispatch3.PresentationDialogCallback;

public final class DialogChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final ProjectionStatusDialog dialog;

    public DialogChoiceClickListener(ProjectionStatusDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 passes true only when the projection's state equals 2. Every other mode passes
        // false, so mode 1 with state 2 still passes false.
        switch (mode) {

            case 0:

                PresentationDialogCallback callback = dialog.selectedItem;
                if (callback != null) {
                    PresentationDialogCallback presentationCallback = callback;
                    presentationCallback.projection.confirmProjection(
                            presentationCallback.context, 
                            presentationCallback.dialogType, 
                            presentationCallback.projection.projectionState == 2, 
                            null
                    );
                }

                break;

            default:

                callback = dialog.selectedItem;
                if (callback != null) {
                    PresentationDialogCallback presentationCallback = callback;
                    presentationCallback.projection.confirmProjection(
                            presentationCallback.context, 
                            presentationCallback.dialogType, 
                            false, 
                            null
                    );
                }
        }
    }

}
