/*
 * Read-only holder of the log-upload password; code stays 0 and pwd stays null when the answer
 * leaves them out.
 */
package com.qx.shootingplus.bean;

/**
 * Answer of getAppConnectLogPwd: the password that a connection-log upload must be given.
 */
public class GetAppConnectLogPwdBean {
    private int code;
    private String pwd;

    public int getCode() {
        return code;
    }

    public String getPwd() {
        return pwd;
    }
}
