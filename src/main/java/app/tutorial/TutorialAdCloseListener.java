/*
 * When an ad closes, starts the bound player and then marks the item with setPlayAd(true).
 * TutorialPlayerListener.onPrepared checks that flag before sending a view count.
 */
package app.tutorial;

import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.ui.view.CustomVideoPlayer;

import app.ads.AdCloseListener;
import app.dispatch3.DeviceUtils;

public final class TutorialAdCloseListener implements AdCloseListener {
    public final CustomVideoPlayer player;
    public final TutorialListBean.DataBean bean;

    public TutorialAdCloseListener(TutorialListBean.DataBean bean, CustomVideoPlayer player) {
        this.player = player;
        this.bean = bean;
    }

    @Override
    public final void onAdClose() {
        player.startPlayLogic();
        bean.setPlayAd(true);
        int debug = DeviceUtils.DEBUG;
    }
}
