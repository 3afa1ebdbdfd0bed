/*
 * Holds one shared static BluetoothState, built once at class load.
 */
package bluetooth.ble;

import app.video.BluetoothState;

public abstract class BleManagerHolder {

    public final static BluetoothState config = new BluetoothState(21,false);

}
