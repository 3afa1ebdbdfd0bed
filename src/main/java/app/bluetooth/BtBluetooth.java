/*
 * A holder of mutable public fields shared by the scan, connect and GATT code, with
 * checkPermission as its only method. Nothing here synchronizes the fields, and the handler is
 * bound to the main looper when the object is created. The permissions required depend on the SDK
 * level of the running device.
 */
package app.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.callbacks.CallbackDispatcher;
import app.classic.BtClassicManager;
import app.dispatch3.ActionDispatcher2;
import bluetooth.ble.BleScanner;

import java.util.ArrayList;

/**
 * The Bluetooth link of the firmware-upgrade service: classic (btManager) or BLE (bleManager),
 * the device found and connected, and, for BLE, the GATT service and the read (notify) and write
 * characteristics that BleGattCallback looks up by their UUIDs once services are discovered.
 */
public final class BtBluetooth {
    public Context context;
    public boolean isBle;
    public ArrayList<BluetoothDevice> devices;
    public Object scanCallback;
    public ActionDispatcher2 discoveryListener;
    public BtClassicManager btManager;
    public BleScanner bleManager;

    // told of the link's errors; its target is the BleOtaService
    public CallbackDispatcher otaListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BluetoothDevice device;
    public boolean isKnownUuid;
    public String serviceUUID;
    public String readUUID;
    public String writeUUID;
    public BluetoothGatt bluetoothGatt;
    public BluetoothGattService bluetoothGattService;
    public BluetoothGattCharacteristic readCharacteristic;
    public BluetoothGattCharacteristic writeCharacteristic;

    /** Scanning and connecting need the Bluetooth (Android 12+) or location permission. */
    public boolean checkPermission(Context context) {
        // From Android 12 (VERSION_CODES.S), scanning and connecting each need their own runtime
        // permission. Below that level, BLE scanning needs fine location instead.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        for (String permission : permissions) {
            // Stops at the first missing permission and logs its name, so only one is reported
            // even when several are missing. The method only checks; it never requests a
            // permission.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                Log.e("BTBluetooth", "checkPermission()-->缺少权限：" + permission);
                return false;
            }
        }
        return true;
    }
}
