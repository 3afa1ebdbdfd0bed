/*
 * Holds an outer int type and a ParamsBean with a single String pwd; the string is stored and
 * returned as given, with no encoding or checks.
 */
package com.qx.shootingplus.bean.entities;

public class GetSharePresetEntity {

private ParamsBean params;
private int type;

public ParamsBean getParams() {
    return params;
}

public int getType() {
    return type;
}

public void setParams(ParamsBean params) {
    this.params = params;
}

public void setType(int type) {
    this.type = type;
}

public static class ParamsBean {

    private String pwd;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
}
