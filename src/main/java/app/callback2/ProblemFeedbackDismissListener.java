/*
 * Popup dismiss listener for the feedback screen: when the popup closes, the problem-type arrow
 * image in the activity's binding is set back to the ic_next resource.
 */
package app.callback2;

import android.widget.PopupWindow;

import com.qx.shootingplus.adapter.ImageAdapter;
import com.qx.shootingplus.ui.setting.ProblemFeedbackActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityProblemFeedbackBinding;

/**
 * 问题反馈界面（ProblemFeedbackActivity）弹窗的关闭监听器：
 * 弹窗关闭后把箭头图标复位为 ic_next。
 */
public final class ProblemFeedbackDismissListener implements PopupWindow.OnDismissListener {

    public final ProblemFeedbackActivity activity;

    public ProblemFeedbackDismissListener(ProblemFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        ImageAdapter imageAdapter = ProblemFeedbackActivity.imageAdapter;
        // This runs on every dismissal, whatever closed the popup.
        activity.binding.ivProblemType.setImageResource(R.mipmap.ic_next);
    }
}
