/*
 * Turns a USB link state code into a toast that names the code. The kind picks the message, and
 * every kind gets the same one.
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplusv5application.R;

/**
 * Runs a USB link state on the Bluetooth service's handler. Kind 1 is an error the USB link
 * reported (for example 4, a controller of another maker on the port): the user is told with a
 * toast that names the code.
 */
public final class StateRunnable implements Runnable {

    public final int state;
    public final int kind;

    public StateRunnable(int state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
            default:
                // Kind 1 and default share this body. For example, state 4 gives the
                // usb_error_pidvid text followed by ": 4".
                MyApplication.showToast(MyApplication.instance.getString(R.string.usb_error_pidvid) + ": " + state);
                break;
        }
    }
}
