/*
 * Describes one settings row with a name, a flag, a message, an id, an isNew marker and a color
 * string. Four constructors fill different subsets and leave the rest at defaults. All six fields
 * are public, so they can be changed without the setters.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;

public class SettingItemBean implements Serializable {


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String name;
    public String msg;
    public String flag;
    public int id;
    public boolean isNew;
    public String colorStr;

    public String getColorStr() {
        return colorStr;
    }

    public void setColorStr(String colorStr) {
        this.colorStr = colorStr;
    }

    public SettingItemBean() {

    }

    /**
     * Arguments come in the order name, flag, msg, which differs from the field order name, msg,
     * flag. id stays 0 and colorStr stays null.
     */
    public SettingItemBean(String name, String flag, String msg, boolean isNew) {
        this.name = name;
        this.flag = flag;
        this.msg = msg;
        this.isNew = isNew;
    }

    /**
     * Same argument order as above, but takes a color string in place of isNew, which stays false.
     */
    public SettingItemBean(String name, String flag, String msg, String color) {
        this.name = name;
        this.flag = flag;
        this.msg = msg;
        this.colorStr = color;
    }

    /**
     * Only name, flag and msg are set. id is 0, isNew false and colorStr null.
     */
    public SettingItemBean(String name, String flag, String msg) {
        this.name = name;
        this.flag = flag;
        this.msg = msg;
    }

    /**
     * Sets only id and name. flag, msg and colorStr stay null and isNew stays false.
     */
    public SettingItemBean(int id, String name) {
        this.name = name;
        this.id = id;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }


}
