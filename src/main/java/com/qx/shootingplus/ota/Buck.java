/*
 * Serializable holder for one buck of firmware: its size, index, data bytes, checksum and data
 * length, with plain getters and setters.
 */
package com.qx.shootingplus.ota;

import java.io.Serializable;

public class Buck implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable while the fields stay the same.
     */
    private static final long serialVersionUID = -5592266995553505077L;

    private int buckSize;

    private int buckIndex;

    /**
     * getData returns this array itself and setData stores the reference it is given, so later
     * changes to the array show through this object.
     */
    private byte[] data;

    private int checkSum;    // buck的校验值

    private int length;     // buck数据的长度


    public Buck() {
    }

    public Buck(int buckSize, int buckIndex, byte[] data, int checkSum, int length) {
        this.buckSize = buckSize;
        this.buckIndex = buckIndex;
        this.data = data;
        this.checkSum = checkSum;
        this.length = length;

    }

    public int getBuckIndex() {
        return buckIndex;
    }


    public int getBuckSize() {
        return buckSize;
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

    public void setBuckIndex(int buckIndex) {
        this.buckIndex = buckIndex;
    }

    public void setBuckSize(int buckSize) {
        this.buckSize = buckSize;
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

}
