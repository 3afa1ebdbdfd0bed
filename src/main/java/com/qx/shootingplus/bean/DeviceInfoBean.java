package com.qx.shootingplus.bean;

/**
 * A list row that is either a section title or a name entry, chosen by isItemTitle. Posted on
 * the event bus, it tells that the controller's device info was read (getFirmwareType).
 */
public class DeviceInfoBean {
    private String title;
    private String name;

    private boolean isItemTitle;
    private boolean isHasHost;
    /** As an event: 1 when the controller's regular firmware info has been read. */
    private int getFirmwareType;

    /**
     * isHasHost is not set here and stays false until setHasHost is called.
     */
    public DeviceInfoBean(String title, String name, boolean isItemTitle) {
        this.title = title;
        this.name = name;
        this.isItemTitle = isItemTitle;
    }

    public DeviceInfoBean() {
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasHost() {
        return isHasHost;
    }

    public boolean isItemTitle() {
        return isItemTitle;
    }

    public void setHasHost(boolean hasHost) {
        isHasHost = hasHost;
    }

    public void setItemTitle(boolean itemTitle) {
        isItemTitle = itemTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGetFirmwareType(int getFirmwareType) {
        this.getFirmwareType = getFirmwareType;
    }
}
