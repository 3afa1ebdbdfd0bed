/*
 * Pairs each attribute set with index fields: an int array lists attribute resource IDs, and each
 * int field after it gives one attribute's position in that array. In the usual Android pattern,
 * the array is passed to obtainStyledAttributes and the index fields then read values from the
 * returned TypedArray, so each index must match its attribute's position in its own array. Arrays
 * and indexes alike are plain public static fields, not final.
 */
package com.qx.shootingplusv5application;

public final class R$styleable {
    /**
     * With two entries, only indexes 0 and 1 are valid: CustomRoundedCornerView_topLeftRadius (0)
     * selects 2130904429 and CustomRoundedCornerView_topRightRadius (1) selects 2130904430.
     */
    public static int[] CustomRoundedCornerView = new int[] { 2130904429, 2130904430 };

    public static int CustomRoundedCornerView_topLeftRadius = 0;

    public static int CustomRoundedCornerView_topRightRadius = 1;

    public static int[] CustomSeekBarAddSub = new int[] { 2130903436, 2130903439, 2130903879, 2130903892,
            2130904461 };

    public static int CustomSeekBarAddSub_defaultProgress = 0;

    public static int CustomSeekBarAddSub_defaultSpeed = 1;

    /**
     * Index 2 picks the third entry of CustomSeekBarAddSub, 2130903879.
     */
    public static int CustomSeekBarAddSub_maxValue = 2;

    public static int CustomSeekBarAddSub_minValue = 3;

    public static int CustomSeekBarAddSub_vMargin = 4;

    /**
     * The first two entries, 16842927 and 16843091, are far smaller than the rest and are reached
     * through the android_gravity and android_maxLines indexes 0 and 1; within each array here,
     * the entries appear in ascending order.
     */
    public static int[] FloatLayout = new int[] { 16842927, 16843091, 2130903241, 2130903242, 2130903878 };

    public static int FloatLayout_android_gravity = 0;

    public static int FloatLayout_android_maxLines = 1;

    public static int FloatLayout_childHorizontalSpacing = 2;

    public static int FloatLayout_childVerticalSpacing = 3;

    public static int FloatLayout_maxNumber = 4;

    public static int[] FullscreenAttrs = new int[] { 2130903606, 2130903607 };

    public static int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static int FullscreenAttrs_fullscreenTextColor = 1;

    public static int[] HandleView = new int[] { 2130903163, 2130903164, 2130903165, 2130903166, 2130903615 };

    public static int HandleView_bgMarginBottom = 0;

    public static int HandleView_bgMarginLeft = 1;

    public static int HandleView_bgMarginRight = 2;

    public static int HandleView_bgMarginTop = 3;

    public static int HandleView_hasShake = 4;

    public static int[] ProgressButton = new int[] { 2130903119, 2130903394, 2130903553, 2130903603, 2130903870,
            2130904032, 2130904309, 2130904370 };

    public static int ProgressButton_backgroundColor = 0;

    public static int ProgressButton_corner = 1;

    public static int ProgressButton_finishText = 2;

    public static int ProgressButton_foregroundColor = 3;

    public static int ProgressButton_max = 4;

    public static int ProgressButton_progress = 5;

    public static int ProgressButton_text = 6;

    /**
     * This is the last of eight indexes, 0 to 7, matching the eight entries of ProgressButton.
     */
    public static int ProgressButton_textSize = 7;

    public static int[] RotatingCircleView = new int[] { 2130903268, 2130904065, 2130904066 };

    public static int RotatingCircleView_circleWidth = 0;

    public static int RotatingCircleView_rotatingCircleColor = 1;

    public static int RotatingCircleView_rotatingCircleViewProgress = 2;

    public static int[] TasksCompletedView = new int[] { 2130903263, 2130904046, 2130904063, 2130904254 };

    public static int TasksCompletedView_circleColor = 0;

    public static int TasksCompletedView_radius = 1;

    public static int TasksCompletedView_ringColor = 2;

    public static int TasksCompletedView_strokeWidth = 3;

    /**
     * A one-entry array, so its single index field, TriggerProgressView_isTriggerRight, is 0.
     */
    public static int[] TriggerProgressView = new int[] { 2130903676 };

    public static int TriggerProgressView_isTriggerRight = 0;

    public static int[] dragProgressView = new int[] { 2130903264, 2130903265, 2130903266, 2130903267, 2130903463,
            2130903666, 2130904033, 2130904036, 2130904037, 2130904038 };

    public static int dragProgressView_circleColorN = 0;

    public static int dragProgressView_circleRadius = 1;

    public static int dragProgressView_circleShadowColor = 2;

    public static int dragProgressView_circleShadowColorN = 3;

    public static int dragProgressView_dragCircleColor = 4;

    public static int dragProgressView_isDrag = 5;

    public static int dragProgressView_progressBackgroundColor = 6;

    public static int dragProgressView_progressColor = 7;

    public static int dragProgressView_progressColorN = 8;

    /**
     * Index 9 reaches the tenth and last entry of dragProgressView, 2130904038.
     */
    public static int dragProgressView_progressHeight = 9;

    private R$styleable() {}
}
