/*
 * Scans over BLE for one device whose name passes DeviceUtils.isType769Name. The single enum
 * constant holds the scan state (isScanning, isFind, mac, oatDevice), and DeviceScanCallback
 * writes to it. init must run before startScan. startScan arms a 5-second timeout runnable, which
 * a match cancels. stopScan clears the state.
 */
package com.qx.shootingplus.protocol.service.manager;

import app.callbacks.DeferredTask;

import app.dispatch3.DeviceUtils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.os.Handler;
import android.os.Looper;

public enum AbnormalUpdateManager {
    INSTANCE;

    String TAG = "AbnormalUpdateManager";
    BluetoothAdapter mBluetoothAdapter;
    BluetoothLeScanner mBLEScanner;
    ScanListener mCallback;

    Handler handler = new Handler(Looper.getMainLooper());
    public boolean isAbnormal = false;

    /**
     * Must be called before startScan; otherwise mBluetoothAdapter is null and the isEnabled check
     * fails.
     */
    public void init() {
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
    }

    /**
     * 开始扫描
     */
    @SuppressLint("MissingPermission")
    public void startScan(ScanListener callback) {
        // When Bluetooth is off, this throws NullPointerException instead of starting a scan.
        if (!mBluetoothAdapter.isEnabled()) {
            int level = DeviceUtils.debugLevel;
            throw new NullPointerException();
        }
        // Does nothing while a scan is running or while isFind is set, which only onScanFailed
        // leaves true because a match runs stopScan.
        if (isScanning) {
            int level = DeviceUtils.debugLevel;
            return;
        } else if (isFind) {
            int level = DeviceUtils.debugLevel;
            return;
        }
        mBLEScanner = mBluetoothAdapter.getBluetoothLeScanner();
        scanCallback = new DeviceScanCallback(this);

            isFind = false;
            mac = "";
            isScanning = true;
            mBLEScanner.startScan(scanCallback);
        // Removing the runnable first keeps only one 5000 ms timeout pending when a scan restarts.
        handler.removeCallbacks(unFindRunnable);
        handler.postDelayed(unFindRunnable, 5000L);
        int level = DeviceUtils.debugLevel;
    }
    /**
     * 停止扫描
     */
    @SuppressLint("MissingPermission")
    public void stopScan() {
        // mBLEScanner is only set by startScan, so calling this before any scan does nothing.
        if (mBLEScanner != null) {
            int level = DeviceUtils.debugLevel;
            isFind = false;
            mBLEScanner.stopScan(scanCallback);
            isScanning = false;
            mac = "";
            handler.removeCallbacks(unFindRunnable);
        }
    }

    BluetoothDevice oatDevice;
    ScanCallback scanCallback;
    boolean isScanning;
    boolean isFind;

    public BluetoothDevice getOatDevice() {
        return oatDevice;
    }

    String mac = "";

    public String getMac() {
        return mac;
    }

    public boolean isAbnormal() {
        return isAbnormal;
    }

    /**
     * Masks to unsigned and pads to two digits: (byte) -1 gives "ff" and 10 gives "0a".
     */
    public static String byteToHex(byte num) {
        String hexStr = Integer.toHexString(num & 0xff);
        if (hexStr.length() < 2) {
            hexStr = "0" + hexStr;
        }
        return hexStr;
    }

    /**
     * True only when type is "1" and mn is "42"; a null type throws.
     */
    public static boolean isQ13Pro(String type, String mn) {
        if (type.equals("1") && mn.equals("42")) {
            return true;
        }
        return false;
    }

    public void onDestroy() {
    }

    /**
     * Field initializer; the deferred task gets the enum constant so it can act when the timeout
     * fires.
     */
    Runnable unFindRunnable = new DeferredTask(7, this);
}
