// Stand-in for the maker's private BLE library (com.qx.blelib, not served): which of the two CH57x
// image slots an OTA image is built for.
package com.qx.blelib.ch573.ota.entry;

public enum ImageType {
    A,
    B,
    UNKNOWN
}
