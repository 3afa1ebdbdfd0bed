/*
 * Runs one of several delayed actions against a shared BleScanner, chosen by the integer action
 * fixed at construction. Action 0 disconnects the current GATT connection if there is one. Action
 * 1 reports an MTU timeout to the connect listener, action 2 only logs a timestamp, and action 3
 * stops the scan, then tells the scan handle. Action 4 and any other unlisted code disconnect and
 * report state -1 to the connect listener.
 */
package bluetooth.ble;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import app.dispatch3.ActionDispatcher2;
import app.dispatch3.CallbackDispatcher;

import java.text.SimpleDateFormat;
import java.util.Date;


public final class TimeoutTask implements Runnable {

    /**
     * Selects the branch in run, and any code outside 0 to 4 takes the default branch.
     */
    public final int action;

    public final BleScanner manager;

    public TimeoutTask(BleScanner bleScanner, int action) {
        this.action = action;
        this.manager = bleScanner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Scanner fields are read when the task runs, not when it is built, so it acts on
                // whichever connection is current at that moment.
                BluetoothGatt mBluetoothGatt = this.manager.gatt;
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.disconnect();
                    return;
                }
                return;
            case 1:
                CallbackDispatcher mtuCallback = this.manager.connectListener;
                if (mtuCallback != null) {
                    mtuCallback.onMtuSet("\u8bbe\u7f6eMTU \u7b49\u5f85\u56de\u8c03\u7ed3\u679c\u8d85\u65f6\uff01");
                }
                return;
            case 2:
                Log.w("BLEManager", "\u5e7f\u64ad\u5df2\u7ed3\u675f\uff1a" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                return;
            case 3:
                // The scan is stopped first, so it is already stopped when onScanTimeout is
                // called.
                this.manager.stopScan();
                ActionDispatcher2 scanHandle = this.manager.scanHandle;
                if (scanHandle != null) {
                    scanHandle.onScanTimeout();
                    return;
                }
                return;
            case 4:
                BluetoothGatt connectGatt = this.manager.gatt;
                // With no connection there is nothing to disconnect, so the listener is not told
                // either.
                if (connectGatt == null) {
                    Log.e("BLEManager", "connectOutTimeRunnable-->mBluetoothGatt == null");
                    return;
                }
                connectGatt.disconnect();
                CallbackDispatcher connectCallback = this.manager.connectListener;
                if (connectCallback != null) {
                    // The same state -1 goes to onBleStateChanged for both the connect and the
                    // default timeout branch, and only the message tells them apart.
                    connectCallback.onBleStateChanged(-1, "\u8fde\u63a5\u8d85\u65f6\uff01");
                }
                return;
            default:
                BluetoothGatt discoverGatt = this.manager.gatt;
                if (discoverGatt == null) {
                    Log.e("BLEManager", "serviceDiscoverOutTimeRunnable-->mBluetoothGatt == null");
                    return;
                }
                discoverGatt.disconnect();
                CallbackDispatcher discoverCallback = this.manager.connectListener;
                if (discoverCallback != null) {
                    discoverCallback.onBleStateChanged(-1, "\u53d1\u73b0\u670d\u52a1\u8d85\u65f6\uff01");
                }
                return;
        }
    }
}
