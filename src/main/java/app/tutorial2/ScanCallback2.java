/*
 * Serves MainDeviceController both as the callback for scan results and as the consumer of a
 * firmware reply. onResult tells two controller types apart by advertised name. A name accepted by
 * isType766Name stops the scan, remembers the device and calls connectOtaDevice. A name accepted
 * by isType769Name, with a long enough record, stops the scan and copies the address, product id
 * and vendor id parsed from the broadcast record into the current device info; it then caches the
 * OTA parameters and reports them through reportOtaDevice. accept stores a successful reply's
 * FWInfo as the device's host firmware info.
 */
package app.tutorial2;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.entities.OtaDevice;

import app.callback.OptionCallback;
import app.dispatch2.BleCallback;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import io.reactivex.functions.Consumer;

public final class ScanCallback2 implements BleCallback, Consumer {
    /**
     * Supplies the view check, stopScanning, connectOtaDevice and reportOtaDevice.
     */
    public final MainDeviceController presenter;

    public ScanCallback2(final MainDeviceController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object o) {
        final ResultMsg resultMsg = (ResultMsg) o;
        Log.d("MainPresenter-获取固件数据",
                "accept:" + resultMsg.toString());
        final int code = resultMsg.code;
        final MainDeviceController p = presenter;
        final OptionCallback view = p.view;
        // Only code 1000 with an attached view changes state; every other case returns without
        // effect.
        if (code == 1000) {
            if (view != null) {
                String url = ((FWInfo) resultMsg.data).getUrl();
                // The reply data must be a FWInfo; any other type makes the cast throw.
                MyApplication.instance.gameDeviceBean.getDeviceInfo()
                        .setHostFwInfo((FWInfo) resultMsg.data);
            }
        } else if (view != null) {
        }
    }

    @Override
    public void onResult(final BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        bluetoothDevice.getName();
        bluetoothDevice.getAddress();
        // A name that neither check accepts is ignored, and the scan keeps running.
        if (DeviceUtils.isType766Name(bluetoothDevice.getName())) {
            // The scan is stopped before the device is handled, so no further results arrive while
            // this device is processed.
            presenter.stopScanning();
            MyApplication.instance.bluetoothDevice = bluetoothDevice;
            final OtaDevice otaDevice = new OtaDevice(bluetoothDevice, rssi, scanRecord,
                    bluetoothDevice.getName());
            MainDeviceController.connectOtaDevice(presenter, bluetoothDevice);
        } else if (DeviceUtils.isType769Name(bluetoothDevice.getName())) {
            // A trimmed record under 24 bytes returns before the scan is stopped. For example, 20
            // bytes is skipped and scanning continues; 24 bytes goes on.
            final int length = DeviceUtils.trimOtaHeader(scanRecord).length;
            if (length < 24) {
                return;
            }
            StringUtils.toHexString(scanRecord);
            presenter.stopScanning();
            final OtaDevice otaDevice2 = new OtaDevice(bluetoothDevice, rssi, scanRecord,
                    bluetoothDevice.getName());
            // The same parsed address, pid and vid are written to both the normal and the OTA
            // fields, so code that reads either set sees this device.
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setmDeviceAddress(DeviceUtils.formatMacAddress(otaDevice2.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setDevicePid(DeviceUtils.parseProductId(otaDevice2.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setDeviceVid(DeviceUtils.parseVendorId(otaDevice2.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setCurrDevice(otaDevice2.getDevice());
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setmOtaDeviceAddress(DeviceUtils.formatMacAddress(otaDevice2.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setOtaDevicePid(DeviceUtils.parseProductId(otaDevice2.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setOtaDeviceVid(DeviceUtils.parseVendorId(otaDevice2.getBroadcastRecord()));
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .setmOtaCurrDevice(otaDevice2.getDevice());
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .getDeviceVid();
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .getDevicePid();
            MyApplication.instance.gameDeviceBean.getDeviceInfo()
                    .getmDeviceAddress();
            // MyApplication.cache keeps one buildOtaDeviceParams result. A second result is the
            // map that reportOtaDevice signs and sends.
            MyApplication.cache = DeviceUtils.buildOtaDeviceParams(otaDevice2);
            presenter.reportOtaDevice(DeviceUtils.buildOtaDeviceParams(otaDevice2), otaDevice2);
        }
    }
}
