/*
 * Receives the text a user typed into an input dialog.
 */
package app.dialog;

public interface PasswordCallback {
    void onInput(String string);
}
