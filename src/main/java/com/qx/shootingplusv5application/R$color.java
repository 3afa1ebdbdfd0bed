/*
 * Maps names in the color group to static int ids that rise with the names in character order, so
 * the class reads as a sorted lookup from name to number. A field holds only its id, whatever its
 * name looks like, and nothing in the class computes or changes these fields.
 */
package com.qx.shootingplusv5application;

/**
 * Final with a private constructor, so it is used only through static access such as
 * R$color.white.
 */
public final class R$color {
    /**
     * Each field is static but not final, so it is no compile-time constant and cannot serve as a
     * switch case label; an assignment anywhere at run time would change what every reader sees.
     */
    public static int black = 0x7f050021;
    public static int black_overlay = 0x7f050022;
    /**
     * A name that is a prefix of another sorts first: color_05 gets 0x7f050032 and color_05000000
     * the next id, 0x7f050033.
     */
    public static int color_05 = 0x7f050032;
    public static int color_05000000 = 0x7f050033;
    public static int color_08FF = 0x7f050034;
    public static int color_0F = 0x7f050035;
    public static int color_0FFFFFFF = 0x7f050036;
    public static int color_101A = 0x7f050037;
    public static int color_15FFFFFF = 0x7f050038;
    public static int color_1778fb = 0x7f050039;
    public static int color_18191a = 0x7f05003a;
    public static int color_19ff = 0x7f05003b;
    public static int color_1a = 0x7f05003c;
    public static int color_1aff = 0x7f05003d;
    public static int color_1b = 0x7f05003e;
    public static int color_20000000 = 0x7f05003f;
    public static int color_20ff = 0x7f050040;
    public static int color_20ff8000 = 0x7f050041;
    public static int color_20white = 0x7f050042;
    public static int color_30FF = 0x7f050043;
    public static int color_33 = 0x7f050044;
    public static int color_333333 = 0x7f050045;
    public static int color_3B = 0x7f050046;
    public static int color_40FE = 0x7f050047;
    public static int color_40ff0000 = 0x7f050048;
    public static int color_4500 = 0x7f050049;
    public static int color_45000000 = 0x7f05004a;
    public static int color_45white = 0x7f05004b;
    public static int color_48 = 0x7f05004c;
    public static int color_4c1a = 0x7f05004d;
    public static int color_5a = 0x7f05004e;
    public static int color_5c = 0x7f05004f;
    public static int color_605C5D = 0x7f050050;
    public static int color_60999999 = 0x7f050051;
    public static int color_66 = 0x7f050052;
    public static int color_6d = 0x7f050053;
    public static int color_73 = 0x7f050054;
    public static int color_75000000 = 0x7f050055;
    public static int color_7c = 0x7f050056;
    public static int color_901A = 0x7f050057;
    public static int color_902C2C2C = 0x7f050058;
    public static int color_9036 = 0x7f050059;
    public static int color_999999 = 0x7f05005a;
    /**
     * Uppercase letters sort before lowercase, so color_B56718 (0x7f05005b) comes before color_a6
     * (0x7f05005c).
     */
    public static int color_B56718 = 0x7f05005b;
    public static int color_a6 = 0x7f05005c;
    public static int color_aa = 0x7f05005d;
    public static int color_af = 0x7f05005e;
    public static int color_background = 0x7f05005f;
    public static int color_blue1 = 0x7f050060;
    public static int color_cc = 0x7f050061;
    public static int color_cc000000 = 0x7f050062;
    public static int color_ce = 0x7f050063;
    public static int color_d3d3d3 = 0x7f050064;
    public static int color_d9 = 0x7f050065;
    public static int color_e536 = 0x7f050066;
    public static int color_e6000000 = 0x7f050067;
    public static int color_ebeced = 0x7f050068;
    public static int color_ed = 0x7f050069;
    public static int color_ef = 0x7f05006a;
    public static int color_f0 = 0x7f05006b;
    public static int color_f2 = 0x7f05006c;
    public static int color_f21a = 0x7f05006d;
    public static int color_f56c6c = 0x7f05006e;
    public static int color_f5f5f5 = 0x7f05006f;
    public static int color_f9 = 0x7f050070;
    public static int color_fa0004 = 0x7f050071;
    public static int color_fb = 0x7f050072;
    public static int color_oriange = 0x7f050073;
    public static int color_primary_ravel = 0x7f050074;
    public static int color_translate = 0x7f050075;
    /**
     * Ids are not contiguous: color_translate ends the color_ run at 0x7f050075, and gray starts
     * again at 0x7f0500a5.
     */
    public static int gray = 0x7f0500a5;
    public static int gray_c4_196 = 0x7f0500a6;
    public static int gray_trans = 0x7f0500a7;
    public static int holo_blue_dark = 0x7f0500aa;
    public static int light_blue_600 = 0x7f0500ab;
    public static int light_blue_900 = 0x7f0500ac;
    public static int light_blue_A200 = 0x7f0500ad;
    public static int light_blue_A400 = 0x7f0500ae;
    /**
     * Another gap follows, from light_blue_A400 at 0x7f0500ae to purple_200 at 0x7f050329.
     */
    public static int purple_200 = 0x7f050329;
    public static int purple_500 = 0x7f05032a;
    public static int purple_700 = 0x7f05032b;
    public static int shadow = 0x7f050332;
    public static int shape_color = 0x7f050333;
    public static int teal_200 = 0x7f05033b;
    public static int teal_700 = 0x7f05033c;
    public static int text_view_bg = 0x7f05033d;
    public static int transparent = 0x7f050340;
    public static int white = 0x7f050341;

    /**
     * Private constructor blocks instances; the class has no other members.
     */
    private R$color() {
    }
}
