/*
 * Broadcast receiver whose behaviour is fixed by the kind passed at construction. Kind 0 sorts the
 * unlock, screen-off and screen-on actions into codes 0 to 2, and every resulting case returns.
 * Any other kind reacts to Bluetooth adapter state changes. When the adapter reports it is off, it
 * posts a disconnected update event and stops the running service.
 */
package app.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;

import app.dispatch3.DeviceUtils;

public final class StateReceiver extends BroadcastReceiver {
    /**
     * Chooses the branch in onReceive. 0 selects the screen actions; every other value selects
     * adapter state handling.
     */
    public final int kind;

    public StateReceiver(int i) {
        this.kind = i;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                String action = intent.getAction();
                // 65535 is the value when no action matches, which falls through to the default
                // case.
                char c = 65535;
                switch (action) {
                    case "android.intent.action.USER_PRESENT":
                        c = 0;
                        break;
                    case "android.intent.action.SCREEN_OFF":
                        c = 1;
                        break;
                    case "android.intent.action.SCREEN_ON":
                        c = 2;
                        break;
                    default:
                        break;
                }
                switch (c) {
                    case 0: {
                        return;
                    }
                    case 1: {
                        return;
                    }
                    case 2: {
                        return;
                    }
                    default:
                        return;
                }
            default:
                // The action is null-checked here before comparing, so an intent without an action
                // just returns.
                if (intent.getAction() != null && intent.getAction().equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
                    // A missing extra yields 0, which matches none of the handled states and
                    // simply returns.
                    int state = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 0);
                    // 10 is BluetoothAdapter.STATE_OFF. The event carries empty strings and false,
                    // and the service is stopped only if its static instance exists.
                    if (state == 10) {
                        DeviceUtils.postEvent(new UpdateConnectMsgBean("", "", false));
                        MyBluetoothService myBluetoothService = MyBluetoothService.instance;
                        if (myBluetoothService != null) {
                            myBluetoothService.stop();
                            return;
                        }
                        return;
                    } else if (state == 11) {
                        return;
                    } else if (state == 12) {
                        return;
                    } else if (state != 13) {
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
