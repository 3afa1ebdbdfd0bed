/*
 * Reacts to video player events for one item of a NewTutorialListAdapter. On prepare, it reports
 * one view to the server when the item's playAd flag is set, which the ad-close listeners do
 * before starting the player. Taps on start go back to the adapter. The adapter's videoPlayer
 * follows whichever player started last. Finishing clears the flag and shows the count again, and
 * leaving full screen resets currentIndex to 0.
 */
package app.tutorial;

import android.view.View;

import com.qx.shootingplus.adapter.NewTutorialListAdapter;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.bean.entities.AddVideoCourseCountEntity;
import com.qx.shootingplus.ui.view.CustomVideoPlayer;

import app.base.RequestHelper;
import app.dispatch3.CountFormatter;
import app.dispatch3.DeviceUtils;
import app.listeners.PresetGuideScrollListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import app.tutorial2.CountPresenter;
import app.tutorial2.PresetErrorConsumer;
import app.tutorial2.PresetViewCountConsumer;

public final class NewTutorialPlayerListener implements VideoAllCallBack {
    public final NewTutorialListAdapter adapter;
    public final TutorialListBean.DataBean bean;
    public final CustomVideoPlayer player;
    /**
     * The view that onAutoComplete makes visible again; PlayerStateListener toggles the same kind
     * of view.
     */
    public final View view;

    public NewTutorialPlayerListener(NewTutorialListAdapter adapter, TutorialListBean.DataBean bean, CustomVideoPlayer player, View view) {
        this.adapter = adapter;
        this.bean = bean;
        this.player = player;
        this.view = view;
    }

    @Override
    public final void onPrepared(String url, Object... objects) {
        NewTutorialListAdapter listAdapter = this.adapter;
        TutorialListBean.DataBean bean = this.bean;
        ScrollCallback c = listAdapter.callback;
        // Without the adapter's callback there is no presenter to report through, so nothing is
        // counted.
        if (c == null) return;
        // The flag is cleared in onAutoComplete, so one ad-close leads to at most one count
        // request until the flag is set again.
        if (bean.isPlayAd()) {
            ScrollCallback callback = listAdapter.callback;
            // The position is taken now and handed to PresetViewCountConsumer; a bean no longer in
            // the list gives whatever getItemPosition returns for a missing item.
            int pos = listAdapter.getItemPosition(bean);
            // The cast assumes the callback is a PresetGuideScrollListener, whose activity
            // supplies the CountPresenter.
            CountPresenter presenter = ((PresetGuideScrollListener) callback).activity.presenter;
            AddVideoCourseCountEntity entity = new AddVideoCourseCountEntity();
            AddVideoCourseCountEntity.ParamsBean paramsBean = new AddVideoCourseCountEntity.ParamsBean();
            // Requests a count of "1" for this single video id; the "" + concatenation turns the
            // id into a string.
            paramsBean.setCounts("1");
            paramsBean.setVideoIds("" + bean.getVideoId());
            entity.setParams(paramsBean);
            // Type 0 and the phone's resolution go with the request alongside the fixed app
            // version text.
            entity.setType(0);
            AddVideoCourseCountEntity.AppInfoBean appInfoBean = new AddVideoCourseCountEntity.AppInfoBean();
            appInfoBean.setAppVersion("v3.2.93.439");
            appInfoBean.setResolution(MyApplication.getPhone().getResolution());
            entity.setAppInfo(appInfoBean);
            // The API call goes through the presenter's observeResponse; success goes to
            // PresetViewCountConsumer with pos, and errors go to PresetErrorConsumer.
            presenter.observeResponse(RequestHelper.getApiService().addVideoCourseCount(entity)).subscribe(new PresetViewCountConsumer(presenter, pos), new PresetErrorConsumer(presenter));
        }
    }

    @Override
    public final void onComplete() {
        int debug = DeviceUtils.DEBUG;
    }

    @Override
    public final void onPlayPause() {
    }

    @Override
    public final void onClickStart() {
        NewTutorialListAdapter listAdapter = this.adapter;
        TutorialListBean.DataBean bean = this.bean;
        CustomVideoPlayer player = this.player;
        int check = NewTutorialListAdapter.DEFAULT_STATE;
        listAdapter.startPlayback(bean, player);
    }

    @Override
    public final void onPlayStart(Object... objects) {
        NewTutorialListAdapter listAdapter = this.adapter;
        CustomVideoPlayer player = this.player;
        listAdapter.videoPlayer = player;
    }

    @Override
    public final void onAutoComplete() {
        int check = NewTutorialListAdapter.DEFAULT_STATE;
        TutorialListBean.DataBean bean = this.bean;
        bean.setPlayAd(false);
        view.setVisibility(View.VISIBLE);
        CountFormatter formatter = CountFormatter.getInstance();
        long count = bean.getView_counts();
        String countStr = formatter.formatCount(count);
        player.updateTotalHits(countStr, true);
        // Releasing comes last, after the player's hit display has been updated.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public final void onQuitFullscreen() {
        CustomVideoPlayer player = this.player;
        player.getBackButton().setVisibility(View.GONE);
        NewTutorialListAdapter listAdapter = this.adapter;
        listAdapter.videoPlayer = player;
        listAdapter.currentIndex = 0;
        player.getCurrentState();
        int debug = DeviceUtils.DEBUG;
    }
}
