/*
 * Holds a raw byte array and a motor type byte as a plain serializable value, with no checks, so
 * either field may stay at its default.
 */
package com.qx.shootingplus.gamepad.entities;

import java.io.Serializable;

/**
 * 连发键盘按键数据类
 */

public class MacroKeyData implements Serializable {

    private static final long serialVersionUID = 7764711919582200638L;

    private byte[] byteData;
    private byte motorType;

    public MacroKeyData() {

    }

    /**
     * Keeps the caller's array itself, not a copy, so later writes to it show here.
     */
    public MacroKeyData(byte[] byteData, byte motorType) {
        this.byteData = byteData;
        this.motorType = motorType;
    }

    public byte[] getByteData() {
        return byteData;
    }

    public byte getMotorType() {
        return motorType;
    }

    public void setByteData(byte[] byteData) {
        this.byteData = byteData;
    }

    public void setMotorType(byte motorType) {
        this.motorType = motorType;
    }
}
