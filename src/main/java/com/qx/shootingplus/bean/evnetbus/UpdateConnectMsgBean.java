/*
 * Immutable connect or disconnect event; the constructor turns the mode text into an int once, so
 * readers always get a number.
 */
package com.qx.shootingplus.bean.evnetbus;

import android.text.TextUtils;

/**
 * Posted when the controller connects or disconnects: bleName is the controller's name and
 * bleMode the link it came over ("0" Bluetooth LE, "1" classic Bluetooth; empty on a disconnect,
 * read as 0).
 */
public class UpdateConnectMsgBean {
    private String bleName;
    private int bleMode;
    private boolean isConnect;

    public UpdateConnectMsgBean(String bleName, String bleMode, boolean isConnect) {
        this.bleName = bleName;
        // Null or empty text gives 0. Any other text must be a decimal number, e.g. "1" gives 1,
        // or Integer.parseInt throws NumberFormatException.
        this.bleMode = TextUtils.isEmpty(bleMode) ? 0 : Integer.parseInt(bleMode);
        this.isConnect = isConnect;
    }

    public String getBleName() {
        return bleName;
    }

    public int getBleMode() {
        return bleMode;
    }

    public boolean isConnect() {
        return isConnect;
    }
}
