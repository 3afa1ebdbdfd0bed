/*
 * Stores one video entry as a LitePal model: a URL, a file name, a text flag and a creation time
 * text, each behind a plain getter and setter.
 */
package com.qx.shootingplus.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class IntroduceVideoListBean extends LitePalSupport implements Serializable {
    /**
     * Named id, so LitePal uses it as the primary key; it is a long, unlike the int ids of some
     * other beans here.
     */
    private long id;
    private String videoUrl;
    private String fileName;
    private String itemFlag;
    /**
     * Kept as text, so no date format is checked or enforced here.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public long getId() {
        return id;
    }

    public String getItemFlag() {
        return itemFlag;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemFlag(String itemFlag) {
        this.itemFlag = itemFlag;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
