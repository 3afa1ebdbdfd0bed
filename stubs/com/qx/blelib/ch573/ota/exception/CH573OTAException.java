// Stand-in for the maker's private BLE library (com.qx.blelib, not served): the error raised while
// reading or sending a CH57x OTA image.
package com.qx.blelib.ch573.ota.exception;

public class CH573OTAException extends Exception {
    public CH573OTAException(String message) {
        super(message);
    }
}
