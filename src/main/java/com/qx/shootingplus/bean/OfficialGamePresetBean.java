/*
 * Read-only wrapper of a result code and the preset list; data stays null when the answer carries
 * none, so check it before use.
 */
package com.qx.shootingplus.bean;

import java.util.List;

/**
 * Answer of getGamePresetList: the official presets of the games; code 1000 means success.
 */
public class OfficialGamePresetBean {
    private int code;
    private List<OfficialGamePresetDataBean> data;

    public int getCode() {
        return code;
    }

    public List<OfficialGamePresetDataBean> getData() {
        return data;
    }
}
