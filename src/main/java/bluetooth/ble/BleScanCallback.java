/*
 * Receives the result of a BLE advertising start request and only logs it under the BLEManager
 * tag, changing no state. On failure it logs a message with the error code, then one more line for
 * each of five recognised AdvertiseCallback failure codes. On success it logs the settings in
 * effect and then a timestamped line.
 */
package bluetooth.ble;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class BleScanCallback extends AdvertiseCallback {

    /**
     * Scanner this callback was created for, set once in the constructor and not read in this
     * class.
     */
    public final BleScanner manager;

    public BleScanCallback(BleScanner bleScanner) {
        super();
        this.manager =bleScanner;
    }

    @Override
    public final void onStartFailure(int errorCode) {
        super.onStartFailure(errorCode);
        // The raw errorCode is part of the first log line, so codes outside the five handled ones
        // still appear in the log.
        String failString = "ble\u5e7f\u64ad\u6253\u5f00\u5931\u8d25\uff01errorCode = " + errorCode;
        Log.e("BLEManager", failString);
        // Codes are compared against the AdvertiseCallback constants, and a code matching none of
        // them gets no second line.
        if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR) {
            Log.e("BLEManager", "\u7531\u4e8e\u5185\u90e8\u9519\u8bef\u64cd\u4f5c\u5931\u8d25");
            failString+="\u7531\u4e8e\u5185\u90e8\u9519\u8bef\u64cd\u4f5c\u5931\u8d25";
        } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED) {
            Log.e("BLEManager", "\u6b63\u5728\u8fde\u63a5\u7684\uff0c\u65e0\u6cd5\u518d\u6b21\u8fde\u63a5");
            failString+="\u6b63\u5728\u8fde\u63a5\u7684\uff0c\u65e0\u6cd5\u518d\u6b21\u8fde\u63a5";
        } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE) {
            Log.e("BLEManager", "\u5e7f\u64ad\u5f00\u542f\u9519\u8bef\uff0c\u6570\u636e\u5927\u4e8e31\u5b57\u8282");
            failString+="\u5e7f\u64ad\u5f00\u542f\u9519\u8bef\uff0c\u6570\u636e\u5927\u4e8e31\u5b57\u8282";
        } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
            Log.e("BLEManager", "\u5728\u8fd9\u4e2a\u5e73\u53f0\u4e0a\u4e0d\u652f\u6301\u6b64\u529f\u80fd");
            failString+="\u5728\u8fd9\u4e2a\u5e73\u53f0\u4e0a\u4e0d\u652f\u6301\u6b64\u529f\u80fd";
        } else if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS) {
            Log.e("BLEManager", "\u5e7f\u64ad\u5e7f\u64ad\u6cc4\u9732");
            failString+="\u5e7f\u64ad\u5e7f\u64ad\u6cc4\u9732";
        }

    }

    @Override
    public final void onStartSuccess(AdvertiseSettings settingsInEffect) {
        super.onStartSuccess(settingsInEffect);
        // The settings may be null here, so the check guards the four getter calls and logs an
        // error instead.
        if (settingsInEffect != null) {
            Log.w("BLEManager", "ble\u5e7f\u64ad\u6253\u5f00\u6210\u529f\uff01\n \u5e7f\u64ad\u6a21\u5f0f = " + settingsInEffect.getMode()
                    + "\n,\u4fe1\u53f7\u5f3a\u5ea6 = " + settingsInEffect.getTxPowerLevel()
                    + "\n,\u5e7f\u64ad\u53ef\u5426\u8fde\u63a5 = " + settingsInEffect.isConnectable()
                    + "\n,\u5e7f\u64ad\u65f6\u95f4 = " + settingsInEffect.getTimeout() + "ms");
        } else {
            Log.e("BLEManager", "onStartSuccess()-->settingsInEffect == null");
        }
        // A new SimpleDateFormat is made on each call, and it formats to the second in the
        // device's default locale and time zone.
        Log.w("BLEManager", "\u5e7f\u64ad\u5df2\u5f00\u59cb\uff1a" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }
}
