/*
 * Holds one key's bytes as stored, with a plain getter and setter per byte and no packing logic.
 * Each coordinate is split across two bytes: value = (h & 0xFF) * 256 + (l & 0xFF). For example, x
 * 1080 is stored as l 0x38 (56) and h 0x04 (4).
 */
package com.qx.shootingplus.entities;

/**
 * One key of a key map as the controller stores it (10 bytes): its type, its key code and two
 * points (p1, p2; each x and y as low and high byte), plus the motor byte of the key.
 */
public class NormalKey {
    /**
     * Java bytes are signed, so a code of 200 reads back as -56; mask with & 0xFF to get 0 to 255.
     * The same holds for every byte field here.
     */
    private byte type;
    private byte code;
    private byte p1xl;
    private byte p1xh;
    private byte p1yl;
    private byte p1yh;
    private byte p2xl;
    private byte p2xh;
    private byte p2yl;
    private byte p2yh;
    private byte motorType;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getCode() {
        return code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public byte getP1xl() {
        return p1xl;
    }

    public void setP1xl(byte p1xl) {
        this.p1xl = p1xl;
    }

    public byte getP1xh() {
        return p1xh;
    }

    public void setP1xh(byte p1xh) {
        this.p1xh = p1xh;
    }

    public byte getP1yl() {
        return p1yl;
    }

    public void setP1yl(byte p1yl) {
        this.p1yl = p1yl;
    }

    public byte getP1yh() {
        return p1yh;
    }

    public void setP1yh(byte p1yh) {
        this.p1yh = p1yh;
    }

    public byte getP2xl() {
        return p2xl;
    }

    public void setP2xl(byte p2xl) {
        this.p2xl = p2xl;
    }

    public byte getP2xh() {
        return p2xh;
    }

    public void setP2xh(byte p2xh) {
        this.p2xh = p2xh;
    }

    public byte getP2yl() {
        return p2yl;
    }

    public void setP2yl(byte p2yl) {
        this.p2yl = p2yl;
    }

    public byte getP2yh() {
        return p2yh;
    }

    public void setP2yh(byte p2yh) {
        this.p2yh = p2yh;
    }

    public byte getMotorType() {
        return motorType;
    }

    public void setMotorType(byte motorType) {
        this.motorType = motorType;
    }
}
