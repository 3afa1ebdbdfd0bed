/*
 * One macro point as a plain value holder. The pause time is the only field that can change after
 * construction.
 */
package com.qx.shootingplus.protocol.bean;

/**
 * One point of a macro as the key map stores it: the macro's type and key code, the point's x and
 * y, how long it is pressed (pointMacroTime) and the pause after it (pointPauseTime, 255 on the
 * last point), its index in the macro, whether it belongs to a multi-usage key (and which usage),
 * and the macro's motor byte.
 */
public class NewMacroKey {
    /**
     * The byte fields are signed Java bytes, so values above 127 read back negative.
     */
    private byte type;
    private byte keyCode;
    /**
     * A coordinate of 200 stored here reads back as -56; mask with 0xFF to get the unsigned value.
     */
    private byte pointX;
    private byte pointY;
    private byte pointMacroTime;
    /**
     * The last-point marker 255 reads back as -1 from getPointPauseTime unless masked with 0xFF.
     */
    private byte pointPauseTime;
    private int index;
    private boolean isUsageMacroKey;
    private int usageIndex;
    private byte motorType;

    public NewMacroKey(byte type, byte keyCode, byte pointX, byte pointY, byte pointMacroTime,
                       byte pointPauseTime, int index, boolean isUsageMacroKey, int usageIndex, byte motorType) {
        this.type = type;
        this.keyCode = keyCode;
        this.pointX = pointX;
        this.pointY = pointY;
        this.pointMacroTime = pointMacroTime;
        this.pointPauseTime = pointPauseTime;
        this.index = index;
        this.isUsageMacroKey = isUsageMacroKey;
        this.usageIndex = usageIndex;
        this.motorType = motorType;
    }

    public byte getType() {
        return type;
    }

    public byte getKeyCode() {
        return keyCode;
    }

    public byte getPointX() {
        return pointX;
    }

    public byte getPointY() {
        return pointY;
    }

    public byte getPointMacroTime() {
        return pointMacroTime;
    }

    public byte getPointPauseTime() {
        return pointPauseTime;
    }

    /**
     * The only setter, so a point's pause can change after the point is built, for example when it
     * turns out to be the last one.
     */
    public void setPointPauseTime(byte pointPauseTime) {
        this.pointPauseTime = pointPauseTime;
    }

    public int getIndex() {
        return index;
    }

    public boolean isUsageMacroKey() {
        return isUsageMacroKey;
    }

    public int getUsageIndex() {
        return usageIndex;
    }

    public byte getMotorType() {
        return motorType;
    }
}
