/*
 * A mutable holder for one selected handle and preset: the handle's icon and index, the preset's
 * position, and its id, name and save URL. It has only getters and setters, with no checks or
 * derived values.
 */
package com.qx.shootingplus.bean;

public class DialogHandleMyPresetBean {
    /**
     * The int fields default to 0 until set, so a 0 here cannot be told apart from a value that
     * was never assigned.
     */
    private int currentHandleIcon;
    private int currentHandleIndex;
    //预设位置
    private int currentPresetPosition;
    private int presetId;
    /**
     * Both String fields are null until their setters are called.
     */
    private String presetName;
    private String presetSaveUrl;

    public int getCurrentHandleIcon() {
        return currentHandleIcon;
    }

    public int getCurrentHandleIndex() {
        return currentHandleIndex;
    }

    public int getCurrentPresetPosition() {
        return currentPresetPosition;
    }

    public int getPresetId() {
        return presetId;
    }

    public String getPresetName() {
        return presetName;
    }

    public String getPresetSaveUrl() {
        return presetSaveUrl;
    }

    public void setCurrentHandleIcon(int currentHandleIcon) {
        this.currentHandleIcon = currentHandleIcon;
    }

    public void setCurrentHandleIndex(int currentHandleIndex) {
        this.currentHandleIndex = currentHandleIndex;
    }

    public void setCurrentPresetPosition(int currentPresetPosition) {
        this.currentPresetPosition = currentPresetPosition;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public void setPresetSaveUrl(String presetSaveUrl) {
        this.presetSaveUrl = presetSaveUrl;
    }
}
