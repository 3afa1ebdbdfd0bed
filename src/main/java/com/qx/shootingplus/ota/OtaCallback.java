/*
 * Receives from BleOtaTool the upgrade progress in percent, numeric error codes, device version
 * strings and completion.
 */
package com.qx.shootingplus.ota;

public interface OtaCallback {
    void onProgress(int currentProgress);


    void onError2(int errorType);

    void onDeviceInfo(String mapHardVersion, String mapSoftVersion, String mapVersion);

    void onSuccess();


}
