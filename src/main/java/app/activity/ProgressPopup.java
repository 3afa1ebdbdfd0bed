/*
 * Builds a transparent popup whose content is the my_progress_dialog1 layout; kind 1 and every
 * other kind get the same content, size, zero elevation and background.
 */
package app.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.qx.shootingplusv5application.R;

public final class ProgressPopup extends PopupWindow {
    public ProgressPopup(Context context, int kind) {
        super(context);
        switch (kind) {
            case 1:
                setContentView(LayoutInflater.from(context).inflate(R.layout.my_progress_dialog1, null));
                // -2 is WRAP_CONTENT, so the popup takes the size of the inflated layout.
                setWidth(-2);
                setHeight(-2);
                setElevation(0.0f);
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                return;
        }
        setContentView(LayoutInflater.from(context).inflate(R.layout.my_progress_dialog1, null));
        setWidth(-2);
        setHeight(-2);
        setElevation(0.0f);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
