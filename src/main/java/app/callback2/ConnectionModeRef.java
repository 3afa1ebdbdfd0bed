/*
 * Wraps a final reference to a ConnectionModeActivity so the activity can be handed on as a single
 * object.
 */
package app.callback2;

import com.qx.shootingplus.ui.setting.ConnectionModeActivity;

public final class ConnectionModeRef {
    public final ConnectionModeActivity activity;

    public ConnectionModeRef(ConnectionModeActivity activity) {
        this.activity = activity;
    }
}
