/*
 * Callback with one no-argument hook, fired by CallbackClickListener's non-dismiss button.
 */
package app.dialog;

public interface ActionCallback {
    void onAction();
}
