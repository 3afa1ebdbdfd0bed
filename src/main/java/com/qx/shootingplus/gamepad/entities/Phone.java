/*
 * Carries device details (brand, model, hardware, resolution, IMEI, Android version, a HarmonyOS
 * flag and version) as a serializable bean with plain getters and setters and a one-line text
 * form.
 */
package com.qx.shootingplus.gamepad.entities;

import java.io.Serializable;

public class Phone implements Serializable {
    private String androidVersion;
    private String brand;
    private String hardware;
    private String harmonyVersion;
    private String imei;
    /**
     * Defaults to false; the six-argument constructor leaves this and harmonyVersion unset, so
     * only the setters fill them.
     */
    private boolean isHarmonyOs = false;
    private String model;
    private String resolution;
    /**
     * Fixed so Java serialization keeps accepting stored instances while the field layout stays
     * compatible; changing it makes those instances unreadable.
     */
    private static final long serialVersionUID = -1464943124832055225L;

    public Phone() {
    }

    /**
     * Argument order differs from field order and all six are Strings, so swapping two at a call
     * site compiles without error; any field not set here stays null.
     */
    public Phone(String brand, String model, String hardware, String resolution, String imei, String androidVersion) {
        this.brand = brand;
        this.model = model;
        this.hardware = hardware;
        this.resolution = resolution;
        this.imei = imei;
        this.androidVersion = androidVersion;
    }

    public String getAndroidVersion() {
        return this.androidVersion;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getHardware() {
        return this.hardware;
    }

    public String getHarmonyVersion() {
        return this.harmonyVersion;
    }

    public String getImei() {
        return this.imei;
    }

    public String getModel() {
        return this.model;
    }

    public String getResolution() {
        return this.resolution;
    }

    public boolean isHarmonyOs() {
        return this.isHarmonyOs;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setHarmonyOs(boolean isHarmonyOs) {
        this.isHarmonyOs = isHarmonyOs;
    }

    public void setHarmonyVersion(String harmonyVersion) {
        this.harmonyVersion = harmonyVersion;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    @Override
    public String toString() {
        // Leaves imei out of the text; null fields print as the word null, e.g. brand='null'.
        return "Phone{brand='" + this.brand + "', model='" + this.model + "', hardware='" + this.hardware + "', resolution='" + this.resolution + "', androidVersion='" + this.androidVersion + "', isHarmonyOs=" + this.isHarmonyOs + ", harmonyVersion='" + this.harmonyVersion + "'}";
    }
}
