/*
 * Shows a web page whose address comes from the intent's "url" extra, under a white header with a
 * resource title. initData leaves fullscreen off, installs the chrome and view clients and sets up
 * the WebView settings before loading the page. The settings include JavaScript, no cache, DOM
 * storage, mixed-content compatibility, and file access, but not from file URLs. Back presses walk
 * the WebView history before leaving. onDestroy destroys the WebView after the superclass has run.
 */
package com.qx.shootingplus.ui;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;

import app.callback2.CommonWebChromeClient;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityWebLayoutBinding;

import app.base.RequestHelper;

import app.tutorial2.TutorialWebViewClient;

public class NewProblemTutorialDetailsActivity extends BaseActivity<RequestHelper, ActivityWebLayoutBinding> {

    public View view;
    /**
     * Both clients are built as field initializers with this activity and mode 1, so they exist
     * before initData attaches them.
     */
    public final TutorialWebViewClient webViewClient = new TutorialWebViewClient(1, NewProblemTutorialDetailsActivity.this);
    public final CommonWebChromeClient webChromeClient = new CommonWebChromeClient(NewProblemTutorialDetailsActivity.this, 1);

    @Override
    public final void showLoading() {
    }

    @Override
    public final RequestHelper createPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        // SCREEN_ORIENTATION_LOCKED keeps whatever orientation the screen has when this is
        // requested.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        return R.layout.activity_web_layout;
    }

    @Override
    public final void initView() {
        binding.publicHeader.tvTitle.setText(getString(R.string.use_problem_details_title));
        binding.publicHeader.toolbar.setBackgroundColor(getColor(R.color.white));
    }

    @Override
    public final void initData() {
        // Passing false clears the three immersive flags and FLAG_FULLSCREEN, so the status bar
        // shows.
        setFullscreen(false);
        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);
        WebSettings webSettings = binding.webView.getSettings();
        // 启用 JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置不缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        // Together with overview mode below, the page is laid out at its viewport width and zoomed
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);

        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 允许访问 file:// 文件
        webSettings.setAllowFileAccess(true);
        // File access stays on, but scripts loaded from file URLs cannot read other files or reach
        // other origins.
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 支持自动加载图片
        binding.webView.getSettings().setBlockNetworkImage(false);
        // 允许混合内容，避免网络图片被 webView 拦截
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 开启 JavaScript 支持
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setBlockNetworkImage(false);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.getSettings().setLoadWithOverviewMode(true);

        // getExtras() is null when the intent carries no extras, which makes this line throw
        // NullPointerException. The activity must be started with a "url" extra.
        String url = getIntent().getExtras()
            .getString("url");
        binding.webView.loadUrl(url);
    }

    @Override
    public final void onBackPressed() {
        // Steps back through pages opened inside the WebView first. Only with no history left does
        // back close the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    public final void setFullscreen(boolean isFullscreen) {
        // 获取 DecorView
        View decorView = getWindow().getDecorView();
        // Starts from the current visibility bits so that only the three flags below are set or
        // cleared and other bits are kept.
        int systemUiVisibility = decorView.getSystemUiVisibility();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (isFullscreen) {
            // 隐藏虚拟按键和状态栏
            systemUiVisibility |= flags;
        } else {
            // 移除全屏标志，恢复正常显示
            systemUiVisibility &= ~flags;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);

        // 隐藏状态栏
        if (isFullscreen) {
            // Passing FLAG_FULLSCREEN as both value and mask changes only that one window flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 释放 WebView 资源
        binding.webView.destroy();
    }

    public static final int initialValue;

    static {
        initialValue = 0;
    }
}
