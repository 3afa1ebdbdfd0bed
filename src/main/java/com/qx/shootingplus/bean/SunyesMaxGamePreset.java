/*
 * Stores a local game preset as a LitePal row: where the preset file lives, the game's name,
 * package name and icon path, when it was first added, a device type, a game id, and three ints
 * maxKey, maxMacro and maxMacroPoint. Fields are public and also exposed through accessors, so
 * either path changes the same values.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * 本地游戏游戏预设配置文件对象
 */

public class SunyesMaxGamePreset extends LitePalSupport implements Serializable {
        

    /**
     * 预设的路径
     */
    public String presetPath;

    /**
     * 游戏的名字
     */
    public String appName;

    /**
     * 游戏的包名
     */
    public String appPackageName;

    /**
     * Stored as plain text like presetPath. Nothing here checks that the file exists.
     */
    public String iconPath;

    /**
     * 游戏预设最初的创建时间
     */
    public String addTime;

    /**
     * Both deviceType and smgpId are 0 until set, and no constant values for them are defined in
     * this class.
     */
    public int deviceType; // 设备类型

    public int smgpId;//游戏ID

    /**
     * All three default to 0. Nothing here bounds them or ties one to another.
     */
    public int maxKey;
    public int maxMacro;
    public int maxMacroPoint;


    public int getMaxKey() {
        return maxKey;
    }

    public void setMaxKey(int maxKey) {
        this.maxKey = maxKey;
    }

    public int getMaxMacro() {
        return maxMacro;
    }

    public void setMaxMacro(int maxMacro) {
        this.maxMacro = maxMacro;
    }

    public int getMaxMacroPoint() {
        return maxMacroPoint;
    }

    public void setMaxMacroPoint(int maxMacroPoint) {
        this.maxMacroPoint = maxMacroPoint;
    }

    public int getSmgpId() {
        return smgpId;
    }

    public void setSmgpId(int smgpId) {
        this.smgpId = smgpId;
    }

    public String getIconPath() {
                return iconPath;
            }

    public void setIconPath(String iconPath) {
                this.iconPath = iconPath;
            }

    public String getAppPackageName() {
                return appPackageName;
            }

    public void setAppPackageName(String appPackageName) {
                this.appPackageName = appPackageName;
            }

    private int id;

    public String getPresetPath() {
        return presetPath;
    }

    public void setPresetPath(String presetPath) {
        this.presetPath = presetPath;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Returns the stored text as is, with no date parsing. Sorting or comparing presets by this
     * value compares strings, not times.
     */
    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Prints the public fields only. The private id and anything held by the LitePalSupport base
     * are left out.
     */
    @Override
    public String toString() {
        return "SunyesMaxGamePreset{" +
                "presetPath='" + presetPath + '\'' +
                ", appName='" + appName + '\'' +
                ", appPackageName='" + appPackageName + '\'' +
                ", iconPath='" + iconPath + '\'' +
                ", addTime='" + addTime + '\'' +
                ", deviceType=" + deviceType +
                ", smgpId=" + smgpId +
                ", maxKey=" + maxKey +
                ", maxMacro=" + maxMacro +
                ", maxMacroPoint=" + maxMacroPoint +
                '}';
    }
}
