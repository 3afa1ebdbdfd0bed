/*
 * Holds only its dialog reference, set once at construction, and declares no methods of its own.
 */
package app.dispatch6;

import android.app.Dialog;

import app.gamepad.dialog.DialogCallback;

/**
 * The callback of the unassociated-preset tutorial dialog; it keeps the dialog it belongs to.
 */
public final class ConfirmCallback implements DialogCallback {
    public final Dialog dialog;

    public ConfirmCallback(Dialog dialog) {
        this.dialog = dialog;
    }
}
