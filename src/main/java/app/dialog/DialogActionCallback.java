/*
 * Redeclares ItemListener's confirm and cancel callbacks under a second interface name.
 */
package app.dialog;

public interface DialogActionCallback extends ItemListener {
    void onConfirm();

    void onCancel();
}
