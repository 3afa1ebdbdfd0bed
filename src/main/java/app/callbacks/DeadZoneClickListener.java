/*
 * Click listener that stores a fixed position when it is built; its click handler and both private
 * helpers have empty bodies, so a click changes nothing.
 */
package app.callbacks;

import android.view.View;

public final class DeadZoneClickListener implements View.OnClickListener {

    public final int position;

    public DeadZoneClickListener(int pos) {
        this.position = pos;
    }

    @Override
    public final void onClick(View v) {
    }

    private final void onClickStart(View v) {
    }

    private final void onClickEnd(View v) {
    }
}
