/*
 * Callback pair that a dialog's confirm and cancel buttons report to.
 */
package app.dialog;

public interface ItemListener {
    void onConfirm();

    void onCancel();
}
