/*
 * Records whether a tutorial item, keyed by its title, has been read, together with a free-form
 * current value. Extending LitePalSupport lets instances be saved and queried as database rows
 * through LitePal.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ProblemTutorialReadStateBean extends LitePalSupport implements Serializable {
    public String getCurrentItemTitle() {
        return currentItemTitle;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setCurrentItemTitle(String currentItemTitle) {
        this.currentItemTitle = currentItemTitle;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    private String currentItemTitle;

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    private String currentValue;

    /**
     * Sets only the title and read flag, so currentValue stays null.
     */
    public ProblemTutorialReadStateBean(String currentItemTitle, boolean isRead) {
        this.currentItemTitle = currentItemTitle;
        this.isRead = isRead;
    }

    /**
     * Leaves currentItemTitle and currentValue null and isRead false.
     */
    public ProblemTutorialReadStateBean() {

    }

    private boolean isRead;


}
