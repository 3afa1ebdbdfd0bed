/*
 * Immutable event holding the new mode number, fixed at construction.
 */
package com.qx.shootingplus.bean.evnetbus;

/**
 * Posted when the controller's mode was switched; mode is the new mode number.
 */
public class UpdateModeBean {
    private int mode;

    public UpdateModeBean(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
