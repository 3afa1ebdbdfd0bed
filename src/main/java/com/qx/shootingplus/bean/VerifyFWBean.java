/*
 * Holds one int upgrade flag behind a getter and setter, and is Serializable so it can be written
 * out whole.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;

public class VerifyFWBean implements Serializable {
    private int is_version_upgrade;//0 不需要更新

    /**
     * A bean whose setter was never called returns 0, the no-update value.
     */
    public int getIs_version_upgrade() {
        return is_version_upgrade;
    }

    public void setIs_version_upgrade(int is_version_upgrade) {
        this.is_version_upgrade = is_version_upgrade;
    }
}
