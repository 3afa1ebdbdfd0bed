/*
 * Holds one message's text, whether a date is shown with it, and its creation time in
 * milliseconds. The one-argument constructor sets only the content, leaving isShowDate false and
 * createTimeMillis 0.
 */
package com.qx.shootingplus.bean;

public class SendMessageBean {

    private String content;
    private boolean isShowDate;
    private long createTimeMillis;

    public SendMessageBean() {
    }

    public SendMessageBean(String content) {
        this.content = content;
    }

    public boolean isShowDate() {
        return isShowDate;
    }

    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }
}
