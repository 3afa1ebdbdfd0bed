/*
 * Click listener that forwards every click to the wrapped OnClickCallback. The mode value is
 * stored, but both switch branches call the same listener, so every mode behaves the same.
 */
package app.gamepad.dialog;

import android.view.View;

import app.callbacks2.OnClickCallback;

/**
 * OnClickListener implementation
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final int mode;
    public final View.OnClickListener listener;

    public DelegatingClickListener(OnClickCallback callback, int i) {
        this.mode = i;
        this.listener = callback;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                listener.onClick(view);
                return;
            default:
                listener.onClick(view);
                return;
        }
    }
}
