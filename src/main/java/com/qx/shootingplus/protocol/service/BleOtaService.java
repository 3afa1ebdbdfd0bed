/*
 * The whole upgrade session lives in public fields, which the two handler modes, the GATT callback
 * and the timeout task all read and change. The static helpers take the service as an argument. A
 * command that needs a reply goes through trySendToDevice, which arms one REPLY_TIMEOUT on
 * serviceHandler. Data packets go out without response and are paced by the write callbacks. Any
 * failure sends 67 to the client and calls release, which ends the session and drops GATT;
 * onDestroy releases too.
 */
package com.qx.shootingplus.protocol.service;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import app.ble.BleOtaHandler;
import app.bluetooth.BtBluetooth;
import app.dispatch3.DeviceUtils;
import app.dispatch3.OtaPacketizer;
import app.firmware.OtaChecksum;
import app.tutorial2.TaskRunnable;
import app.video.BluetoothState;
import bluetooth.BluetoothConstants;
import bluetooth.ble.BleScanner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The BLE firmware-upgrade service (0xBA protocol). Clients bind to it and talk through a
 * Messenger: BleOtaHandler mode 0 takes their requests (255 init Bluetooth, 254 log file, 251 parts
 * to upgrade, 1 scan, 17 stop scan, 49 connect, 50 stop), mode 1 runs the upgrade steps. Replies
 * and progress go back to the last client Messenger (65 status text, 66 success, 67 error, 68
 * progress). The link itself is BtBluetooth's BLE manager, whose BleGattCallback hands the
 * device's 0xAB replies to serviceHandler.
 */
public class BleOtaService extends Service {
    // 等待设备回复的时间
    public static final long REPLY_TIMEOUT = 5000L;
    /** The OTA link's state code; the reply-timeout task reads it before reporting. */
    public static int status;

    public final BleOtaHandler clientHandler = new BleOtaHandler(this, 0);
    public final BleOtaHandler serviceHandler = new BleOtaHandler(this, 1);
    /**
     * onBind returns this Messenger's binder, so every bound client's message lands in
     * clientHandler.
     */
    public final Messenger serviceMessenger = new Messenger(clientHandler);
    /**
     * One Runnable instance is reused, so removeCallbacks can cancel the armed timeout before a
     * new one is posted.
     */
    public final Runnable timeoutRunnable = new TaskRunnable(5, this);

    // the client Messenger every reply goes to
    public Messenger messenger;
    public BtBluetooth btBluetooth;
    public Object scanCallback;
    public boolean isFilterDevice;
    public boolean isdevelopMode;
    public BluetoothState outputFilePath;

    public int connMode;
    public int connFailCount;
    public int retryCount;
    public String service;
    public BluetoothDevice device;
    public String address;
    public OtaPacketizer mPacketizer;

    public boolean isConnected;
    public boolean running;
    public boolean isSending;
    public boolean mtuRequested;
    public int requestMtuSize;

    public int protocolVerCode;
    public int buckSize;
    /**
     * Starts at 20, the payload of the default 23-byte ATT MTU, until a larger MTU is agreed.
     */
    public int packetMaxLen = 20;
    public String getWorkMode;
    public String parmWorkMode;

    public boolean isUpdateOta;
    public boolean isUpdateNormal;
    public boolean isUpdateBeep;
    public boolean isUpdateComplete;
    public boolean isSendUpdateReq;
    public String updateOtaResultInfo;
    public String updateNormalResultInfo;

    // 0：OTA部分；2：提示音部分（checksum查询的是哪一部分）
    public int checkSumOTACount;
    public OtaChecksum flashCheckSumOTAInfo;
    public OtaChecksum flashCheckSumNormalInfo;
    public OtaChecksum flashCheckSumBeepInfo;
    public long checkSumOTAFromDev;
    public long checkSumBeepFromDev;

    public String curUpdateType;
    public String endUpdateType;
    public Map originalFileMap;
    public int dataIndex;
    public String updateStartTime;
    public String updateEndTime;

    @Override
    public IBinder onBind(Intent intent) {
        return serviceMessenger.getBinder();
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    /** Writes one line to the develop-mode log file, when one was set up (message 254). */
    public void log(String text) {
        Log.d("BleOtaService", text);
        // Outside develop mode, or when outputFilePath.host is not a File, the text goes only to
        // logcat.
        if (!isdevelopMode || outputFilePath == null || !(outputFilePath.host instanceof File)) {
            return;
        }
        // A new formatter is made on each call, so no SimpleDateFormat is shared between threads.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The file is opened in append mode and closed after each line. A write error is only
        // printed, and the upgrade goes on.
        try (FileWriter writer = new FileWriter((File) outputFilePath.host, true)) {
            writer.write(time + " " + text + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reportError(String text) {
        Log.e("BleOtaService", text);
        log(text);
    }

    /**
     * Ends the upgrade session: no reply is awaited any more, the client hears of a complete
     * upgrade (66) and the link to the device is dropped.
     */
    public void release() {
        // The pending timeout is removed first, so it cannot report after the session is over.
        serviceHandler.removeCallbacks(timeoutRunnable);
        isSending = false;
        // 66 is sent only while running, after a complete upgrade, and with a client present.
        // Because running is cleared below, a second release sends nothing.
        if (running && isUpdateComplete && messenger != null) {
            String result = "Normal：" + updateNormalResultInfo + ",OTA：" + updateOtaResultInfo;
            log("升级成功，" + result);
            DeviceUtils.sendMessage(messenger, 66, "升级成功, " + result);
        }
        running = false;
        BleScanner bleManager = btBluetooth == null ? null : btBluetooth.bleManager;
        // Without an open GATT there is nothing to disconnect, and only the flags are reset.
        if (bleManager != null && bleManager.gatt != null) {
            bleManager.disconnectGatt(bleManager.gatt);
        }
        isConnected = false;
    }

    public void stopScan() {
        if (btBluetooth != null && btBluetooth.bleManager != null) {
            btBluetooth.bleManager.stopScan();
        }
    }

    /** Starts a session on a connected device; the version query follows (274). */
    public static void setupConnection(BleOtaService service) {
        service.running = true;
        service.isSending = false;
        // dataIndex restarts at 0 for every new session.
        service.dataIndex = 0;
        service.log("开始升级");
    }

    /** connMode 1 is BLE, the only link this service upgrades over. */
    public static void connectDevice(BleOtaService service, int connMode, BluetoothDevice device) {
        // Any missing piece reports 67 to the client instead of trying to connect.
        if (device == null || service.btBluetooth == null || service.btBluetooth.bleManager == null) {
            DeviceUtils.sendMessage(service.messenger, 67, "设备连接失败");
            return;
        }
        service.address = device.getAddress();
        BtBluetooth btBluetooth = service.btBluetooth;
        // Each connect installs a new listener, so OTA link events always go to the current
        // service.
        btBluetooth.otaListener = new app.callbacks.CallbackDispatcher(0, service);
        btBluetooth.device = device;
        btBluetooth.serviceUUID = BluetoothConstants.SERVICE_UUID.toString();
        btBluetooth.writeUUID = BluetoothConstants.CHARACTER_UUID.toString();
        btBluetooth.readUUID = BluetoothConstants.OTA_769_UUID.toString();
        btBluetooth.isKnownUuid = true;
        btBluetooth.bleManager.connect(btBluetooth, device);
    }

    /** Connects again after a failed attempt (status 133). */
    public static void reconnect(BleOtaService service, BluetoothDevice device, String address) {
        BluetoothDevice target = device;
        // The address is used only when no device object is passed; if both are missing,
        // connectDevice reports the failure.
        if (target == null && address != null && service.btBluetooth != null && service.btBluetooth.bleManager != null
                && service.btBluetooth.bleManager.adapter != null) {
            target = service.btBluetooth.bleManager.adapter.getRemoteDevice(address);
        }
        connectDevice(service, service.connMode, target);
    }

    private static boolean write(BleOtaService service, byte[] data, int writeType) {
        BtBluetooth btBluetooth = service.btBluetooth;
        BluetoothGatt gatt = btBluetooth == null ? null : btBluetooth.bluetoothGatt;
        BluetoothGattCharacteristic characteristic = btBluetooth == null ? null : btBluetooth.writeCharacteristic;
        if (gatt == null || characteristic == null) {
            Log.e("BleOtaService", "writeData()-->bluetoothGatt or writeCharacteristic == null");
            return false;
        }
        // The write type and value are set on the shared characteristic just before the write; the
        // last values set are what go out.
        characteristic.setWriteType(writeType);
        characteristic.setValue(data);
        // The result says only whether the stack accepted the write, not whether the device got
        // it. The frame is logged either way.
        boolean started = gatt.writeCharacteristic(characteristic);
        service.log("发送数据：" + DeviceUtils.toHexString(data).toLowerCase());
        return started;
    }

    /** A command that the device answers; its reply must come within REPLY_TIMEOUT. */
    public static boolean trySendToDevice(BleOtaService service, byte[] data) {
        // isSending false means this session is waiting for a reply, not streaming packets.
        service.isSending = false;
        if (!write(service, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)) {
            return false;
        }
        service.serviceHandler.removeCallbacks(service.timeoutRunnable);
        // Remove-then-post restarts the 5-second clock for each command: a command sent at t = 0
        // with no reply fires timeoutRunnable at t = 5000 ms.
        service.serviceHandler.postDelayed(service.timeoutRunnable, REPLY_TIMEOUT);
        return true;
    }

    public static void sendToDevice(BleOtaService service, byte[] data) {
        // Unlike trySendToDevice, a write that the stack refuses here ends the whole session.
        if (!trySendToDevice(service, data)) {
            DeviceUtils.sendMessage(service.messenger, 67, "数据通讯异常");
            service.release();
        }
    }

    /** A data packet without reply: the write callback posts 273 for the next one. */
    public static void sendWithoutResponse(BleOtaService service, byte[] data) {
        // Set before the write, so the write callback already sees a data packet in flight; it is
        // reset if the write cannot start.
        service.isSending = true;
        if (!write(service, data, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)) {
            service.isSending = false;
            DeviceUtils.sendMessage(service.messenger, 67, "数据通讯异常");
            service.release();
        }
    }

    /** Asks for a payload of size bytes; BleGattCallback.onMtuChanged goes on with 257. */
    public static void requestMtu(BleOtaService service, int size) {
        BtBluetooth btBluetooth = service.btBluetooth;
        if (btBluetooth == null || btBluetooth.bluetoothGatt == null) {
            DeviceUtils.sendMessage(service.messenger, 67, "申请MTU失败");
            service.release();
            return;
        }
        // Both are remembered for the MTU callback, which continues the session.
        service.mtuRequested = true;
        service.requestMtuSize = size;
        // 3 bytes of every MTU are the ATT header
        btBluetooth.bluetoothGatt.requestMtu(size + 3);
    }

    /** type 0 is the OTA part, 1 Normal, 2 the prompt sound. */
    public static OtaChecksum getCheckSum(BleOtaService service, int type) {
        // The packetizer is built lazily from the service field and reused after that, so service
        // must be set before the first checksum request.
        if (service.mPacketizer == null) {
            service.mPacketizer = new OtaPacketizer(service.service);
        }
        return service.mPacketizer.getCheckSum(type);
    }

    /** updateType "00" is Normal, "01" OTA, "02" the prompt sound. */
    public static OtaChecksum getCheckSumByType(BleOtaService service, String updateType) {
        // The string codes and the int codes in getCheckSum are ordered differently: "00" maps to
        // 1 and "01" maps to 0. A stored checksum takes priority over the packetizer's, and any
        // other code gives null.
        if ("00".equals(updateType)) {
            return service.flashCheckSumNormalInfo != null ? service.flashCheckSumNormalInfo : getCheckSum(service, 1);
        }
        if ("01".equals(updateType)) {
            return service.flashCheckSumOTAInfo != null ? service.flashCheckSumOTAInfo : getCheckSum(service, 0);
        }
        if ("02".equals(updateType)) {
            return service.flashCheckSumBeepInfo != null ? service.flashCheckSumBeepInfo : getCheckSum(service, 2);
        }
        return null;
    }
}
