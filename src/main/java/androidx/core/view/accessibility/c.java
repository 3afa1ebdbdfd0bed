package androidx.core.view.accessibility;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Leaving the app's full-screen video (API 30 and later).
 */
public final class c {

    private c() {
    }

    /** Shows the status and navigation bars again. */
    public static void w(Window window) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.show(WindowInsets.Type.systemBars());
        }
    }
}
