/*
 * One packet of the upgrade stream as held in BleOtaTool.packets: buckId groups packets into
 * bucks, and the checkSum and length of packet 0 are packed into the finish frame.
 */
package com.qx.shootingplus.ota;

import java.io.Serializable;

public class PacData implements Serializable {
    private static final long serialVersionUID = 8587133745260666461L;

    private int pacSize;

    /**
     * Complete frame written over BLE; BleOtaTool overwrites bytes 2 and 3 with the packet index
     * and checks byte 1 for 23, which marks the last packet of a buck.
     */
    private byte[] data;

    /**
     * Must match the buck id that BleOtaTool passes to sendPackage, or the packet is skipped.
     */
    private int buckId;

    private int checkSum;   // 原始的校验值

    private int length; // 原始的数据长度


    public PacData() {
    }

    public PacData(int pacSize, byte[] data, int buckId, int checkSum, int length) {
        this.pacSize = pacSize;
        this.data = data;
        this.buckId = buckId;
        this.checkSum = checkSum;
        this.length = length;
    }

    public int getBuckId() {
        return buckId;
    }


    public int getCheckSum() {
        return checkSum;
    }


    public byte[] getData() {
        return data;
    }


    public int getLength() {
        return length;
    }

    public int getPacSize() {
        return pacSize;
    }


    public void setBuckId(int buckId) {
        this.buckId = buckId;
    }


    public void setCheckSum(int checkSum) {
        this.checkSum = checkSum;
    }


    public void setData(byte[] data) {
        this.data = data;
    }


    public void setLength(int length) {
        this.length = length;
    }

    public void setPacSize(int pacSize) {
        this.pacSize = pacSize;

    }

}
