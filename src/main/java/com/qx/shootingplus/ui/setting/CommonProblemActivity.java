/*
 * Loads the url extra into a WebView with JavaScript and DOM storage turned on, under a toolbar
 * titled from the title extra. TutorialWebViewClient kind 0 and CommonWebChromeClient kind 0 take
 * the page's navigation and browser events. isFullscreenVideo is cleared only by exitFullscreen,
 * which empties about_web_fl and shows the page again. The back key first leaves full screen, then
 * steps back through the page history, and only then closes the screen.
 */
package com.qx.shootingplus.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityCommonProblemBinding;

import app.base.RequestHelper;
import app.callback2.CommonWebChromeClient;
import app.tutorial2.TutorialWebViewClient;

/**
 * Shows a web page: the "url" extra, titled with the "title" extra (user agreement, privacy
 * policy, common problems). A video the page plays full screen goes into about_web_fl.
 */
public class CommonProblemActivity extends BaseActivity<RequestHelper, ActivityCommonProblemBinding> {

    public static final int DEFAULT_VALUE = 0;

    public String url;
    public String title;
    public boolean isFullscreenVideo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public RequestHelper createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // Without extras, url and title stay null, so nothing is loaded and the toolbar title is
        // not set.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url");
            title = extras.getString("title");
        }
    }

    @Override
    public void initView() {
        if (toolbarHolder != null && title != null) {
            toolbarHolder.setTitle(title);
        }
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The wide viewport together with overview mode scales pages laid out for a wide screen
        // down to the device width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Compatibility mode lets an HTTPS page load some HTTP content, such as images, instead of
        // blocking all of it.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.webView.setWebViewClient(new TutorialWebViewClient(0, this));
        binding.webView.setWebChromeClient(new CommonWebChromeClient(this, 0));
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    /** Leaves the page's full-screen video: back to portrait, the status bar and the page. */
    public void exitFullscreen() {
        setRequestedOrientation(1);
        getWindow().clearFlags(1024);
        binding.aboutWebFl.removeAllViews();
        binding.aboutWebFl.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        isFullscreenVideo = false;
    }

    @Override
    public void onBackPressed() {
        if (isFullscreenVideo) {
            exitFullscreen();
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destroy the WebView must not be used again.
        binding.webView.destroy();
    }

    /** The page's open file chooser (set by CommonWebChromeClient), answered by the picker's result. */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Only picker results carrying this code answer filePathCallback; results with other codes
     * leave it pending.
     */
    public final int requestCode = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && filePathCallback != null) {
            // parseResult gives null when the picker was cancelled, which tells the page that no
            // file was chosen. The callback is then cleared because it may be answered only once.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }
}
