/*
 * Converts key positions between the phone screen and the controller's coordinate space in both
 * directions. deviceX and deviceY map a screen point to device coordinates. screenX and screenY
 * join a key's first point from its low and high bytes through KeyMapUtils.u16LowHigh, then scale
 * it back through toX and toY. Every call rereads KeyMapUtils.isV31Mode(), so a change of mode
 * alters the mapping at once.
 */
package com.bumptech.glide;

import com.qx.shootingplus.entities.NormalKey;

import app.collections.KeyMapUtils;

/**
 * Key-map maths of the older map layout (DeviceUtils and app.reflect.KeyViewPacketBuilder): screen point to
 * 16-bit device point, and back to the phone's screen. Without V3.1 mode the device X runs against
 * the screen's y (X = width - y) and device Y along its x; in V3.1 mode (KeyMapUtils.isV31Mode()) the device axes
 * are the screen axes.
 */
public final class LegacyKeyPointMapper {

    private LegacyKeyPointMapper() {
    }

    /** Device X of a screen point against the view width. */
    public static int deviceX(int viewWidth, int x, int y) {
        // Example outside V3.1 mode: width 1080 and point (200, 300) give device X 1080 - 300 =
        // 780.
        return KeyMapUtils.isV31Mode() ? x : viewWidth - y;
    }

    /** Device Y of a screen point. */
    public static int deviceY(int x, int y) {
        // Outside V3.1 mode the screen x becomes device Y, so point (200, 300) gives 200.
        return KeyMapUtils.isV31Mode() ? y : x;
    }

    /**
     * The guard returns 0 where the float division would otherwise give Infinity. Example in V3.1
     * mode: devX 500, phoneHeight 2400 and layoutHeight 1000 give 1200; outside it, devY is scaled
     * by phoneWidth instead.
     */
    private static int toX(float phoneWidth, float phoneHeight, int layoutHeight, int devX, int devY) {
        if (layoutHeight == 0) {
            return 0;
        }
        return KeyMapUtils.isV31Mode() ? (int) (devX * phoneHeight / layoutHeight) : (int) (devY * phoneWidth / layoutHeight);
    }

    /**
     * Outside V3.1 mode device X is flipped back first: layoutWidth 1000, devX 250 and phoneHeight
     * 2400 give (1000 - 250) * 2400 / 1000 = 1800. The int cast truncates toward zero.
     */
    private static int toY(float phoneWidth, float phoneHeight, int layoutWidth, int devX, int devY) {
        if (layoutWidth == 0) {
            return 0;
        }
        return KeyMapUtils.isV31Mode() ? (int) (devY * phoneWidth / layoutWidth) : (int) ((layoutWidth - devX) * phoneHeight / layoutWidth);
    }

    /** Screen x of a key's first point. */
    public static int screenX(float phoneWidth, float phoneHeight, int layoutHeight, NormalKey key) {
        return toX(phoneWidth, phoneHeight, layoutHeight, KeyMapUtils.u16LowHigh(key.getP1xl(), key.getP1xh()), KeyMapUtils.u16LowHigh(key.getP1yl(), key.getP1yh()));
    }

    /** Screen y of a key's first point. */
    public static int screenY(float phoneWidth, float phoneHeight, int layoutWidth, NormalKey key) {
        return toY(phoneWidth, phoneHeight, layoutWidth, KeyMapUtils.u16LowHigh(key.getP1xl(), key.getP1xh()), KeyMapUtils.u16LowHigh(key.getP1yl(), key.getP1yh()));
    }

    /** Screen x of a key's first point, the layout size given whole. */
    public static int screenX(float phoneWidth, float phoneHeight, int layoutWidth, int layoutHeight, NormalKey key) {
        // Only layoutHeight is passed on, because toX divides by the height alone.
        return screenX(phoneWidth, phoneHeight, layoutHeight, key);
    }

    /** Screen y of a key's first point, the layout size given whole. */
    public static int screenY(float phoneWidth, float phoneHeight, int layoutWidth, int layoutHeight, NormalKey key) {
        // Only layoutWidth is passed on, because toY divides by the width alone.
        return screenY(phoneWidth, phoneHeight, layoutWidth, key);
    }

    /** Screen x of a header point whose device Y is given (low, high). */
    public static int headerScreenX(float phoneWidth, float phoneHeight, int layoutHeight, byte low, byte high) {
        // The one value fills both device arguments, so it is read as device Y outside V3.1 mode
        // and as device X in it; the same holds for headerScreenY below.
        int value = KeyMapUtils.u16LowHigh(low, high);
        return toX(phoneWidth, phoneHeight, layoutHeight, value, value);
    }

    /** Screen y of a header point whose device X is given (low, high). */
    public static int headerScreenY(float phoneWidth, float phoneHeight, int layoutWidth, byte low, byte high) {
        int value = KeyMapUtils.u16LowHigh(low, high);
        return toY(phoneWidth, phoneHeight, layoutWidth, value, value);
    }
}
