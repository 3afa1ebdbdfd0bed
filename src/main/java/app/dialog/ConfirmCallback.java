/*
 * Single confirm hook that DialogButtonListener calls on the dialog owner.
 */
package app.dialog;

public interface ConfirmCallback {
    void onConfirm();
}
