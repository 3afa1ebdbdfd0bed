/*
 * Builds the single shared BleScanner at class load and wires its fields before anything else can
 * reach the instance. These include a handler, a scan callback helper, a GATT callback, and
 * TimeoutTask runnables for scan, connect, service discovery, pending and MTU timeouts, each bound
 * to this same instance.
 */
package bluetooth.ble;

import app.callbacks.ManagerHandler;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class BleScannerHolder {

    public static final BleScanner instance = new BleScanner();

    static {
        // The scanner starts with no GATT connection and no device.
        instance.gatt = null;
        instance.device = null;
        new ArrayList();
        instance.bluetoothGattSet = new HashSet();
        instance.handler = new ManagerHandler(4);
        instance.scanCallbackHelper = new ScanCallbackHelper(instance);
        // Action codes follow TimeoutTask.run: 3 stops the scan, 4 handles connect and 5 handles
        // discovery.
        instance.scanTimeoutRunnable = new TimeoutTask( instance,3);
        instance.scanListener=new BleGattCallback(0,instance);
        instance.connectTimeoutRunnable = new TimeoutTask(instance,4);
        instance.discoverServicesTimeoutRunnable = new TimeoutTask(instance,5);
        instance.pendingRunnable = new TimeoutTask(instance,0);
        instance.mtuTimeoutRunnable = new TimeoutTask(instance,1);
        new TimeoutTask(instance,2);

    }

}
