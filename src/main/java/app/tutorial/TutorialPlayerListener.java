/*
 * Reacts to video player events for one item of a TutorialListAdapter. On prepare, it reports one
 * view through the fragment's TutorialRequest when the item's playAd flag is set, which the
 * ad-close listeners do before starting the player. Start taps go to playVideoOrAd. The adapter's
 * videoPlayer follows the player that started last. Finishing clears the flag and shows the count
 * again, and leaving full screen resets currentIndex to 0.
 */
package app.tutorial;

import android.view.View;

import com.qx.shootingplus.adapter.TutorialListAdapter;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.bean.entities.AddVideoCourseCountEntity;
import com.qx.shootingplus.ui.view.CustomVideoPlayer;

import app.base.RequestHelper;
import app.dispatch3.CountFormatter;
import app.dispatch3.DeviceUtils;
import app.callbacks.PresetTutorialScrollListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import app.tutorial2.ErrorConsumer;
import app.tutorial2.TutorialRequest;
import app.tutorial2.ViewCountConsumer;

public final class TutorialPlayerListener implements VideoAllCallBack {
    public final TutorialListAdapter adapter;
    public final TutorialListBean.DataBean bean;
    public final CustomVideoPlayer player;
    /**
     * The view that onAutoComplete makes visible again; TutorialStateListener toggles the same
     * kind of view.
     */
    public final View view;

    public TutorialPlayerListener(TutorialListAdapter adapter, TutorialListBean.DataBean bean, CustomVideoPlayer player, View view) {
        this.adapter = adapter;
        this.bean = bean;
        this.player = player;
        this.view = view;
    }

    @Override
    public final void onPrepared(String url, Object... objects) {
        TutorialListAdapter listAdapter = this.adapter;
        TutorialListBean.DataBean bean = this.bean;
        PlayableItem helper = listAdapter.helper;
        // Without the adapter's helper there is no request object to report through, so nothing is
        // counted.
        if (helper == null) return;
        // onAutoComplete clears the flag, so each ad close leads to at most one count request
        // until the flag is set again.
        if (bean.isPlayAd()) {
            PlayableItem helper1 = listAdapter.helper;
            // The position is captured here and passed to ViewCountConsumer along with the
            // request.
            int pos = listAdapter.getItemPosition(bean);
            // The cast assumes the helper is a PresetTutorialScrollListener, whose fragment
            // supplies the TutorialRequest.
            TutorialRequest request = ((PresetTutorialScrollListener) helper1).fragment.presenter;
            AddVideoCourseCountEntity entity = new AddVideoCourseCountEntity();
            AddVideoCourseCountEntity.ParamsBean paramsBean = new AddVideoCourseCountEntity.ParamsBean();
            // Requests a count of "1" for this single video id; the "" + concatenation turns the
            // id into a string.
            paramsBean.setCounts("1");
            paramsBean.setVideoIds("" + bean.getVideoId());
            entity.setParams(paramsBean);
            // Type 0 and the phone's resolution are sent along with the fixed app version text.
            entity.setType(0);
            AddVideoCourseCountEntity.AppInfoBean appInfoBean = new AddVideoCourseCountEntity.AppInfoBean();
            appInfoBean.setAppVersion("v3.2.93.439");
            appInfoBean.setResolution(MyApplication.getPhone().getResolution());
            entity.setAppInfo(appInfoBean);
            // Success goes to ViewCountConsumer with pos, and errors go to ErrorConsumer, both
            // tied to the same request object.
            request.observeResponse(RequestHelper.getApiService().addVideoCourseCount(entity)).subscribe(new ViewCountConsumer(request, pos), new ErrorConsumer(request));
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
        TutorialListAdapter listAdapter = this.adapter;
        TutorialListBean.DataBean bean = this.bean;
        CustomVideoPlayer player = this.player;
        int check = TutorialListAdapter.STATE_NONE;
        listAdapter.playVideoOrAd(bean, player);
    }

    @Override
    public final void onPlayStart(Object... objects) {
        TutorialListAdapter listAdapter = this.adapter;
        CustomVideoPlayer player = this.player;
        listAdapter.videoPlayer = player;
    }

    @Override
    public final void onAutoComplete() {
        int check = TutorialListAdapter.STATE_NONE;
        TutorialListBean.DataBean bean = this.bean;
        bean.setPlayAd(false);
        view.setVisibility(View.VISIBLE);
        CountFormatter formatter = CountFormatter.getInstance();
        long count = bean.getView_counts();
        String countStr = formatter.formatCount(count);
        player.updateTotalHits(countStr, true);
        // Releasing comes last, after the hit display has been updated from the item's count.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public final void onQuitFullscreen() {
        CustomVideoPlayer player = this.player;
        player.getBackButton().setVisibility(View.GONE);
        TutorialListAdapter listAdapter = this.adapter;
        listAdapter.videoPlayer = player;
        listAdapter.currentIndex = 0;
        player.getCurrentState();
        int debug = DeviceUtils.DEBUG;
    }
}
