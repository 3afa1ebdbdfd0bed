/*
 * Holds a tip message: its text, a show-date flag, a creation time and a list of
 * AppHelpInfoHotBean.DataBean entries.
 */
package com.qx.shootingplus.bean;

import java.util.List;

public class MessageTipsBean {
    private String content;

    private boolean isShowDate;     // 判断是否在显示时间

    private long createTimeMillis;  // 消息创建时间（毫秒）

    /**
     * Null until setHotBeanList runs; the setter stores and the getter returns the same list
     * object, so edits through either are seen by the bean and its caller.
     */
    private List<AppHelpInfoHotBean.DataBean> hotBeanList;

    public MessageTipsBean(String content) {
        this.content = content;
    }

    /**
     * Leaves content and hotBeanList null and createTimeMillis 0.
     */
    public MessageTipsBean() {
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

    public List<AppHelpInfoHotBean.DataBean> getHotBeanList() {
        return hotBeanList;
    }

    public void setHotBeanList(List<AppHelpInfoHotBean.DataBean> hotBeanList) {
        this.hotBeanList = hotBeanList;
    }
}
