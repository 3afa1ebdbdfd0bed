/*
 * Runs a tips dialog's close action on the object it was built with. Every kind takes the same
 * path: target is cast to MainActivity, and its presenter's model stops the scan.
 */
package app.common;

import com.qx.shootingplus.ui.MainActivity;

import app.dialog.ViewListener;

/**
 * Close action of a tips dialog; kind selects what target is. Kind 25 is MainActivity's
 * reset-the-controller prompt, shown when the reconnect scan times out (message 1001).
 */
public final class MultiAction implements ViewListener {
    /**
     * Picks the action, though every value runs the same branch.
     */
    public final int kind;
    /**
     * Cast in onAction, so anything other than a MainActivity fails there.
     */
    public final Object target;

    public MultiAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            // The user declined the rescan: the scan that timed out is stopped.
            case 25:
            default:
                ((MainActivity) this.target).presenter2.model.stopScan();
                break;
        }
    }
}
