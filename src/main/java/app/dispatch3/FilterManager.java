/*
 * Holds the final step of device filtering, which only logs the devices left for connection
 * attempts.
 */
package app.dispatch3;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.ArrayList;

/**
 * The filter of the device list that MyBluetoothService connects: ProfileServiceListener leaves
 * out watches and bands (by the server's, the stored or the built-in model names) and hands the
 * devices that are left to filterDevices.
 */
public final class FilterManager {
    public static volatile FilterManager instance;

    /** Logs each device that passed the filter, the ones a connection will be tried with. */
    public static void filterDevices(ArrayList<BluetoothDevice> devices) {
        // Logs the count first, so an empty list still leaves one line.
        Log.d("FilterManager", "filterDevices: " + devices.size() + " device(s) left");
        for (BluetoothDevice device : devices) {
            // getName() can be null for devices without a known name and is then logged as null.
            Log.d("FilterManager", "device: " + device.getName() + " " + device.getAddress());
        }
    }
}
