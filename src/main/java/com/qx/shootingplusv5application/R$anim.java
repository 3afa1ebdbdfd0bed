/*
 * Maps four names to static int ids that rise in name order; the private constructor blocks
 * instances.
 */
package com.qx.shootingplusv5application;

public final class R$anim {
    public static int ppwindow_hide_anim = 0x7f01004e;
    public static int ppwindow_show_anim = 0x7f01004f;
    public static int slide_in_right = 0x7f010052;
    public static int slide_out_left = 0x7f010053;

    private R$anim() {
    }
}
