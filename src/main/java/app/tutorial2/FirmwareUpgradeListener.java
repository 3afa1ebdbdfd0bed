/*
 * Reports found firmware with its device, or a dismissal such as a scan timeout.
 */
package app.tutorial2;

import android.bluetooth.BluetoothDevice;

import com.qx.shootingplus.entities.FWInfo;

public interface FirmwareUpgradeListener {
    void onFirmwareFound(FWInfo firmWareinfo, BluetoothDevice device);
    void onDismiss();
}
