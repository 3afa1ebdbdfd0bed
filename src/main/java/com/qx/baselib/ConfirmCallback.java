/*
 * One shared instance holds screenMinSide; nothing here sets it, so it reads 0.0 until a caller
 * writes it.
 */
package com.qx.baselib;

/**
 * Screen metrics shared by the screens that scale their layout to the phone: the short side of
 * the real screen in pixels, measured once (0 until then).
 */
public class ConfirmCallback {
    public static final ConfirmCallback instance = new ConfirmCallback();

    public float screenMinSide;
}
