/*
 * Holds the text of a failed message, with the same show-date flag and creation time as the other
 * message beans.
 */
package com.qx.shootingplus.bean;

public class MessageFailedBean {
    private String content;

    private boolean isShowDate;     // 判断是否在显示时间

    private long createTimeMillis;  // 消息创建时间（毫秒）

    public MessageFailedBean(String content) {
        this.content = content;
    }

    /**
     * The no-arg constructor leaves content null, isShowDate false and createTimeMillis 0, so the
     * time reads as the epoch until setCreateTimeMillis is called.
     */
    public MessageFailedBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isShowDate() {
        return isShowDate;
    }

    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public long getCreateTimeMillis() {
        return createTimeMillis;
    }

    public void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }
}
