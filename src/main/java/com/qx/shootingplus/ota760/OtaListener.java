/*
 * Receives progress percentages, numeric error codes and final success from Ota760Manager.
 */
package com.qx.shootingplus.ota760;

public interface OtaListener {
    void onProgress(int progress);

    void onError(int errorCode);

    void onSuccess();
}
