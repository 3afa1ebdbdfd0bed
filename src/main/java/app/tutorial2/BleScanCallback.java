/*
 * Chooses one Bluetooth LE scan result for a FirmwarePresenter. A result must pass two name checks
 * and carry enough advertising bytes. The first such result becomes the presenter's device and the
 * presenter's scan is stopped. Fields read from its record go into the application's shared device
 * info and the presenter's deviceParam. The constructor used fixes whether the record is trimmed
 * first, and the follow-up call is either queryDeviceInfo or queryDeviceConfig.
 */
package app.tutorial2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.qx.shootingplus.base.MyApplication;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import java.util.List;
import java.util.Locale;

/* ota 和 检查state 复用了 */
public final class BleScanCallback extends ScanCallback {
    // 0: 广播数据需先去掉头部再解析；1: 直接解析原始广播数据
    public final int mode;
    public final FirmwarePresenter owner;
    /**
     * Picks the follow-up: true calls queryDeviceInfo, false calls queryDeviceConfig; the
     * one-argument constructor always sets false.
     */
    public final boolean connectAfterScan;

    /**
     * Mode 0 reads its fields from the trimOtaHeader result, but the copy it logs is still taken
     * from the untrimmed record.
     */
    public BleScanCallback(FirmwarePresenter q, boolean b) {
        this.mode = 0;
        this.owner = q;
        this.connectAfterScan = b;
    }

    public BleScanCallback(FirmwarePresenter q) {
        this.mode = 1;
        this.owner = q;
        this.connectAfterScan = false;
    }

    /**
     * Batch results are ignored; a device is chosen only in onScanResult.
     */
    @Override
    public final void onBatchScanResults(List results) {
        super.onBatchScanResults(results);
        int temp = DeviceUtils.SCAN_MODE_ONLY_SCAN;

    }

    @Override
    public final void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        int temp = DeviceUtils.SCAN_MODE_ONLY_SCAN;

    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);

        try {
            int temp = DeviceUtils.SCAN_MODE_ONLY_SCAN;
            //  过滤、协议包体处理
            BluetoothDevice dev = result.getDevice();
            String nam = dev.getName();
            // A result that fails isValidName or isType769Name is passed over without stopping the
            // scan.
            if (!StringUtils.isValidName(nam)) {
                dev.getName();
            } else if (!DeviceUtils.isType769Name(dev.getName())) {
                dev.getName();
            } else {
                byte[] record = result.getScanRecord().getBytes();
                if (this.mode == 0) {
                    byte[] mb = DeviceUtils.trimOtaHeader(record);
                    // 21 is the minimum because indices up to 20 of the trimmed data are read
                    // below.
                    if (mb.length < 21) {
                        dev.getName();
                    } else {
                        // The first result past the filters becomes the owner's device and ends
                        // the owner's scan.
                        this.owner.device = dev;
                        this.owner.stopScan(this.owner.scanner);
                        // The logged copy is record[0] minus one bytes long, starting at index 2:
                        // a first byte of 0x1A gives 25 bytes, indices 2 to 26.
                        int copyLen = (record[0] & 255) - 1;
                        byte[] v = new byte[copyLen];
                        System.arraycopy(record, 2, v, 0, copyLen);
                        StringUtils.logBytes(v);
                        // Two bytes read as unsigned little-endian.
                        String vidMinor = String.valueOf((mb[12] & 255) << 8 | mb[11] & 255);
                        // Bytes 13 and 14 decode the same way: mb[13]=0x34 and mb[14]=0x12 give
                        // 0x1234, stored as the text 4660.
                        String pidMinor = String.valueOf((mb[14] & 255) << 8 | mb[13] & 255);
                        StringUtils.byteToHex(mb[15]);
                        StringUtils.byteToHex(mb[16]);
                        StringUtils.byteToHex(mb[17]);
                        StringUtils.byteToHex(mb[18]);
                        StringUtils.byteToHex(mb[19]);
                        StringUtils.byteToHex(mb[20]).trim().toUpperCase(Locale.ROOT);
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().setPidMinor(pidMinor);
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().setVidMinor(vidMinor);
                        // deviceParam joins the padHex text of bytes 8, 9 and 10, in that order.
                        this.owner.deviceParam = StringUtils.padHex(StringUtils.byteToHex(mb[8]))
                                + StringUtils.padHex(StringUtils.byteToHex(mb[9]))
                                + StringUtils.padHex(StringUtils.byteToHex(mb[10]));
                        if (this.connectAfterScan) {
                            this.owner.queryDeviceInfo();
                        } else {
                            this.owner.queryDeviceConfig();
                        }
                    }
                } else {
                    if (record.length < 21) {
                        dev.getName();
                    } else {
                        this.owner.device = dev;
                        this.owner.stopScan(this.owner.scanner);
                        int copyLen = (record[0] & 0xFF) - 1;
                        byte[] buffer = new byte[copyLen];
                        System.arraycopy(record, 2, buffer, 0, copyLen);
                        StringUtils.logBytes(buffer);
                        DeviceUtils.formatMacAddress(record);
                        // Mode 1 takes these values from DeviceUtils parsers over the raw record
                        // instead of from fixed offsets.
                        String productId = DeviceUtils.parseProductId(record);
                        String vendorId = DeviceUtils.parseVendorId(record);
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().setPidMinor(productId);
                        MyApplication.instance.gameDeviceBean.getDeviceInfo().setVidMinor(vendorId);
                        this.owner.deviceParam = StringUtils.padHex(StringUtils.byteToHex(record[8]))
                                + StringUtils.padHex(StringUtils.byteToHex(record[9]))
                                + StringUtils.padHex(StringUtils.byteToHex(record[10]));
                        if (this.connectAfterScan) {
                            this.owner.queryDeviceInfo();
                        } else {
                            this.owner.queryDeviceConfig();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while parsing is printed and swallowed, so onScanResult does not throw
            // to the scanner.
            e.printStackTrace();
        }

    }
}
