/*
 * Offers getters only, so code and sync_code stay 0 unless something outside the class fills them.
 */
package com.qx.shootingplus.bean;

/**
 * Answer of addSyncPreset: code 1000 and the sync code under which the presets can be fetched.
 */
public class AddSyncPresetBean {
    private int code;
    private int sync_code;

    public int getCode() {
        return code;
    }

    public int getSync_code() {
        return sync_code;
    }
}
