/*
 * Loads the radius-switch choice layout, and when dismissed restores the main activity window to
 * full opacity.
 */
package app.gamepad.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import app.base.BaseDialog;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;

public final class RadiusSwitchDialog extends BaseDialog implements View.OnClickListener {
    public RadiusSwitchDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.window_choice_radius_switch_key;
    }

    @Override
    public final void onClick(View v) {
        v.getId();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Runs after the base dismissal and sets the window alpha back to 1.0. This requires
        // MainActivity.instance to be set.
        WindowManager.LayoutParams attributes = MainActivity.instance.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        MainActivity.instance.getWindow().setAttributes(attributes);
    }
}
