/*
 * Runs one Bluetooth LE session. startScan starts the adapter's scanner with scanCallbackHelper
 * and arms scanTimeoutRunnable on handler. connect stops any scan and opens a GATT link to the
 * chosen device, and disconnectGatt closes a link. The scanning flag is shared with
 * ScanCallbackHelper, which clears it when a scan fails, and stopScan only asks the scanner to
 * stop while the flag is set. context, handler and the timeout runnables must be in place before
 * connect is called; connect stores the new gatt both here and on the BtBluetooth that asked for
 * it.
 */
package bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.example.bluetoothlibrary.broadcastreceiver.BluetoothBroadcastReceiver;

import app.bluetooth.BtBluetooth;
import app.dispatch3.ActionDispatcher2;
import app.dispatch3.CallbackDispatcher;
import app.video.BluetoothState;

import java.util.HashSet;

/**
 * The BLE side of BtBluetooth: scans, connects one target device over GATT (BleGattCallback
 * kind 0) and keeps the timeouts of each step on its handler. BleScannerHolder builds the one
 * instance.
 */
public final class BleScanner {
    /**
     * Both timeouts are in milliseconds, the unit Handler.postDelayed takes, so a scan or a
     * connect attempt gets ten seconds.
     */
    public static final long SCAN_TIMEOUT = 10000L;
    public static final long CONNECT_TIMEOUT = 10000L;

    public Context context;
    public BluetoothAdapter adapter;
    public BluetoothState systemCheck;
    public BluetoothBroadcastReceiver receiver;

    public BluetoothGatt gatt;
    /**
     * Last device seen: ScanCallbackHelper overwrites it with every scan result, and connect sets
     * it to the target.
     */
    public BluetoothDevice device;
    public BluetoothDevice targetDevice;
    public HashSet<BluetoothGatt> bluetoothGattSet;
    public Handler handler;
    public ScanCallbackHelper scanCallbackHelper;
    public Object scanListener;
    public ActionDispatcher2 scanHandle;
    /**
     * Set by startScan only once a scanner exists; stopScan and a failed scan clear it.
     */
    public boolean scanning;
    // told of connection state, MTU and data; its host is the BtBluetooth that connected
    public CallbackDispatcher connectListener;

    /**
     * These are posted on handler by reference, so removeCallbacks with the same object is what
     * cancels a pending timeout.
     */
    public Runnable scanTimeoutRunnable;
    public Runnable connectTimeoutRunnable;
    public Runnable discoverServicesTimeoutRunnable;
    public Runnable pendingRunnable;
    public Runnable mtuTimeoutRunnable;

    /**
     * listener is stored before the scanner check, so it replaces the previous one even when no
     * scan starts.
     */
    public void startScan(ActionDispatcher2 listener) {
        scanHandle = listener;
        // getBluetoothLeScanner() returns null while Bluetooth is off, so the method then returns
        // without scanning or arming the timeout.
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            Log.e("BLEManager", "startScan()-->bluetoothLeScanner == null");
            return;
        }
        scanning = true;
        scanner.startScan(scanCallbackHelper);
        // The timeout is armed only after the scan has started; stopScan removes it, so a scan
        // stopped early never reaches it.
        handler.postDelayed(scanTimeoutRunnable, SCAN_TIMEOUT);
    }

    public void stopScan() {
        // The timeout is removed first, so it cannot fire after a manual stop; with nothing
        // scanning, the call only clears the flag.
        handler.removeCallbacks(scanTimeoutRunnable);
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanning && scanner != null) {
            scanner.stopScan(scanCallbackHelper);
        }
        scanning = false;
    }

    /** Connects the target device; BleGattCallback removes the timeout on the first state change. */
    public void connect(BtBluetooth btBluetooth, BluetoothDevice target) {
        // A running scan and its timeout end before the link is opened.
        stopScan();
        connectListener = new CallbackDispatcher(0, btBluetooth);
        targetDevice = target;
        device = target;
        // autoConnect false makes a direct attempt, and TRANSPORT_LE forces the LE transport on
        // dual-mode devices; the callback is handed this scanner so it can reach its state and
        // timeouts.
        gatt = target.connectGatt(context, false, new BleGattCallback(0, this), BluetoothDevice.TRANSPORT_LE);
        btBluetooth.bluetoothGatt = gatt;
        handler.postDelayed(connectTimeoutRunnable, CONNECT_TIMEOUT);
    }

    /**
     * A null link is ignored. Otherwise the link is disconnected, then closed, then dropped from
     * bluetoothGattSet, and gatt is cleared only when it is this same link, so closing an older
     * link leaves the current one in place.
     */
    public void disconnectGatt(BluetoothGatt bluetoothGatt) {
        if (bluetoothGatt == null) {
            return;
        }
        bluetoothGatt.disconnect();
        bluetoothGatt.close();
        bluetoothGattSet.remove(bluetoothGatt);
        if (bluetoothGatt == gatt) {
            gatt = null;
        }
    }
}
