/*
 * Read-only name and selection flag; with no setter, isSelect keeps what the parsed data gave it,
 * false by default.
 */
package com.qx.shootingplus.bean;

/**
 * A key kind in the left list of the key warehouse: its name and whether it is the chosen one.
 */
public class KeyWarehouseBean {
    private String name;
    private boolean isSelect;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }
}
