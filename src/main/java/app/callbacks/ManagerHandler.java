/*
 * Dispatches Handler messages by kind: kinds 0 and 1 send BleCommands.CMD_48 when a message with
 * code 0 arrives, kind 2 drops every message, and any other kind only defers to the base Handler.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qx.shootingplus.protocol.service.manager.BleCommands;

public final class ManagerHandler extends Handler {
    // selects which handler body runs
    public final int kind;

    public ManagerHandler(Looper looper, int i) {
        super(looper);
        kind = i;
    }

    /**
     * With no Looper given, the Handler binds to the current thread's Looper, so this constructor
     * must run on a thread that has one.
     */
    public ManagerHandler(int i) {
        kind = i;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 0:
                super.handleMessage(msg);


                // Only message code 0 triggers the send; any other code is passed to the base
                // handler and otherwise ignored.
                if (msg.what == 0x00) {

                    BleCommands.sendBytes(BleCommands.CMD_48);
                }
                return;

            case 1:
                super.handleMessage(msg);


                if (msg.what == 0x00) {

                    BleCommands.sendBytes(BleCommands.CMD_48);
                }
                return;

            case 2:
                // messages of this kind are ignored
                return;

            default:
                super.handleMessage(msg);
                return;
        }
    }

    private void processMessage(Message msg) {

    }
}
