/*
 * Confirm and cancel hooks for a step-gating dialog.
 */
package app.gamepad.dialog;

/**
 * The confirm and cancel actions of a dialog that asks before a key or upgrade step goes on.
 */
public interface KeyDialogListener {
    void onAction();

    void onCancelAction();
}
