/*
 * Used by the main screen for the permission request and the missing-permission text, for starting
 * the two connection services, and for one LE scan at a time. Each scan result is forwarded to a
 * BleCallback. A non-null scanCallback means a scan is running; startScan and stopScan both turn
 * on it. Three controller replies are handled here: device info, a firmware request and the
 * encryption answer.
 */
package com.qx.shootingplus.model;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.qx.shootingplus.protocol.service.CheckConnectModeService;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;

import app.dispatch2.BleCallback;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.log.Logger;

/**
 * The main screen's model: the permissions and services the device connection needs, the LE scan
 * for a controller, and the answers of the controller that the main screen hands on.
 */
public class MainModel {

    /**
     * Told of every device the scan finds; set through setScanResult before or while scanning.
     */
    public BleCallback scanResult;

    /**
     * The running scan's callback, kept so that stopScan stops the same scan.
     */
    public ScanCallback scanCallback;

    public MainModel() {

    }

    /**
     * Asks for the permissions the Bluetooth link needs: nearby devices from API 31 (results under
     * 202201), location before that (results under 4482679). Nothing is asked when all are granted.
     */
    public void checkInitPermission(MainActivity activity) {
        // API 31 brought the nearby-devices permissions (BLUETOOTH_SCAN and BLUETOOTH_CONNECT).
        // The two request codes differ so the activity can tell the results apart.
        if (Build.VERSION.SDK_INT >= 31) {
            DeviceUtils.requestBluetoothPermissions(activity, 202201);
        } else {
            DeviceUtils.requestLocationPermissions(activity, 4482679);
        }
    }

    /**
     * Names the permissions that are still missing, one per line, for the permission tip; an empty
     * text when none is missing. Type 0 is the start check of the main screen.
     */
    public String userUnauthorized(Context context, int type) {
        StringBuilder builder = new StringBuilder();
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any nonzero result
        // counts as missing.
        if (Build.VERSION.SDK_INT >= 31
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != 0
                || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != 0)) {
            builder.append(context.getString(R.string.nearby_devices_request_tip));
        }
        // Location is checked on every API level, so on API 31 and later both lines can appear.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != 0
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
            // The newline goes only between entries: both missing gives "<nearby tip>\n<location
            // text>", and only location missing gives just the location text.
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(context.getString(R.string.location_permissions_des));
        }
        return builder.toString();
    }

    /**
     * Starts the device service that holds the BLE link to the controller.
     */
    public void startBleService(Context context) {
        context.startService(new Intent(context, MyBluetoothService.class));
    }

    /**
     * Starts the service that looks for a controller paired as an input device and connects it.
     */
    public void startCheckConnectModeService(Context context) {
        context.startService(new Intent(context, CheckConnectModeService.class));
    }

    public void setScanResult(BleCallback callback) {
        scanResult = callback;
    }

    /**
     * Starts an LE scan whose results go to the callback set through setScanResult. Nothing starts
     * while Bluetooth is off or a scan is already running.
     */
    public void startScan(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A running scan makes a second call do nothing, so only one ScanCallback is ever
        // registered.
        if (adapter == null || !adapter.isEnabled() || scanCallback != null) {
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                // The field is read once into a local, so a setScanResult made from another thread
                // between the check and the call cannot leave it null.
                BleCallback callback = scanResult;
                // Results without a scan record are skipped; the callback always gets the raw
                // advertisement bytes.
                if (callback != null && result.getScanRecord() != null) {
                    callback.onResult(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
                }
            }
        };
        scanner.startScan(scanCallback);
    }

    public void stopScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        ScanCallback callback = scanCallback;
        // The field is cleared before the checks, so a later startScan is not blocked even when
        // Bluetooth went off meanwhile.
        scanCallback = null;
        if (callback == null || adapter == null || !adapter.isEnabled()) {
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            // The platform matches the scan to stop by the same callback object, which is why
            // startScan keeps it.
            scanner.stopScan(callback);
        }
    }

    /**
     * Called before the main screen sends the device-info query; the scan for a controller in
     * upgrade mode is no longer needed once a controller answers.
     */
    public void getDeviceProductInfo(MainActivity activity) {
        stopScan();
    }

    /**
     * The controller asked for its firmware (command 10): the firmware for the connected
     * controller is looked up on the backend.
     */
    public void requestFirmware(MainActivity activity) {
        activity.presenter2.uploadDeviceInfo();
    }

    /**
     * The controller's answer (command 39) to the encryption verification request. How the answer
     * is checked is not in the tree, so no check is made here: the frame is only logged.
     */
    public void encryptByteArraySuccess(byte[] data) {
        Logger.i("encryptByteArraySuccess: " + StringUtils.bytesToHex(data));
    }
}
