/*
 * Pairs a flag string with received bytes, fixed at construction. The array is stored as given,
 * not copied, so a change made by the sender shows to every reader.
 */
package com.qx.shootingplus.bean.evnetbus;

/**
 * An event carrying bytes received from the controller under a flag, e.g. "receiveOtaBleData"
 * for the OTA screens.
 */
public class EventMessage {
    private String flag;
    private byte[] data;

    public EventMessage(String flag, byte[] data) {
        this.flag = flag;
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }

    public byte[] getData() {
        return data;
    }
}
