/*
 * Maps names in the attr group to static int ids, one field per name, with ids rising as the names
 * rise in character order; nothing here computes or changes them.
 */
package com.qx.shootingplusv5application;

/**
 * Final and never instantiated, so its fields are reached only through the class name, as in
 * R$attr.max.
 */
public final class R$attr {
    /**
     * Fields are static but not final, so they are not compile-time constants: a switch case label
     * cannot use them, and any code may reassign one at run time.
     */
    public static int backgroundColor = 0x7f03004f;
    public static int bgMarginBottom = 0x7f03007b;
    public static int bgMarginLeft = 0x7f03007c;
    public static int bgMarginRight = 0x7f03007d;
    public static int bgMarginTop = 0x7f03007e;
    public static int childHorizontalSpacing = 0x7f0300c9;
    public static int childVerticalSpacing = 0x7f0300ca;
    public static int circleColor = 0x7f0300df;
    /**
     * Ordering follows character codes, so circleColorN (0x7f0300e0) sits between circleColor
     * (0x7f0300df) and circleRadius (0x7f0300e1), since N precedes R.
     */
    public static int circleColorN = 0x7f0300e0;
    public static int circleRadius = 0x7f0300e1;
    public static int circleShadowColor = 0x7f0300e2;
    public static int circleShadowColorN = 0x7f0300e3;
    public static int circleWidth = 0x7f0300e4;
    public static int corner = 0x7f030162;
    public static int defaultProgress = 0x7f03018c;
    public static int defaultSpeed = 0x7f03018f;
    public static int dragCircleColor = 0x7f0301a7;
    public static int finishText = 0x7f030201;
    public static int foregroundColor = 0x7f030233;
    public static int fullscreenBackgroundColor = 0x7f030236;
    public static int fullscreenTextColor = 0x7f030237;
    public static int hasShake = 0x7f03023f;
    public static int isDrag = 0x7f030272;
    public static int isTriggerRight = 0x7f03027c;
    public static int max = 0x7f03033e;
    public static int maxNumber = 0x7f030346;
    public static int maxValue = 0x7f030347;
    public static int minValue = 0x7f030354;
    public static int progress = 0x7f0303e0;
    public static int progressBackgroundColor = 0x7f0303e1;
    /**
     * Ids skip values: progressBackgroundColor just above is 0x7f0303e1, but progressColor is
     * 0x7f0303e4.
     */
    public static int progressColor = 0x7f0303e4;
    public static int progressColorN = 0x7f0303e5;
    public static int progressHeight = 0x7f0303e6;
    public static int radius = 0x7f0303ee;
    public static int ringColor = 0x7f0303ff;
    public static int rotatingCircleColor = 0x7f030401;
    public static int rotatingCircleViewProgress = 0x7f030402;
    public static int strokeWidth = 0x7f0304be;
    public static int text = 0x7f0304f5;
    public static int textSize = 0x7f030532;
    public static int topLeftRadius = 0x7f03056d;
    public static int topRightRadius = 0x7f03056e;
    public static int vMargin = 0x7f03058d;

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private R$attr() {
    }
}
