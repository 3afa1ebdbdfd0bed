/*
 * Immutable event holding one mode number; 0 is a real state here, meaning the controller is gone,
 * not a missing value.
 */
package com.qx.shootingplus.bean.evnetbus;

/**
 * Posted (sticky) when a classic controller connects in a mode the app cannot use: 1 Xbox,
 * 2 Switch, 3 PS4; 0 when it goes away.
 */
public class XboxOrSwitchEventEntity {
    private int deviceMode;

    public XboxOrSwitchEventEntity(int deviceMode) {
        this.deviceMode = deviceMode;
    }

    public int getDeviceMode() {
        return deviceMode;
    }
}
