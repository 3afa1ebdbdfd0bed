/*
 * Describes one selectable network line: a display name, an address string and whether it is the
 * chosen line.
 */
package com.qx.shootingplus.bean;

public class NetworkLineBean {

    private String name;
    private String ipAddress;
    /**
     * Nothing here keeps only one line selected; code holding several must clear the others
     * itself.
     */
    private boolean isSelect;

    public NetworkLineBean() {
    }

    /**
     * Stores the three values as given; the address is not parsed or validated.
     */
    public NetworkLineBean(String name, String ipAddress, boolean isSelect) {
        this.name = name;
        this.ipAddress = ipAddress;
        this.isSelect = isSelect;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
