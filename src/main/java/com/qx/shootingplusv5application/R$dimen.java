/*
 * Maps names in the dimen group to static int ids that rise as the names sort by character, not by
 * the number in the name.
 */
package com.qx.shootingplusv5application;

/**
 * Fields are static and not final, so they are no compile-time constants and switch case labels
 * cannot use them.
 */
public final class R$dimen {
    /**
     * Sorting is by character, so dp_10 (0x7f060094) comes before dp_100 (0x7f060095), which comes
     * before dp_11 (0x7f060096).
     */
    public static int dp_0_5 = 0x7f060092;
    public static int dp_1 = 0x7f060093;
    public static int dp_10 = 0x7f060094;
    public static int dp_100 = 0x7f060095;
    public static int dp_11 = 0x7f060096;
    public static int dp_110 = 0x7f060097;
    public static int dp_12 = 0x7f060098;
    public static int dp_13 = 0x7f060099;
    public static int dp_130 = 0x7f06009a;
    public static int dp_14 = 0x7f06009b;
    public static int dp_15 = 0x7f06009c;
    public static int dp_150 = 0x7f06009d;
    public static int dp_16 = 0x7f06009e;
    public static int dp_17 = 0x7f06009f;
    public static int dp_18 = 0x7f0600a0;
    public static int dp_19 = 0x7f0600a1;
    /**
     * Likewise dp_2 (0x7f0600a2) follows dp_19 (0x7f0600a1) rather than dp_1.
     */
    public static int dp_2 = 0x7f0600a2;
    public static int dp_20 = 0x7f0600a3;
    public static int dp_200 = 0x7f0600a4;
    public static int dp_22 = 0x7f0600a5;
    public static int dp_25 = 0x7f0600a6;
    public static int dp_28 = 0x7f0600a7;
    public static int dp_3 = 0x7f0600a8;
    public static int dp_30 = 0x7f0600a9;
    public static int dp_32 = 0x7f0600aa;
    public static int dp_35 = 0x7f0600ab;
    public static int dp_39 = 0x7f0600ac;
    /**
     * Ids can skip: dp_39 is 0x7f0600ac and dp_40 is 0x7f0600ae.
     */
    public static int dp_40 = 0x7f0600ae;
    public static int dp_42 = 0x7f0600af;
    public static int dp_45 = 0x7f0600b0;
    public static int dp_46 = 0x7f0600b1;
    public static int dp_48 = 0x7f0600b2;
    public static int dp_5 = 0x7f0600b3;
    public static int dp_50 = 0x7f0600b4;
    public static int dp_55 = 0x7f0600b5;
    public static int dp_6 = 0x7f0600b6;
    public static int dp_60 = 0x7f0600b7;
    public static int dp_65 = 0x7f0600b8;
    public static int dp_7 = 0x7f0600b9;
    public static int dp_70 = 0x7f0600ba;
    public static int dp_75 = 0x7f0600bb;
    public static int dp_8 = 0x7f0600bc;
    public static int dp_80 = 0x7f0600bd;
    public static int dp_9 = 0x7f0600be;
    public static int dp_90 = 0x7f0600bf;
    /**
     * The sp_ run starts far above the dp_ run, at 0x7f060345, and keeps the same character
     * ordering.
     */
    public static int sp_10 = 0x7f060345;
    public static int sp_11 = 0x7f060346;
    public static int sp_12 = 0x7f060347;
    public static int sp_14 = 0x7f060348;
    public static int sp_15 = 0x7f060349;
    public static int sp_16 = 0x7f06034a;
    public static int sp_20 = 0x7f06034b;
    public static int sp_22 = 0x7f06034c;
    public static int sp_24 = 0x7f06034d;

    /**
     * Private constructor prevents instances; fields are read only through the class name.
     */
    private R$dimen() {
    }
}
