/*
 * A plain mutable holder for one message: its text, a creation time in milliseconds, an int type,
 * a flag that says whether to show a date, and a list of related entries. It has only getters and
 * setters, with no checks.
 */
package com.qx.shootingplus.bean;

import java.util.List;

public class DefaultMessageBean {
    private boolean isShowDate;
    private long createTimeMillis;
    private int type;
    private String content;
    /**
     * Stays null until setDefaultList is called. The list reference is stored and returned as is,
     * not copied.
     */
    private List<AppHelpQAInfoBean.RelatedListBean> defaultList;

    public String getContent() {
        return content;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public List<AppHelpQAInfoBean.RelatedListBean> getDefaultList() {
        return defaultList;
    }

    public int getType() {
        return type;
    }

    public boolean isShowDate() {
        return isShowDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public void setDefaultList(List<AppHelpQAInfoBean.RelatedListBean> defaultList) {
        this.defaultList = defaultList;
    }

    /**
     * Writes the isShowDate field, which isShowDate() reads back.
     */
    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
