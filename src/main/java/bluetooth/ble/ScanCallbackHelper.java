/*
 * Receives the results of the scan that BleScanner starts, with no filter. Every result replaces
 * the scanner's device, so that field holds whatever was reported last. A failure clears the
 * scanner's scanning flag, so a later stopScan skips the platform stop call.
 */
package bluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.util.Log;

/** The scan results of BleScanner: each device found is logged and kept as the scanner's device. */
public final class ScanCallbackHelper extends ScanCallback {

    public final BleScanner scanner;

    public ScanCallbackHelper(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        BluetoothDevice device = result.getDevice();
        Log.d("BLEManager", "扫描到设备：" + device.getName() + "  " + device.getAddress() + "  rssi = " + result.getRssi());
        scanner.device = device;
    }

    @Override
    public void onScanFailed(int errorCode) {
        Log.e("BLEManager", "扫描失败：errorCode = " + errorCode);
        scanner.scanning = false;
    }
}
