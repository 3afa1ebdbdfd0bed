// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// opens the deep link of a click and reports whether it opened to the handler callback.
package com.adsdk.loader;

import android.content.Context;

import com.adsdk.handler.NativeLoadHandler;
import com.lorradex.adapter.DownloadAdapter;
import com.lorradex.ads.DeepLink;
import com.lorradex.convert.ConvertAdInfo;

import java.util.Map;

public class NativeLoader {
    private final DeepLink deepLink;
    private final Context context;
    private boolean convertFromDownloader;
    private boolean convertFromLandingPage;
    private boolean marketConvert;
    private DownloadAdapter downloadAdapter;
    private String convertTag;
    private boolean clickButton;
    private NativeLoadHandler.Callback callback;

    public NativeLoader(ConvertParams params, ConvertAdInfo info, String eventTag, DeepLink deepLink,
                        Context context, Map<String, Object> parameters, boolean async) {
        this.deepLink = deepLink;
        this.context = context;
    }

    public void setConvertFromDownloader(boolean convertFromDownloader) {
        this.convertFromDownloader = convertFromDownloader;
    }

    public void setConvertFromLandingPage(boolean convertFromLandingPage) {
        this.convertFromLandingPage = convertFromLandingPage;
    }

    public void setMarketConvert(boolean marketConvert) {
        this.marketConvert = marketConvert;
    }

    public void setDownloadAdapter(DownloadAdapter downloadAdapter) {
        this.downloadAdapter = downloadAdapter;
    }

    public void setConvertTag(String convertTag) {
        this.convertTag = convertTag;
    }

    public void setClickButton(boolean clickButton) {
        this.clickButton = clickButton;
    }

    public void setCallback(NativeLoadHandler.Callback callback) {
        this.callback = callback;
    }

    public void load(Map<String, Object> parameters) {
        boolean opened = deepLink != null && LinkOpener.open(context, deepLink.getLinkUrl());
        if (callback != null) {
            callback.onResult(opened);
        }
    }
}
