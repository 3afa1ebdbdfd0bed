/*
 * Holds one permission request entry made of a name, a message, a flag and an int state, all set
 * by the constructor. The fields are public, and name, msg and state also have accessors.
 */
package com.qx.shootingplus.bean;

public class PermissionRequestItemBean {

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String name;
    public String msg;
    public int state;
    public String flag;

    /**
     * Arguments come in the order name, msg, flag, state, which differs from the field order. flag
     * has no accessor, so it is read or changed only through the public field.
     */
    public PermissionRequestItemBean(String name, String msg, String flag, int state) {
        this.name = name;
        this.msg = msg;
        this.flag = flag;
        this.state = state;
    }
}
