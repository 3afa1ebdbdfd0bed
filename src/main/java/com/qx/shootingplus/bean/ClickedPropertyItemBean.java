/*
 * Extends LitePalSupport, so save() writes it as a row whose one column is itemName.
 */
package com.qx.shootingplus.bean;

import org.litepal.crud.LitePalSupport;

/**
 * Stored (LitePal) once the user has opened a key property, so its guide is shown only once.
 */
public class ClickedPropertyItemBean extends LitePalSupport {
    private String itemName;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
