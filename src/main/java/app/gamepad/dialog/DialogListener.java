/*
 * Two lifecycle hooks called around a dialog's content view.
 */
package app.gamepad.dialog;

/**
 * Told when a dialog's content view is created and when it is destroyed.
 */
public interface DialogListener {
    void onCreateView();

    void onDestroyView();
}
