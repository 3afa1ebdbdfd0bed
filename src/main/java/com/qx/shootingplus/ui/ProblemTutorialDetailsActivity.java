/*
 * Shows one help entry and loads the entries related to it. initData reads the entry from the
 * intent and links the presenter back to this screen. initView then either fills the title, web
 * page and video at once, or, when only an id came, starts a fetch whose callbacks go to the
 * presenter. Both the entry fetch and the related-list fetch send the same request body from
 * buildEntity. onPause and onDestroy stop and release the player and the web view.
 */
package com.qx.shootingplus.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qx.shootingplus.adapter.ProblemTutorialDetailsAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.GetAppHelpRelatedListBean;
import com.qx.shootingplus.bean.entities.GetAppHelpRelatedListEntity;
import com.qx.shootingplus.gamepad.entities.Phone;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialDetailsBinding;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;

import app.base.RequestHelper;
import app.callback.ClickCallback;
import app.callbacks.MultiListener;
import app.dispatch3.LocaleManager;
import app.listeners.TutorialDetailsClickListener;
import app.tutorial2.ProblemTutorialCallback;
import app.tutorial2.RelatedHelpConsumer;
import app.tutorial2.TutorialHelpRepository;
import app.tutorial2.TutorialHideConsumer;

/**
 * One help entry: its video, its picture-and-text page, the helpful / not helpful vote and the
 * related entries. The entry comes as the "helpInfo" extra, or only its id as "helpInfo_id", in
 * which case it is fetched first.
 */
public class ProblemTutorialDetailsActivity extends BaseActivity<TutorialHelpRepository, ActivityProblemTutorialDetailsBinding> implements ClickCallback {

    public AppHelpInfoListBean.DataBean helpInfo;
    public final ArrayList<GetAppHelpRelatedListBean.DataBean> list = new ArrayList<>();
    public ProblemTutorialDetailsAdapter adapter;
    public OrientationUtils orientationUtils;
    /** Set once a vote has been accepted by the server; one vote a visit. */
    public boolean hasLoaded;
    public boolean videoPrepared;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_tutorial_details;
    }

    @Override
    public RequestHelper createPresenter() {
        return new TutorialHelpRepository();
    }

    @Override
    public void initData() {
        // The presenter reports results through helpView, so it has to be set before initView
        // starts any request.
        presenter.helpView = this;
        // Null when the caller passed only "helpInfo_id"; initView branches on this.
        helpInfo = (AppHelpInfoListBean.DataBean) getIntent().getSerializableExtra("helpInfo");
    }

    @Override
    public void initView() {
        adapter = new ProblemTutorialDetailsAdapter();
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiListener(18, this));
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        // Code 1 is the helpful vote, 2 the not-helpful vote and 0 the feedback link, all through
        // the same listener class.
        binding.ivHelpful.setOnClickListener(new TutorialDetailsClickListener(this, 1));
        binding.ivNoHelp.setOnClickListener(new TutorialDetailsClickListener(this, 2));
        binding.getRoot().findViewById(R.id.tv_problem_tutorial_go_to_feedback).setOnClickListener(new TutorialDetailsClickListener(this, 0));
        // The entry is already known, so nothing is fetched for it and the page fills in right
        // away.
        if (helpInfo != null) {
            binding.tvTitle.setText(helpInfo.getContent_title());
            setupWebView();
            setupVideoPlayer();
            loadRelated(helpInfo.getHelp_id());
        } else {
            // A missing extra gives 0, which is still sent as the help id.
            int helpId = getIntent().getIntExtra("helpInfo_id", 0);
            showLoading();
            // The same callback class takes code 0 for the response and 1 for the error; the
            // result goes to the presenter, not to this method.
            presenter.observeResponse(RequestHelper.getApiService().getAppHelpInfoById(buildEntity(helpId)))
                .subscribe(new ProblemTutorialCallback(presenter, 0), new ProblemTutorialCallback(presenter, 1));
            // The related list is requested right away with the id, without waiting for the entry
            // itself.
            loadRelated(helpId);
        }
    }

    /** Shows the entry's picture-and-text page; entries without one hide the web view. */
    public void setupWebView() {
        String page = helpInfo.getImgtext_web_view();
        // TextUtils.isEmpty is true for both null and "", so either one hides the view.
        if (TextUtils.isEmpty(page)) {
            binding.webView.setVisibility(View.GONE);
        } else {
            // JavaScript is turned on before loadUrl so the page's scripts can run when it loads.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.setVisibility(View.VISIBLE);
            binding.webView.loadUrl(page);
        }
    }

    /** Prepares the entry's video; entries without one hide the player. */
    public void setupVideoPlayer() {
        String url = helpInfo.getVideo_url();
        if (TextUtils.isEmpty(url)) {
            binding.videoPlayer.setVisibility(View.GONE);
        } else {
            binding.videoPlayer.setVisibility(View.VISIBLE);
            binding.videoPlayer.setUp(url, true, "");
        }
    }

    private void loadRelated(int helpId) {
        presenter.observeResponse(RequestHelper.getApiService().getAppHelpRelatedList(buildEntity(helpId)))
            .subscribe(new RelatedHelpConsumer(presenter), new TutorialHideConsumer(presenter));
    }

    /**
     * Builds the request for one help id: type 0, the current language from LocaleManager and the
     * phone's brand, model and IMEI as appInfo. For id 12 the params carry help_id 12 plus that
     * language.
     */
    private static GetAppHelpRelatedListEntity buildEntity(int helpId) {
        GetAppHelpRelatedListEntity entity = new GetAppHelpRelatedListEntity();
        GetAppHelpRelatedListEntity.ParamsBean params = new GetAppHelpRelatedListEntity.ParamsBean();
        params.setHelp_id(helpId);
        params.setLanguage(LocaleManager.getInstance().getLanguageType());
        entity.setParams(params);
        entity.setType(0);
        GetAppHelpRelatedListEntity.AppInfoBean appInfo = new GetAppHelpRelatedListEntity.AppInfoBean();
        Phone phone = MyApplication.getPhone();
        appInfo.setBrand(phone.getBrand());
        appInfo.setModel(phone.getModel());
        appInfo.setImei(phone.getImei());
        entity.setAppInfo(appInfo);
        return entity;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground, so the video does not keep
        // running behind other screens.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // The player, orientation listener and web view are freed before super.onDestroy, while
        // binding still holds them.
        binding.videoPlayer.release();
        // orientationUtils is only set in initView, so the check covers teardown before that has
        // run.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        binding.webView.destroy();
        super.onDestroy();
    }
}
