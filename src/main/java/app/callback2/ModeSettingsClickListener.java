/*
 * Click listener for the mode settings screen whose action is fixed by the mode given at
 * construction: mode 0 shows the mode hint dialog and any other value opens the model help screen.
 */
package app.callback2;

import android.view.View;

import com.qx.shootingplus.ui.setting.ModeSettingsActivity;
import com.qx.shootingplus.ui.setting.ModelHelpActivity;

/**
 * 模式设置界面按钮的点击监听器：mode 0 弹提示框，其余跳转到帮助界面。
 */
public final class ModeSettingsClickListener implements View.OnClickListener {

    public final ModeSettingsActivity activity;
    public final int mode;

    public ModeSettingsClickListener(ModeSettingsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {

            case 0: {
                ModeSettingsActivity.showModeHintDialog(activity);
                break;
            }

            // Every non-zero mode, negative values included, lands here.
            default:
                activity.navigateTo(ModelHelpActivity.class);
                break;
        }
    }
}
