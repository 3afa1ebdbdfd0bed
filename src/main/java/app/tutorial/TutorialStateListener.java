/*
 * Maps player UI state codes onto one overlay view and the hit count display. State 6 only shows
 * the view. State 0 shows the item's formatted view count. Every other state hides the view and
 * sets the display to "0".
 */
package app.tutorial;

import android.view.View;

import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.ui.view.CustomVideoPlayer;

import app.dispatch3.CountFormatter;
import app.dispatch3.DeviceUtils;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;

public final class TutorialStateListener implements GSYStateUiListener {
    public final View view;
    public final TutorialListBean.DataBean bean;
    public final CustomVideoPlayer player;

    public TutorialStateListener(View view, TutorialListBean.DataBean bean, CustomVideoPlayer player) {
        this.view = view;
        this.bean = bean;
        this.player = player;
    }

    @Override
    public final void onStateChanged(int state) {
        int debug = DeviceUtils.DEBUG;
        // In state 6 the hit display is not touched; only the view becomes visible.
        if (state == 6) {
            view.setVisibility(View.VISIBLE);
        } else {
            // State 0 keeps the view's current visibility and shows getView_counts formatted by
            // CountFormatter, with true.
            if (state == 0) {
                CountFormatter formatter = CountFormatter.getInstance();
                long count = bean.getView_counts();
                String countStr = formatter.formatCount(count);
                player.updateTotalHits(countStr, true);
            } else {
                view.setVisibility(View.GONE);
                player.updateTotalHits("0", false);
            }
        }
    }
}
