/*
 * Callback pair for a dialog's action and cancel buttons.
 */
package app.dialog;

public interface Presenter {
    void onAction();

    void onCancel();
}
