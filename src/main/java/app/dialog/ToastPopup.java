/*
 * PopupWindow used as a custom toast. The two-argument constructor inflates the toast layout with
 * a transparent background and sets the message text. Both show overrides post a TaskRunnable,
 * built with code 9 and this popup, to run two seconds later.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.tutorial2.TaskRunnable;
import com.qx.shootingplusv5application.R;

public final class ToastPopup extends PopupWindow {

    public String message;
    public Context context;
    public View toastView;

    public ToastPopup(Context context) {
        // Leaves context, message and toastView null, so the show overrides skip the delayed task.
        super(context);
    }

    public ToastPopup(Context context, String message) {
        super(context);
        this.message = message;
        this.context = context;
        setupContent();
    }

    public final void setupContent() {
        Context ctx = this.context;
        toastView = LayoutInflater.from(ctx).inflate(R.layout.toast_custom_common_layout, null);
        setBackgroundDrawable(ctx.getResources().getDrawable(android.R.color.transparent));
        setContentView(toastView);
        setWindowLayoutType(2038);
        TextView tv = toastView.findViewById(R.id.tvCustomToast);
        tv.setText(message);
    }

    @Override
    public final void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        super.showAsDropDown(anchor, xOff, yOff, gravity);
        if (toastView != null) {
            toastView.postDelayed(new TaskRunnable(9, this), 2_000L);
        }
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // A null parent skips showing, yet the delayed task is still posted when toastView exists.
        if (parent != null) {
            super.showAtLocation(parent, gravity, x, y);
        }
        if (toastView != null) {
            toastView.postDelayed(new TaskRunnable(9, this), 2_000L);
        }
    }
}
