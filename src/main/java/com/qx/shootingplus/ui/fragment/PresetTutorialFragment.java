/*
 * Shows the tutorial list in a RecyclerView inside a scroll view, with video playback on list
 * items. createPresenter builds the TutorialRequest and links it back to this fragment. initData
 * creates the ViewModel, list, adapter and listeners, and onViewCreated then observes the
 * ViewModel's items. initData must have set viewModel before onViewCreated runs, or the observe
 * call fails on null. The lifecycle callbacks pause, resume or release the shared GSYVideoManager
 * player.
 */
package com.qx.shootingplus.ui.fragment;

import app.callbacks.LiveDataListObserver;
import app.callbacks.PresetTutorialScrollListener;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.ProgressPopup;
import app.base.RequestHelper;
import app.dispatch3.DeviceUtils;
import app.dispatch4.ActionDispatcher;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.tutorial2.TutorialRequest;

import com.qx.shootingplus.adapter.TutorialListAdapter;
import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.view.TutorialDividerItemDecoration;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.FragmentPresetTutorialBinding;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class PresetTutorialFragment extends BaseFragment<TutorialRequest, FragmentPresetTutorialBinding> {
    /**
     * Also read by onConfigurationChanged, which reaches the playing item's player through
     * adapter.videoPlayer.
     */
    public TutorialListAdapter adapter;
    public boolean pending = false;
    public ProgressPopup tutorialCallback;
    /**
     * Assigned in initData and read in onViewCreated, so it is null until initData has run.
     */
    public PresetTutorialViewModel viewModel;
    public TutorialRequest presenter12;

    @Override
    public final RequestHelper createPresenter() {
        presenter12 = new TutorialRequest();
        // The presenter gets this fragment both as its callback and as its fragment field, so
        // requests can report back to the screen.
        presenter12.setCallback(this);
        presenter12.fragment = this;
        return presenter12;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_preset_tutorial;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
        // Scoped to this fragment through ViewModelProvider, so the same instance and its items
        // survive a configuration change.
        viewModel = new ViewModelProvider(this).get(PresetTutorialViewModel.class);
        ConstraintLayout presetLayout = binding.presetLayout;
        // 初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // 使用自定义分割线
        TutorialDividerItemDecoration tutorialDividerItemDecoration = new TutorialDividerItemDecoration(
                getContext(), R.dimen.dp_10, R.color.color_f0);
        // The divider is built from a dp_10 spacing resource and a color_f0 color resource.
        binding.recyclerView.addItemDecoration(tutorialDividerItemDecoration);
        adapter = new TutorialListAdapter();
        binding.recyclerView.setAdapter(adapter);
        // 注册子控件点击事件(播放、收藏、点赞)
        adapter.addChildClickViewIds(R.id.tv_tutorial_item_play, R.id.cl_star, R.id.cl_like);
        adapter.setOnItemChildClickListener(new ActionDispatcher(1, this));

        // The scroll view and the adapter's helper each get their own
        // PresetTutorialScrollListener, both bound to this fragment.
        binding.scrollView.setOnScrollChangeListener(new PresetTutorialScrollListener(this));
        if (adapter != null) {
            adapter.helper = new PresetTutorialScrollListener(this);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横竖屏切换时按播放状态恢复或暂停视频
        if (adapter != null) {
            // A fragment that is not resumed leaves the player as it is after rotation.
            if (isResumed()) {
                if (adapter.videoPlayer != null) {
                    int currentState = adapter.videoPlayer.getCurrentState();
                    adapter.videoPlayer.isInPlayingState();
                    int mode = DeviceUtils.mode;
                    adapter.videoPlayer.getCurrentPlayer().getDuration();
                    adapter.videoPlayer.getCurrentPlayer().getCurrentPositionWhenPlaying();
                    // A playing video is resumed and a paused one keeps its paused cover; any
                    // other player state is left unchanged.
                    if (currentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                        adapter.videoPlayer.onVideoResume(true);
                        adapter.videoPlayer.updateTotalHits("0", false);
                    } else if (currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                        adapter.videoPlayer.pauseFullCoverLogic();
                        adapter.videoPlayer.updateTotalHits("0", false);
                    }
                } else {
                    int mode = DeviceUtils.mode;
                }
            }
        }
    }


    @Override
    public final void run() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager, so none keeps playing after the
        // fragment is gone.
        GSYVideoManager.releaseAllVideos();
        // The ad manager can be null, and its ad is destroyed only when one exists.
        if (MyApplication.instance.adManager != null) {
            MyApplication.instance.adManager.onDestroyAd();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //监听ViewModel数据的初始化
        viewModel.items.observe(this, new LiveDataListObserver(1, this));
    }
}
