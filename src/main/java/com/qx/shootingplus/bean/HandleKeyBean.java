/*
 * Immutable description of one key's image pair; all four values are fixed by the constructor.
 */
package com.qx.shootingplus.bean;

/**
 * A key of the controller picture on the key-test screen: its name, the image shown while it is
 * up (grayRes, 0 for none) and while it is pressed (blueRes), and whether it is pressed.
 */
public class HandleKeyBean {
    private String name;
    private int grayRes;
    private int blueRes;
    private boolean isPressed;

    /**
     * Stores the values as given, with no check; a grayRes of 0 is kept, so callers test it before
     * loading the up image.
     */
    public HandleKeyBean(String name, int grayRes, int blueRes, boolean isPressed) {
        this.name = name;
        this.grayRes = grayRes;
        this.blueRes = blueRes;
        this.isPressed = isPressed;
    }

    public int getGrayRes() {
        return grayRes;
    }

    public int getBlueRes() {
        return blueRes;
    }
}
