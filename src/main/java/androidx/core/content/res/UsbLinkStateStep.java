/*
 * A one-shot Runnable built with the link state, the listener kind and the listener. run resolves
 * the USB service connection from the listener, then updates MainActivity's shared binder fields
 * and the application's device info according to state. Any kind other than 2 is read as the
 * CallbackDispatcher form, so kind must agree with the listener's class or the cast throws. States
 * 1 and 2 share the binder hand-over and the cleared BLE flag, and only state 1 also sends
 * CMD_MODE_3. Every state other than 1 or 2 takes the lost-link path.
 */
package androidx.core.content.res;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplus.protocol.service.manager.BleCommands;
import com.qx.shootingplus.ui.MainActivity;

import app.bytes.UsbServiceBinder;
import app.dispatch3.CallbackDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.UsbServiceConnection;
import app.dispatch6.DialogDismissListener;

/**
 * The app's own step that runs on the Bluetooth service's handler when the USB link reports its
 * state (ByteStreamListener.onComplete of the USB service's listener). Kind 2: the listener is
 * DialogDismissListener over MainDeviceController's connection; kind 3: CallbackDispatcher over
 * MainActivity's connection. State 1: a controller answers over the cable, so commands go to the
 * USB service from now on and its device info is asked for (the reply chain posts the connect
 * message); state 2: a controller in upgrade mode, which reports itself as an OTA device; state 0:
 * the cable link is gone.
 */
public final class UsbLinkStateStep implements Runnable {

    public final int state;
    public final int kind;
    public final Object listener;

    public UsbLinkStateStep(int state, int kind, Object listener) {
        this.state = state;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        UsbServiceConnection connection = kind == 2
                ? (UsbServiceConnection) ((DialogDismissListener) listener).target
                : (UsbServiceConnection) ((CallbackDispatcher) listener).host;
        UsbServiceBinder binder = connection.binder;
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        switch (state) {
            case 1:
                MainActivity.usbBinder = binder;
                MainActivity.sharedState = binder;
                // A false BLE flag marks the USB link as the active one; the lost-link branch
                // tests this flag later.
                deviceInfo.setBLEConnection(false);
                BleCommands.sendBytes(BleCommands.CMD_MODE_3);
                break;
            case 2:
                MainActivity.usbBinder = binder;
                MainActivity.sharedState = binder;
                deviceInfo.setBLEConnection(false);
                break;
            default:
                // Only a link that was the USB one is reported as lost.
                if (!deviceInfo.isBLEConnection()) {
                    // The flag is set back to true first, so a repeated lost report finds BLE
                    // already set and posts nothing more.
                    deviceInfo.setBLEConnection(true);
                    deviceInfo.setConnectionState(0);
                    DeviceUtils.postEvent(new UpdateConnectMsgBean(deviceInfo.getProjectName(), "0", false));
                }
                break;
        }
    }
}
