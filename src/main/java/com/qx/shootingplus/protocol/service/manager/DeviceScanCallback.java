/*
 * Scan callback for AbnormalUpdateManager. On the first named device that passes isType769Name it
 * records the device, stops the scan and parses the advertisement bytes. It stores the MAC read
 * from the record and cancels the manager's 5-second timeout. Scan failures set isFind so that
 * later startScan calls return early.
 */
package com.qx.shootingplus.protocol.service.manager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;

import java.util.List;
import java.util.Locale;

public final class DeviceScanCallback extends ScanCallback {
    public final com.qx.shootingplus.protocol.service.manager.AbnormalUpdateManager manager;

    public DeviceScanCallback(com.qx.shootingplus.protocol.service.manager.AbnormalUpdateManager manager) {
        this.manager = manager;
    }

    /**
     * Batch results are not processed.
     */
    @Override
    public final void onBatchScanResults(List results) {
        super.onBatchScanResults(results);
        int level = DeviceUtils.debugLevel;
    }
    @Override
    public final void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        int level = DeviceUtils.debugLevel;
        manager.isFind = true;
    }
    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        com.qx.shootingplus.protocol.service.manager.AbnormalUpdateManager manager = this.manager;
        super.onScanResult(callbackType, result);
        try {
            BluetoothDevice device2 = result.getDevice();
            String name = device2.getName();
            if (!StringUtils.isNotEmpty(name)) {
                return;
            }
            if (!DeviceUtils.isType769Name(device2.getName())) {
                return;
            }
            manager.isFind = true;
            manager.oatDevice = device2;
            // stopScan clears isFind and mac, so after a match isFind is false again. mac must be
            // set after this call or it would be wiped.
            manager.stopScan();
            byte[] scanRecord = result.getScanRecord().getBytes();
            StringUtils.bytesToHex(scanRecord);
            int level = DeviceUtils.debugLevel;
            // Byte 0 is the length of the first advertisement structure, counting its type byte.
            // Copying from index 2 skips the length and type, so a first byte of 26 copies 25
            // bytes.
            int company_byte_len = (scanRecord[0] & 0xff) - 1;
            byte[] company_byte = new byte[company_byte_len];
            System.arraycopy(scanRecord, 2, company_byte, 0, company_byte_len);
            StringUtils.toHexString(company_byte);
            StringUtils.toHexString(company_byte);
            // Little-endian 16-bit values. Bytes 13=0x02 and 14=0x01 give 258. The high byte is
            // not masked, so values of 0x80 and above come out negative.
            String major = String.valueOf((scanRecord[14] << 8) | (scanRecord[13] & 0xff));// 主版本号
            String minor = String.valueOf((scanRecord[16] << 8) | (scanRecord[15] & 0xff));// 次版本号
            String flashMajor = String.valueOf((scanRecord[24] << 8) | (scanRecord[23] & 0xff));// 灯程序主版本号
            String flashMinor = String.valueOf((scanRecord[26] << 8) | (scanRecord[25] & 0xff));// 灯程序次版本号
            // The six MAC bytes are read from index 22 down to 17, so they are written in reverse
            // of their order in the record.
            String mac = com.qx.shootingplus.protocol.service.manager.AbnormalUpdateManager.byteToHex(scanRecord[22]) + ":" + com.qx.shootingplus.protocol.service.manager.AbnormalUpdateManager.byteToHex(scanRecord[21]) + ":" + com.qx.shootingplus.protocol.service.manager.AbnormalUpdateManager.byteToHex(scanRecord[20]) + ":" + com.qx.shootingplus.protocol.service.manager.AbnormalUpdateManager.byteToHex(scanRecord[19]) + ":" + com.qx.shootingplus.protocol.service.manager.AbnormalUpdateManager.byteToHex(scanRecord[18]) + ":" + com.qx.shootingplus.protocol.service.manager.AbnormalUpdateManager.byteToHex(scanRecord[17]);
            manager.mac = mac.trim().toUpperCase(Locale.ROOT);
            StringUtils.formatVersion(major, minor);
            StringUtils.formatVersion(major, minor);
            String esp32HardCodeFD = StringUtils.toCode(StringUtils.byteToHex(scanRecord[8]));
            String esp32SoftCodeFD = StringUtils.toCode(StringUtils.byteToHex(scanRecord[9]));
            String esp32MinorCodeFD = StringUtils.toCode(StringUtils.byteToHex(scanRecord[10]));
            // The timeout is cancelled only after parsing succeeds.
            manager.handler.removeCallbacks(manager.unFindRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
