package app.gamepad.dialog;

/**
 * Marks the merged callback classes that the gamepad setup dialogs report to.
 */
public interface GpDialogCallback {
}
