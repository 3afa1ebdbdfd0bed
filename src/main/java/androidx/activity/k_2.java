package androidx.activity;

import android.view.WindowManager;

/**
 * Window setup for the app's floating windows.
 */
public final class k_2 {

    private k_2() {
    }

    /** Lets the window reach into the display cutout on the short edges (API 28 and later). */
    public static void w(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
