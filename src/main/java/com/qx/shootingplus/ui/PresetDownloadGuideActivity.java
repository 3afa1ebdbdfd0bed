/*
 * Shows a list of tutorial videos and keeps a playing video in step with rotation, pause and
 * destroy. initView wires the adapter, the scroll listeners and a LiveData observer on
 * PresetTutorialViewModel.items. It then either asks the CountPresenter to load courses or, for a
 * disconnected device on one particular ROM, fills the list with a single local item.
 * createPresenter must run before initView, because initView calls presenter.loadVideoCourses.
 * GSYVideoManager pauses playback in onPause and releases the players in onDestroy.
 */
package com.qx.shootingplus.ui;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdManager;
import app.activity.ProgressPopup;
import app.base.RequestHelper;
import app.callbacks.LiveDataListObserver;
import app.listeners.DisplayCutoutPaddingListener;
import app.listeners.PresetGuideScrollListener;
import app.tutorial2.CountPresenter;

import com.qx.shootingplus.adapter.NewTutorialListAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.ui.fragment.PresetTutorialViewModel;
import com.qx.shootingplus.ui.view.TutorialDividerItemDecoration;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityPresetDownloadGuideBinding;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import app.dispatch3.DeviceUtils;

import app.dispatch6.DialogDismissListener;

import java.util.ArrayList;
import java.util.List;

import app.collections.KeyMapUtils;

import org.litepal.LitePalApplication;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class PresetDownloadGuideActivity extends BaseActivity<CountPresenter, ActivityPresetDownloadGuideBinding> {

    public NewTutorialListAdapter adapter;
    /**
     * Assigned in initData and never reset in this class, so it points at the most recently
     * initialised activity.
     */
    public static PresetDownloadGuideActivity instance;

    public ProgressPopup helper;

    public boolean needsRefresh = false;

    /**
     * Obtained in initView; its items LiveData feeds LiveDataListObserver for the life of this
     * activity.
     */
    public PresetTutorialViewModel viewModel;
    /**
     * Set by createPresenter and used in initView to start loading courses.
     */
    public CountPresenter presenter;

    @Override
    public final int getLayoutId() {

        // Orientation is set here because getLayoutId runs before the layout is inflated; rotation
        // is allowed only when KeyMapUtils.runsInLandscape is true, otherwise portrait is fixed.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(SCREEN_ORIENTATION_SENSOR);
        }
        else {
            setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        }

        return R.layout.activity_preset_download_guide;
    }

    @Override
    public final void initView() {
        binding.titleBar.tvTitle.setText(getString(R.string.preset_download_guide));
        binding.titleBar.toolbar.setBackgroundColor(getColor(R.color.white));
        // ViewModelProvider scopes the view model to this activity, so the same instance is
        // returned for as long as the activity lives.
        this.viewModel = new ViewModelProvider(this).get(PresetTutorialViewModel.class);

        ConstraintLayout rootLayout = binding.clRoot;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvTutorial.setLayoutManager(layoutManager);
        TutorialDividerItemDecoration itemDecoration =
                new TutorialDividerItemDecoration(this, R.dimen.dp_10, R.color.color_f0);
        binding.rvTutorial.addItemDecoration(itemDecoration);
        this.adapter = new NewTutorialListAdapter();
        binding.rvTutorial.setAdapter(adapter);
        // Only the play button, star and like views in each row produce child clicks, and they go
        // to DialogDismissListener with type 28.
        adapter.addChildClickViewIds(R.id.tv_tutorial_item_play,R.id.cl_star,R.id.cl_like);
        adapter.setOnItemChildClickListener(new DialogDismissListener(28,this));
        binding.scrollView.setOnScrollChangeListener(new PresetGuideScrollListener(this));
        NewTutorialListAdapter adapter;
        // The adapter gets its own PresetGuideScrollListener as callback, a separate instance from
        // the one set on the scroll view.
        if ((adapter = this.adapter) != null) {
            adapter.callback = new PresetGuideScrollListener(this);
        }

        this.viewModel.items.observe(this, new LiveDataListObserver(4, this));

        // A connection state of 1 counts as connected; any other value counts as disconnected.
        boolean isDisconnected = MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1;

        if (!isDisconnected) {
            presenter.loadVideoCourses();

        }
        else {
            // The network is skipped only when the device is disconnected and the ROM check
            // passes. In that case one hard-coded item, marked not installed and as the ROM
            // default, becomes the whole list. Every other path loads courses from the presenter.
            if (DeviceUtils.isVivoRom()) {
                TutorialListBean.DataBean item = new TutorialListBean.DataBean();
                item.setInstalled(0);
                item.setName("ShootingPlus上手教程");
                item.setIsVIVODefault(1);
                item.setTitle("ShootingPlus上手教程");
                item.setVideo_url("http://media.example/v5/V3+media.mp4");
                List<TutorialListBean.DataBean> items = new ArrayList<>();

                items.add(item);

                adapter.setList(items);
            }
            else {
                presenter.loadVideoCourses();

            }
        }

    }

    @Override
    public final void initData() {
        // Publishes this activity through the static instance field.
        instance = this;

        // 顶部栏margin
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                binding.topBar.getLayoutParams();
        // The top margin takes the system "status_bar_height" dimension, looked up by name.
        // getIdentifier returns 0 when the name is not found, and then the margin stays 0.
        int result = 0;
        // Resources come from the LitePal application context, not from this activity.
        Context context2 = LitePalApplication.getContext();
        int resourceId = context2.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context2.getResources().getDimensionPixelSize(resourceId);
        }
        layoutParams.topMargin = result;
        binding.topBar.setLayoutParams(layoutParams);

        //内容栏padding
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(),
                new DisplayCutoutPaddingListener());
    }

    @Override
    public final void run() {

    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NewTutorialListAdapter adapter = this.adapter;
        if (adapter != null) {
            // Nothing happens on rotation until the adapter has created a player.
            GSYVideoView videoPlayer = adapter.videoPlayer;

            if (videoPlayer != null) {
                // Only playState decides what happens next; the playing flag, duration and
                // position read below are not used.
                int playState =videoPlayer.getCurrentState();
                boolean isPlaying = adapter.videoPlayer.isInPlayingState();
                long totalDuration = adapter.videoPlayer.getCurrentPlayer().getDuration();
                long elapsedTime = adapter.videoPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying();
                // After rotation a player in state 2 is resumed and a player in state 5 is paused
                // with its cover shown; in both cases the total-hits label is hidden again.
                if (playState == 2) {
                    adapter.videoPlayer.onVideoResume(true);
                    adapter.videoPlayer.updateTotalHits("0", false);
                } else if (playState == 5) {
                    adapter.videoPlayer.pauseFullCoverLogic();
                    adapter.videoPlayer.updateTotalHits("0", false);
                }
            } else {
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases all players held by GSYVideoManager, then tears down the app-wide ad manager if
        // one exists.
        GSYVideoManager.releaseAllVideos();
        AdManager adManager = MyApplication.instance.adManager;
        if (adManager != null) {
            adManager.onDestroyAd();

        }

    }

    @Override
    public final RequestHelper createPresenter() {
        // The presenter gets this activity both as its callback and as its activity field, and is
        // kept so initView can call it.
        CountPresenter presenter = new CountPresenter();
        presenter.setCallback(this);
        presenter.activity = this;
        this.presenter = presenter;
        return presenter;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the shared GSY player whenever this activity leaves the foreground.
        GSYVideoManager.onPause();
    }

}
