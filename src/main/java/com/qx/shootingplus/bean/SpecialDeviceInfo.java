/*
 * Pairs a device model with two strings named hex_vid and hex_pid. There is no no-argument
 * constructor, so every instance starts from those three values, though setters can replace each
 * one later.
 */
package com.qx.shootingplus.bean;

public class SpecialDeviceInfo {

    private String model;
    private String hex_vid;
    private String hex_pid;

    public SpecialDeviceInfo(String model, String hex_vid, String hex_pid) {
        this.model = model;
        this.hex_vid = hex_vid;
        this.hex_pid = hex_pid;
    }

    public String getHex_pid() {
        return hex_pid;
    }

    public void setHex_pid(String hex_pid) {
        this.hex_pid = hex_pid;
    }

    public String getHex_vid() {
        return hex_vid;
    }

    public void setHex_vid(String hex_vid) {
        this.hex_vid = hex_vid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
