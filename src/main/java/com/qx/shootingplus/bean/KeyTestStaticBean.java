/*
 * Gathers shared constants: String codes named after device models, a default code, UI design
 * sizes with their rocker dead-band sizes for a default layout and two model layouts, and the
 * names used for each key in a key test. The class has no state or methods. These static final
 * Strings, ints and floats are compile-time constants, so Java inlines them into calling classes,
 * which must be recompiled for a changed value to take effect.
 */
package com.qx.shootingplus.bean;

public class KeyTestStaticBean {
    /**
     * The codes are Strings, so compare them with equals; == only holds when both sides happen to
     * be the same interned instance.
     */
    public static final String Q11_PRO = "591";

    public static final String Q34 = "1361";
    public static final String Q34B = "1381";
    public static final String Q34P = "1391";
    public static final String Q34PK = "1401";
    public static final String Q34U = "1421";
    public static final String Q34U_6K = "1461";
    public static final String Q34_X = "1221";

    public static final String Q34P2 = "1571";
    public static final String Q34P2_6K = "1521";


    public static final String Q34U2_6K="1531";

    public static final String Q34U2_769G = "1581";

    public static final String Q34U_769G = "1561";


    public static final String Q133_XL_PID = "1211";
    public static final String Q133_XPV_PID = "1081";
    public static final String Q37_PRO_PA = "1351";

    public static final String Q39 = "1331";
    public static final String Q39_6K = "1501";


    public static final String Q36_XKV_PID = "1321";


    public static final String Q36_XDV_PID = "951";
    public static final String Q36_PRO_XDV_PID = "1281";

    public static final String Q37_XDV_PID = "1091";
    public static final String Q37_XDV_PID2 = "1171";
    public static final String Q37_XSP_PID = "1101";
    public static final String Q37_XSP_PID2 = "1161";

    public static final String Q38_XSP_PID = "1151";
    public static final String Q38_6K = "1481";


    /**
     * A longer code than the model entries above; it lives in the same namespace, so it must not
     * match any model code.
     */
    public static final String DEFAULT_DEVICE_PID = "101011";

    /**
     * Each layout gives an int width and height and the width again as a float; dividing a pixel
     * size by the float keeps the fraction, so 1000 / 400f is 2.5 while the int division 1000 /
     * 400 gives 2.
     */
    public static final int DEFAULT_UI_DESIGN_WIDTH = 400;
    public static final int DEFAULT_UI_DESIGN_HEIGHT = 224;
    public static final float DEFAULT_UI_DESIGN_WIDTH_FLOAT = 400f;
    /**
     * The dead band is a smaller box inside the design area: 336 by 174 against 400 by 224 for the
     * default layout.
     */
    public static final int DEFAULT_ROCKER_DEAD_BAND_UI_DESIGN_WIDTH = 336;
    public static final int DEFAULT_ROCKER_DEAD_BAND_UI_DESIGN_HEIGHT = 174;
    public static final float DEFAULT_ROCKER_DEAD_BAND_UI_DESIGN_WIDTH_FLOAT = 336f;


    /**
     * Same 400 by 224 design size as the default, but a tighter dead band of 250 by 140.
     */
    public static final int Q36_UI_DESIGN_WIDTH = 400;
    public static final int Q36_UI_DESIGN_HEIGHT = 224;
    public static final float Q36_UI_DESIGN_WIDTH_FLOAT = 400f;
    public static final int Q36_ROCKER_DEAD_BAND_UI_DESIGN_WIDTH = 250;
    public static final int Q36_ROCKER_DEAD_BAND_UI_DESIGN_HEIGHT = 140;
    public static final float Q36_ROCKER_DEAD_BAND_UI_DESIGN_WIDTH_FLOAT = 250f;


    /**
     * The Q37 layout keeps the 400 width but is only 202 high, with a 280 by 142 dead band.
     */
    public static final int Q37_UI_DESIGN_WIDTH = 400;
    public static final int Q37_UI_DESIGN_HEIGHT = 202;
    public static final float Q37_UI_DESIGN_WIDTH_FLOAT = 400f;
    public static final int Q37_ROCKER_DEAD_BAND_UI_DESIGN_WIDTH = 280;
    public static final int Q37_ROCKER_DEAD_BAND_UI_DESIGN_HEIGHT = 142;
    public static final float Q37_ROCKER_DEAD_BAND_UI_DESIGN_WIDTH_FLOAT = 280f;


    /**
     * Key names are exact, case-sensitive Strings: HOME is upper case while start, select and the
     * direction names are lower case, so equals and equalsIgnoreCase give different answers.
     */
    public static final String KEY_TEST_NAME_A = "A";
    public static final String KEY_TEST_NAME_B = "B";
    public static final String KEY_TEST_NAME_X = "X";

    public static final String KEY_TEST_NAME_Y = "Y";
    public static final String KEY_TEST_NAME_L1 = "L1";
    public static final String KEY_TEST_NAME_R1 = "R1";
    //摇杆按键
    public static final String KEY_TEST_HANDLE_LEFT_JOY = "L3";
    public static final String KEY_TEST_HANDLE_RIGHT_JOY = "R3";

    /**
     * Two extra key names in lower case, kept apart from the lettered and shoulder keys.
     */
    public static final String KEY_TEST_HANDLE_EXTRA1 = "extra1";
    public static final String KEY_TEST_HANDLE_EXTRA2 = "extra2";

    public static final String KEY_TEST_NAME_L2 = "L2";
    public static final String KEY_TEST_NAME_R2 = "R2";
    public static final String KEY_TEST_NAME_START = "start";
    public static final String KEY_TEST_NAME_SELECT = "select";
    public static final String KEY_TEST_NAME_HOME= "HOME";

    public static final String KEY_TEST_NAME_UP= "up";
    public static final String KEY_TEST_NAME_DOWN= "down";
    public static final String KEY_TEST_NAME_LEFT= "left";
    public static final String KEY_TEST_NAME_RIGHT= "right";


}
