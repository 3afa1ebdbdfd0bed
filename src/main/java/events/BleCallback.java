/*
 * A ScanCallback that waits for the first BLE device whose name passes both checks. It then stops
 * its own scan and posts that device to the owning upgrade screen's handler. kind chooses which
 * activity target is cast to.
 */
package events;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Message;

import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

/**
 * The scan the 766 upgrade screens start after resetting the controller (202110): the first
 * device whose name is a 766 chip's stops the scan and goes to the screen's handler as 202107,
 * which opens the OTA link to it. kind 5 serves FirmwareUpgradeActivity766, 6
 * TestFirmwareUpgradeActivity766.
 */
public final class BleCallback extends ScanCallback {
    public final int kind;
    public final Object target;

    public BleCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        BluetoothDevice device = result.getDevice();
        String name = device.getName();
        // A device that fails either check is ignored, and the scan keeps running.
        if (!StringUtils.isValidName(name) || !DeviceUtils.isType766Name(name)) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth. In that case the scan is
        // not stopped, but the device is still posted.
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(this);
        }
        // Any kind other than 5 casts target to TestFirmwareUpgradeActivity766, and a target of
        // the wrong type throws ClassCastException.
        Handler handler = kind == 5 ? ((FirmwareUpgradeActivity766) target).handler
                : ((TestFirmwareUpgradeActivity766) target).handler;
        // Message.obtain takes a pooled message whose target is the handler and whose obj is the
        // device.
        Message message = Message.obtain(handler, 202107, device);
        handler.sendMessage(message);
    }
}
