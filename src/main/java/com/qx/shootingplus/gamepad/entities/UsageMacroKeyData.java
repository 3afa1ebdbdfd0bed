/*
 * Ties an int key code to a list of MacroKeyData entries, with an int num and a motor type byte,
 * as one serializable record.
 */
package com.qx.shootingplus.gamepad.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 绑定按键与宏键的 最小键值
 */

public class UsageMacroKeyData implements Serializable {

    private static final long serialVersionUID = -1799929540261323390L;

    /**
     * Held by reference, so edits to the list passed to the constructor or setter, or returned by
     * the getter, change this object; null after the no-arg constructor.
     */
    private ArrayList<MacroKeyData> macroKeyDataList;
    private int keyCode;
    private int num;
    /**
     * Separate from each entry's own motorType; nothing here keeps the two in step.
     */
    private byte motorType;

    public UsageMacroKeyData() {

    }

    public UsageMacroKeyData(ArrayList<MacroKeyData> macroKeyDataList, int keyCode, int num, byte motorType) {
        this.macroKeyDataList = macroKeyDataList;
        this.keyCode = keyCode;
        this.num = num;
        this.motorType = motorType;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public ArrayList<MacroKeyData> getMacroKeyDataList() {
        return macroKeyDataList;
    }

    public byte getMotorType() {
        return motorType;
    }

    public int getNum() {
        return num;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public void setMacroKeyDataList(ArrayList<MacroKeyData> macroKeyDataList) {
        this.macroKeyDataList = macroKeyDataList;
    }

    public void setMotorType(byte motorType) {
        this.motorType = motorType;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
