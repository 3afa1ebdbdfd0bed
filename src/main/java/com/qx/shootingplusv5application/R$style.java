/*
 * Maps style and theme names to Android resource IDs in public static int fields, inside a final
 * class that cannot be instantiated. The fields are not final, so they are not compile-time
 * constants.
 */
package com.qx.shootingplusv5application;

public final class R$style {
    public static int AppBtn = 2131820556;

    public static int AppDialog = 2131820557;

    public static int AppTheme = 2131820558;

    public static int ConstraintLayoutCenter = 2131820840;

    public static int CustomDialog = 2131820841;

    public static int CustomLoadingDialog = 2131820842;

    public static int ItemDialogStyle = 2131820852;

    public static int KeyWarehouseRadioButtonStyle = 2131820853;

    public static int MainBottomTabTextAppearance = 2131820855;

    public static int MainTabTextAppearance = 2131820856;

    public static int MyDialog = 2131820877;

    public static int NewAppTheme = 2131820878;

    public static int RadioButtonStyle = 2131820894;

    public static int RecommendDialogStyle = 2131820895;

    /**
     * The fields are ordered by the ASCII order of their names, not by value: ThemeOverlay_ sorts
     * before Theme_ because 'O' comes before '_', so this 2131821320 precedes the smaller
     * 2131821121 below.
     */
    public static int ThemeOverlay_ShootingPlus_FullscreenContainer = 2131821320;

    public static int Theme_AppCompat_Translucent = 2131821121;

    public static int Theme_NoBackgroundAndTitleMain = 2131821202;

    public static int Theme_ShootingPlus = 2131821203;

    public static int Theme_ShootingPlus_Fullscreen = 2131821204;

    public static int Theme_ShootingPlus_NewFullscreen = 2131821205;

    public static int Widget_Theme_ShootingPlus_ActionBar_Fullscreen = 2131821697;

    public static int Widget_Theme_ShootingPlus_ButtonBar_Fullscreen = 2131821698;

    /**
     * Lowercase names sort after every capitalised one, so custom_toast_dialog follows
     * Widget_Theme_ShootingPlus_ButtonBar_Fullscreen.
     */
    public static int custom_toast_dialog = 2131821701;

    public static int popwin_anim_style = 2131821703;

    private R$style() {}
}
