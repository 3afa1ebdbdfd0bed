/*
 * Keeps nearly all state static, so other classes reach the live service, links, dialogs and
 * handler without a reference. instance is set in onCreate and cleared in onDestroy. onCreate
 * starts the receive and send queue threads and the check loop. Outgoing frames are queued by
 * sendCommand under sendLock, and incoming frames by handleReceiveData under receiveLock. All
 * writes end in the synchronized writeData, which targets the current device's GATT. A lost link
 * closes that GATT, resets the device info, broadcasts, and restarts the check loop; stop closes
 * every link.
 */
package com.qx.shootingplus.protocol.service;

import android.Manifest;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.os.Messenger;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import app.ble.DataListener;
import app.ble.ReceiveThread;
import app.gamepad.dialog.GpIndicatorDialog;
import app.gamepad.dialog.MessageHandler;
import app.tutorial2.TaskRunnable;
import bluetooth.BluetoothConstants;
import bluetooth.ble.BleGattCallback;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.gamepad.dialog.GpSetupDialog;
import com.qx.shootingplus.protocol.bean.ComBean;
import com.qx.shootingplus.protocol.bean.ReceiveData;

/**
 * The service that holds the GATT link to the controller: it connects the devices the checkers
 * hand it (BleGattCallback kind 1 does discovery, MTU and notifications), queues outgoing command
 * frames for the send thread and incoming frames for the receive thread (ReceiveThread 1 and 0),
 * and owns the overlay dialogs and the handler (MessageHandler kind 4) that opens and closes them.
 * GuardJobService also schedules it as a job, so it is a JobService.
 */
public class MyBluetoothService extends JobService {
    private static final String TAG = "MyBluetoothService";
    /**
     * The standard Client Characteristic Configuration descriptor, which enableNotification writes
     * so the device starts notifying.
     */
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * instance and manager are set together and cleared together.
     */
    public static MyBluetoothService instance;
    public static Context context;
    public static BluetoothAdapter bluetoothAdapter;

    /** GATT per device address, and the one being connected / in use. */
    public static final HashMap<String, BluetoothGatt> gattMap = new HashMap<>();
    public static BluetoothGatt connectingGatt;
    /**
     * Always the most recently opened GATT. linkGatt falls back to it when the current device has
     * no map entry.
     */
    public static BluetoothGatt bluetoothGatt;

    /** Candidates the checkers found, and the ones that showed none of the controller services. */
    public static ArrayList<BluetoothDevice> deviceList = new ArrayList<>();
    public static ArrayList<String> unmatchedAddresses = new ArrayList<>();
    public static ArrayList<String> errorAddressList = new ArrayList<>();
    public static boolean checkConnFlag;

    /** The service handler (kind 4). */
    public static MessageHandler handler;
    public static Messenger messenger;

    public static GpSetupDialog setupDialog;
    public static GpIndicatorDialog indicatorDialog;
    public static Dialog statusDialog;
    public static Dialog bluetoothDialog;
    public static long lastToastTime;

    /** Map being written to the controller in pieces (handler 202302/202303). */
    public static byte[] pendingData;

    /** Receives each frame the receive thread has parsed; the key-test and dead-band screens set it. */
    public static DataListener listener;

    public static MyBluetoothService manager;

    public final ReentrantLock sendLock = new ReentrantLock();
    public final ReentrantLock receiveLock = new ReentrantLock();
    /**
     * Both are ReceiveThread instances whose payload is a LinkedList: kind 1 drains outgoing
     * ComBeans and kind 0 drains received frames.
     */
    public ReceiveThread sendThread;
    public ReceiveThread receiveThread;
    /** The connection check loop (TaskRunnable 7), which asks the HID profile for controllers. */
    public Thread checkThread;
    public Thread thread;
    public int checkCount;
    public boolean isMe;
    public boolean isConnecting;
    public int sendCounter;
    public int receiveCounter;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        manager = this;
        context = this;
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        // The handler runs on the main looper, so dialogs can be opened from any thread; other
        // processes reach it through messenger.
        handler = new MessageHandler(this, Looper.getMainLooper(), 4);
        messenger = new Messenger(handler);
        receiveThread = new ReceiveThread(this, 0);
        sendThread = new ReceiveThread(this, 1);
        // The queue threads start before the check loop, so a link made by the loop already has
        // working queues.
        receiveThread.start();
        sendThread.start();
        startCheck();
    }

    /**
     * Starts the check loop, or keeps it going if it still runs (a link that dropped soon after it
     * was made: the loop, told to stop, may still sleep); it stops once a controller is connected.
     */
    public void startCheck() {
        checkConnFlag = true;
        // checkCount is reset to 3 on every call, even when a running loop is kept.
        checkCount = 3;
        // The isAlive check stops a second loop from starting. checkConnFlag, set above, keeps an
        // old loop that was told to stop running instead.
        if (checkThread != null && checkThread.isAlive()) {
            return;
        }
        checkThread = new Thread(new TaskRunnable(7, this));
        thread = checkThread;
        checkThread.start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it kills it.
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Returning false tells the job scheduler there is no work in progress, so the job ends at
        // once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public void onDestroy() {
        // Cleared first so the check loop ends. stop may reach handleDisconnected, whose posted
        // restart runs later on the main thread; by then instance is null and the loop stays off.
        checkConnFlag = false;
        stop();
        if (receiveThread != null) {
            receiveThread.interrupt();
        }
        if (sendThread != null) {
            sendThread.interrupt();
        }
        // Only this service's own references are cleared, so a newer service that has already
        // started keeps its own.
        if (instance == this) {
            instance = null;
            manager = null;
        }
        super.onDestroy();
    }

    /**
     * Opens a GATT link to the device and keeps it in gattMap by address. One link per device: while
     * its gatt is in gattMap (connecting or linked) no second client is opened; the paths that
     * reconnect remove it first.
     */
    public void connectDevice(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        synchronized (gattMap) {
            // An address already in the map returns at once; callers that need a fresh link go
            // through connect, which removes the entry first.
            if (gattMap.containsKey(device.getAddress())) {
                return;
            }
        }
        writeLog(";connectDevice-name:" + device.getName() + " mac:" + device.getAddress());
        isConnecting = true;
        // autoConnect false makes a direct attempt, and TRANSPORT_LE forces LE even on dual-mode
        // devices. Link events go to BleGattCallback kind 1.
        BluetoothGatt gatt = device.connectGatt(this, false, new BleGattCallback(1, this), BluetoothDevice.TRANSPORT_LE);
        // No GATT client means no map entry and no link in progress.
        if (gatt == null) {
            isConnecting = false;
            return;
        }
        synchronized (gattMap) {
            gattMap.put(device.getAddress(), gatt);
        }
        // Both point at the newest GATT; connecting another device later replaces them.
        connectingGatt = gatt;
        bluetoothGatt = gatt;
    }

    public void connect(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        BluetoothGatt gatt = gattMap.get(device.getAddress());
        if (gatt != null) {
            // Disconnect plus close releases the old client, and removing the entry lets
            // connectDevice open a new one.
            gatt.disconnect();
            gatt.close();
            synchronized (gattMap) {
                gattMap.remove(device.getAddress());
            }
        }
        connectDevice(device);
    }

    public static void reconnect(String address, String name) {
        writeLog(";reconnect-name:" + name + " mac:" + address);
        // checkBluetoothAddress rejects a malformed MAC before getRemoteDevice, which would throw
        // on one.
        if (instance == null || bluetoothAdapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return;
        }
        instance.connect(bluetoothAdapter.getRemoteDevice(address));
    }

    /** The current device's link was lost: its GATT is closed and the state cleared. */
    public void handleDisconnected() {
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        BluetoothDevice currDevice = deviceInfo.getCurrDevice();
        if (currDevice != null) {
            BluetoothGatt gatt;
            synchronized (gattMap) {
                // The entry is removed under the lock and closed outside it.
                gatt = gattMap.remove(currDevice.getAddress());
            }
            if (gatt != null) {
                gatt.close();
            }
        }
        // State 0 makes isBluetoothConnected return false from here on.
        deviceInfo.setConnectionState(0);
        deviceInfo.setCurrDevice(null);
        bluetoothGatt = null;
        connectingGatt = null;
        isConnecting = false;
        // Cleared so that no mismatch from the last link carries over into the next search.
        unmatchedAddresses.clear();
        broadcastUpdate(this, "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        // The state is posted to the main thread: the check loop starts after it, so that its
        // first check sees the link down and asks the HID profile again (unless the service ended).
        handler.post(() -> {
            if (instance == this) {
                startCheck();
            }
        });
    }

    /** Bluetooth went off: every link is closed. */
    public void stop() {
        synchronized (gattMap) {
            // Every link is disconnected and closed, not only the current device's.
            for (BluetoothGatt gatt : gattMap.values()) {
                gatt.disconnect();
                gatt.close();
            }
            gattMap.clear();
        }
        if (MyApplication.instance != null && MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice() != null) {
            // Runs only when a current device exists. The map is already empty, so this step just
            // resets the state, broadcasts and restarts the check loop.
            handleDisconnected();
        }
    }

    public static void broadcastUpdate(MyBluetoothService service, String action) {
        service.sendBroadcast(new Intent(action));
    }

    /** A characteristic was read or changed: its value goes out as ACTION_DATA_AVAILABLE. */
    public static void dispatchCharacteristic(MyBluetoothService service, BluetoothGattCharacteristic characteristic) {
        Intent intent = new Intent("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        byte[] value = characteristic.getValue();
        intent.putExtra("com.example.bluetooth.le.EXTRA_UUID", characteristic.getUuid().toString());
        // A null or empty value broadcasts only EXTRA_UUID.
        if (value != null && value.length > 0) {
            StringBuilder hex = new StringBuilder(value.length * 3);
            for (byte b : value) {
                // Each byte becomes two hex digits and a space: {0x0A, 0xFF} gives "0A FF ". A
                // negative byte is formatted as its unsigned value.
                hex.append(String.format("%02X ", b));
            }
            intent.putExtra("com.example.bluetooth.le.EXTRA_DATA", hex.toString());
            intent.putExtra("com.example.bluetooth.le.EXTRA_DATA_BYTE", value);
        }
        service.sendBroadcast(intent);
    }

    /**
     * Prefers the current device's map entry and falls back to the last opened GATT, so writes and
     * reads follow the linked controller.
     */
    private static BluetoothGatt linkGatt() {
        if (MyApplication.instance != null) {
            BluetoothDevice currDevice = MyApplication.instance.gameDeviceBean.getDeviceInfo().getCurrDevice();
            if (currDevice != null) {
                BluetoothGatt gatt = gattMap.get(currDevice.getAddress());
                if (gatt != null) {
                    return gatt;
                }
            }
        }
        return bluetoothGatt;
    }

    /**
     * Writes one frame to the characteristic at once; false when it is missing or refused. One
     * write at a time: the send queue's thread and direct writes share the characteristic, whose
     * value the write sends.
     */
    public static synchronized boolean writeData(byte[] value, UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGatt gatt = linkGatt();
        if (gatt == null || value == null) {
            return false;
        }
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(value);
        // No-response writes are not acknowledged by the device, so true only means the stack
        // accepted the frame. The type is set on every call because the characteristic object is
        // shared.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        boolean written = gatt.writeCharacteristic(characteristic);
        // sendCounter counts only the writes the stack accepted.
        if (written && instance != null) {
            instance.sendCounter++;
        }
        return written;
    }

    public static boolean writeCommand(byte[] value, UUID serviceUuid, UUID characteristicUuid) {
        return writeData(value, serviceUuid, characteristicUuid);
    }

    public static boolean write(byte[] value, UUID serviceUuid, UUID characteristicUuid) {
        return writeData(value, serviceUuid, characteristicUuid);
    }

    /** The 766 upgrade commands go to the OTA service. */
    public boolean write(byte[] value) {
        return writeData(value, BluetoothConstants.SERVICE_UUID, BluetoothConstants.CHARACTER_UUID);
    }

    public boolean writeBytes(byte[] value) {
        return write(value);
    }

    /** Queues a frame for the send thread, which writes the frames in order. */
    public static void sendCommand(ComBean comBean) {
        MyBluetoothService service = instance;
        // Without a running service or send thread, the frame is written at once, outside the
        // queue's order.
        if (service == null || service.sendThread == null) {
            writeData(comBean.getBleCmd(), comBean.getServiceUuid(), comBean.getCharacterUuid());
            return;
        }
        service.sendLock.lock();
        try {
            ((LinkedList<ComBean>) service.sendThread.payload).add(comBean);
        } finally {
            service.sendLock.unlock();
        }
    }

    public static void sendData(ComBean comBean) {
        sendCommand(comBean);
    }

    /** Queues a received frame for the receive thread. */
    public static void handleReceiveData(ReceiveData receiveData) {
        MyBluetoothService service = instance;
        // Frames that arrive while the service is not running are dropped.
        if (service == null || service.receiveThread == null) {
            return;
        }
        service.receiveLock.lock();
        try {
            ((LinkedList<ReceiveData>) service.receiveThread.payload).add(receiveData);
            service.receiveCounter++;
        } finally {
            service.receiveLock.unlock();
        }
    }

    public static void sendReceiveData(ReceiveData receiveData) {
        handleReceiveData(receiveData);
    }

    public static void receiveData(ReceiveData receiveData) {
        handleReceiveData(receiveData);
    }

    /**
     * Device-initiated frames (type 0x15) seen outside the main process: command 15 asks for the
     * key-map editor, which needs the overlay permission.
     */
    public static void processReceivedData(MyBluetoothService service, byte[] data) {
        // data[2] is taken as the command byte. Frames shorter than three bytes, other commands,
        // or a missing handler end here.
        if (data.length < 3 || data[2] != 15 || handler == null) {
            return;
        }
        if (Settings.canDrawOverlays(service)) {
            // 202301 opens the key-map editor; without the overlay permission, 2000016 is sent
            // instead.
            handler.sendEmptyMessage(202301);
        } else {
            handler.sendEmptyMessage(2000016);
        }
    }

    /** Runs once, when the map that readMap asked for has been read. */
    public static Runnable afterMapRead;

    /** Asks the controller for its key map, as the indicator dialog does (201859); then runs next. */
    public static void readMap(Runnable next) {
        // A second readMap before the reply replaces the first Runnable, so only the latest one
        // runs.
        afterMapRead = next;
        com.qx.shootingplus.bean.GameDeviceBean bean = MyApplication.instance.gameDeviceBean;
        if (bean.getDeviceInfo().isSupportLargeSaveMap()) {
            // The chunk size comes from the link: over BLE it is the MTU minus 6 (247 gives 241);
            // otherwise it is mtuSize minus 5 (64 gives 59).
            com.qx.shootingplus.protocol.service.manager.BleCommands.sendIndexedValue(0, bean.getDeviceInfo().isBLEConnection() ? bean.getMtuNumSize() - 6 : MyApplication.mtuSize - 5);
        } else {
            com.qx.shootingplus.protocol.service.manager.BleCommands.sendBytePair((byte) 0, (byte) 0);
        }
    }

    /** The whole map was read (code 0) or matched the stored one (code 1): the dialogs reload it. */
    public static void onMapDataReceived(int code, byte[] data) {
        if (code == 0 && data != null) {
            // The map is stored as a clone, so later changes to the caller's buffer cannot alter
            // it.
            MyApplication.instance.gameDeviceBean.setGpDatapro(data.clone());
            Runnable next = afterMapRead;
            // The callback is cleared before it is posted, so it runs once. It runs only for code
            // 0 with data, while the dialogs below are told for every code.
            afterMapRead = null;
            if (next != null && handler != null) {
                handler.post(next);
            }
        }
        if (setupDialog != null && GpSetupDialog.uiHandler != null) {
            GpSetupDialog.uiHandler.sendEmptyMessage(201803);
        }
        if (GpIndicatorDialog.handler != null) {
            GpIndicatorDialog.handler.sendEmptyMessage(201804);
        }
    }

    /** The last piece of pendingData went out: the setup dialog hears that the write succeeded. */
    public static void onSendFinished(MyBluetoothService service) {
        // Cleared so that no piece of the finished map is sent again.
        pendingData = null;
        if (GpSetupDialog.uiHandler != null) {
            GpSetupDialog.uiHandler.sendEmptyMessage(201801);
        }
    }

    public static boolean isBleConnected(MyBluetoothService service) {
        return MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection();
    }

    public static boolean isBluetoothConnected(Context context) {
        // Without the application instance, this reports not connected instead of throwing.
        return MyApplication.instance != null && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() == 1;
    }

    public static boolean isConnected(Context context) {
        return isBluetoothConnected(context);
    }

    public static boolean isBluetoothOn(Context context) {
        // The adapter is looked up on every call instead of using the cached bluetoothAdapter.
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return bluetoothManager != null && bluetoothManager.getAdapter() != null && bluetoothManager.getAdapter().isEnabled();
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static List<BluetoothGattService> getServices() {
        BluetoothGatt gatt = linkGatt();
        return gatt == null ? null : gatt.getServices();
    }

    public static boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        BluetoothGatt gatt = linkGatt();
        // A null characteristic gives false. The value itself arrives later, through the GATT
        // callback.
        return gatt != null && characteristic != null && gatt.readCharacteristic(characteristic);
    }

    /** Reads the manufacturer name; the reply sets the device's IC type. */
    public static boolean readState() {
        BluetoothGatt gatt = linkGatt();
        if (gatt == null) {
            return false;
        }
        BluetoothGattService service = gatt.getService(BluetoothConstants.DEVICE_INFO_UUID);
        if (service == null) {
            return false;
        }
        // A missing characteristic reaches readCharacteristic as null, which returns false.
        return readCharacteristic(service.getCharacteristic(BluetoothConstants.MANUFACTURER_NAME_UUID));
    }

    /** Turns on notifications of the characteristic and writes its client configuration. */
    public static boolean enableNotification(UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGatt gatt = linkGatt();
        if (gatt == null) {
            return false;
        }
        // From API 31 on, a missing BLUETOOTH_CONNECT permission returns false before any GATT
        // call. Without a context the check is skipped.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        BluetoothGattService service = gatt.getService(serviceUuid);
        if (service == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
        // setCharacteristicNotification only enables delivery on the phone's side; the descriptor
        // write below asks the device to send.
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            return gatt.writeDescriptor(descriptor);
        }
        // A characteristic without a client configuration descriptor still counts as enabled, with
        // delivery turned on only on the phone's side.
        return true;
    }

    public static void writeLog(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        writeLog(message);
    }

    public static void logMessage(String message) {
        writeLog(message);
    }
}
