/*
 * The instance that MyApplication.onCreate creates carries what the app knows about the connected
 * controller, for screens and the Bluetooth code alike. The packet layout fields are plain setters
 * with no checks between them. Whoever splits a key map sets dataNum, piaNum, yushu and the
 * header, macro and motor sizes together, and readers rely on them agreeing. deviceInfo is created
 * once and never replaced; the byte arrays and the key-code list stay null until they are set.
 */
package com.qx.shootingplus.bean;

import java.util.ArrayList;

/**
 * The state of the connected controller that the whole app shares: its DeviceInfos, the key map
 * it holds (gpDatapro) and the one saved to be sent (datapro), the Bluetooth LE MTU values, the
 * layout of a key map split into 15-byte packets (dataNum bytes, packets 0..piaNum, yushu bytes
 * in the last one, baseNum header bytes, macroBitNum macro bytes, motorBitNum motor bytes) and
 * the key codes the controller supports.
 */
public class GameDeviceBean {
    private final DeviceInfos deviceInfo = new DeviceInfos();
    private byte[] gpDatapro;
    /**
     * Written only by setSaveData; there is no setDatapro.
     */
    private byte[] datapro;
    /** The largest payload the app uses, whatever MTU the controller grants. */
    private int mtuNum = 200;
    /** Payload of a key-map packet: the granted MTU less 3, at most mtuNum; 20 until negotiated. */
    private int mtuNumSize = 20;
    /** Payload for OTA: the granted MTU less 3. */
    private int updateMtu = 20;
    /**
     * Example: dataNum 100 splits into 6 full 15-byte packets (90 bytes) plus yushu 10 in a
     * seventh, so piaNum is 6 and the packets run 0 to 6.
     */
    private int dataNum;
    private int piaNum;
    private int yushu;
    private int baseNum;
    private int macroBitNum;
    private int motorBitNum;
    private ArrayList<Integer> devSupKeyCodeList;

    public DeviceInfos getDeviceInfo() {
        return deviceInfo;
    }

    public byte[] getGpDatapro() {
        return gpDatapro;
    }

    public void setGpDatapro(byte[] gpDatapro) {
        // The array is kept by reference, so later writes into it change the key map this bean
        // reports.
        this.gpDatapro = gpDatapro;
    }

    public byte[] getDatapro() {
        return datapro;
    }

    public void setSaveData(byte[] datapro) {
        this.datapro = datapro;
    }

    public int getMtuNum() {
        return mtuNum;
    }

    public int getMtuNumSize() {
        return mtuNumSize;
    }

    /**
     * Stores the value as given; the less-3 rule and the cap are the caller's to apply. Example: a
     * granted MTU of 185 gives 182, while 247 gives 244, which is capped to 200.
     */
    public void setMtuNumSize(int mtuNumSize) {
        this.mtuNumSize = mtuNumSize;
    }

    public int getUpdateMtu() {
        return updateMtu;
    }

    /**
     * No cap applies to the OTA payload, so a granted MTU of 247 gives 244.
     */
    public void setUpdateMtu(int updateMtu) {
        this.updateMtu = updateMtu;
    }

    public int getDataNum() {
        return dataNum;
    }

    public void setDataNum(int dataNum) {
        this.dataNum = dataNum;
    }

    public int getPiaNum() {
        return piaNum;
    }

    public void setPiaNum(int piaNum) {
        this.piaNum = piaNum;
    }

    public int getYushu() {
        return yushu;
    }

    public void setYushu(int yushu) {
        this.yushu = yushu;
    }

    public int getBaseNum() {
        return baseNum;
    }

    public void setBaseNum(int baseNum) {
        this.baseNum = baseNum;
    }

    public int getMacroBitNum() {
        return macroBitNum;
    }

    public void setMacroBitNum(int macroBitNum) {
        this.macroBitNum = macroBitNum;
    }

    public int getMotorBitNum() {
        return motorBitNum;
    }

    public void setMotorBitNum(int motorBitNum) {
        this.motorBitNum = motorBitNum;
    }

    public ArrayList<Integer> getDevSupKeyCodeList() {
        return devSupKeyCodeList;
    }

    /**
     * The list is kept by reference, so later changes made by the caller show here.
     */
    public void setDevSupKeyCodeList(ArrayList<Integer> devSupKeyCodeList) {
        this.devSupKeyCodeList = devSupKeyCodeList;
    }
}
