/*
 * Single no-argument callback that a dialog button triggers.
 */
package app.dialog;

public interface ViewListener {
    void onAction();
}
