/*
 * Holds one shared BluetoothState for the classic link, created once when the class loads.
 */
package app.classic;

import app.video.BluetoothState;

/** The system check of the classic link: its payload is the phone's Bluetooth adapter. */
public abstract class ClassicCheckHolder {

    public static final BluetoothState INSTANCE = new BluetoothState(21, false);
}
