/*
 * Carries one event from Ota760Manager into its handleMessage. The flag string chooses the branch,
 * and up to two ints carry that branch's arguments: the packet index and sector id for package
 * events, or the payload size for setPayloadOK. Any int that a constructor does not set stays 0.
 */
package com.qx.shootingplus.ota760;

import java.io.Serializable;

/**
 * 事件消息类。
 */
public class BleOta760Tool$EventMsg implements Serializable {
    private static final long serialVersionUID = 2558889700350759888L;

    private String flag;

    /**
     * Packet index for package events, or payload size for setPayloadOK.
     */
    private int intValues1;

    private int intValues2;

    /**
     * Manager the event belongs to; every constructor requires it.
     */
    final Ota760Manager outer;

    public BleOta760Tool$EventMsg(Ota760Manager ota760Manager) {this.outer = ota760Manager;}

    public BleOta760Tool$EventMsg(Ota760Manager ota760Manager, String string) {
        this.outer = ota760Manager;
        flag = string;
    }

    public BleOta760Tool$EventMsg(Ota760Manager ota760Manager, String string, int i) {
        this.outer = ota760Manager;
        flag = string;
        intValues1 = i;
    }

    public BleOta760Tool$EventMsg(Ota760Manager ota760Manager, String string, int i, int j) {
        this.outer = ota760Manager;
        flag = string;
        intValues1 = i;
        intValues2 = j;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * 获取参数值
     * @return 整形值
     */
    public int getIntValues1() {
        return intValues1;
    }

    /**
     * 获取参数值
     * @return 整形值
     */
    public int getIntValues2() {
        return intValues2;
    }

    public void setFlag(String s) {
        flag = s;
    }

    /**
     * 设置参数值
     * @param i 整形值
     */
    public void setIntValues1(int i) {
        intValues1 = i;
    }
    /**
     * 设置参数值
     * @param i 整形值
     */
    public void setIntValues2(int i) {
        intValues2 = i;
    }
}
