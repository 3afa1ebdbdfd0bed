/*
 * Shows a message in an app-overlay window, so it can appear without an activity window. It
 * dismisses itself through the main looper two seconds after each show().
 */
package app.dispatch3;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

/**
 * A short message shown as a dialog over the key-map editor (an overlay window). It closes itself
 * two seconds after it is shown.
 */
public final class FloatingMessageDialog extends Dialog {
    public final String message;

    public FloatingMessageDialog(Context context, String message) {
        super(context, R.style.MyDialog);
        this.message = message;
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom_common_layout, null);
        ((TextView) view.findViewById(R.id.tvCustomToast)).setText(message);
        setContentView(view);
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; earlier versions use
        // TYPE_PHONE. Both need the overlay permission granted.
        getWindow().setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE);
    }

    @Override
    public void show() {
        super.show();
        // Every show() posts its own dismiss; calling dismiss on an already closed dialog has no
        // effect.
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, 2_000L);
    }
}
