// Stand-in for the maker's private BLE library (com.qx.blelib, not served): the error its managers
// raise when they are used before init or with a bad address.
package com.qx.blelib.exception;

public class BLELibException extends Exception {
    public BLELibException(String message) {
        super(message);
    }
}
