/*
 * Extends LitePalSupport, so each saved instance is one row holding content, isReadCurrentItem and
 * functionDate. Because rows are matched on content, two introductions with identical content
 * share one read state. functionDate is stored beside the flag and is not part of the match.
 */
package com.qx.shootingplus.bean;

import org.litepal.crud.LitePalSupport;

/**
 * Stored (LitePal) read state of a function introduction, matched by its content.
 */
public class FunctionIntroductionReadStateBean extends LitePalSupport {
    private String content;
    private boolean isReadCurrentItem;
    private String functionDate;

    public String getFunctionDate() {
        return functionDate;
    }

    public void setFunctionDate(String functionDate) {
        this.functionDate = functionDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isReadCurrentItem() {
        return isReadCurrentItem;
    }

    public void setReadCurrentItem(boolean readCurrentItem) {
        this.isReadCurrentItem = readCurrentItem;
    }
}
