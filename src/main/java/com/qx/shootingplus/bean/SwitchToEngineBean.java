/*
 * Read-only holder of the engineering-mode password; pwd stays null and code stays 0 when the
 * answer leaves them out.
 */
package com.qx.shootingplus.bean;

/**
 * Answer of getEpstpPwd: the password that unlocks the engineering mode.
 */
public class SwitchToEngineBean {
    private int code;
    private String pwd;

    public int getCode() {
        return code;
    }

    public String getPwd() {
        return pwd;
    }
}
