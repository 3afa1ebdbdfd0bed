// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// opens the mini app of a click (under the name the tree gives it) and reports
// whether it opened to the handler callback.
package com.adsdk.loader;

import android.content.Context;

import com.adsdk.chain.HandlerChain;
import com.adsdk.handler.SdkLoadHandler;
import com.lorradex.convert.MiniAppInfo;

import java.util.Map;

public class TestTaskHolder {
    private final MiniAppInfo info;
    private final Context context;
    private SdkLoadHandler.Callback callback;

    public TestTaskHolder(MiniAppInfo info, Context context, boolean fromLandingPage, String eventTag,
                          Map<String, Object> parameters, HandlerChain chain, int source, boolean async) {
        this.info = info;
        this.context = context;
    }

    public void setCallback(SdkLoadHandler.Callback callback) {
        this.callback = callback;
    }

    /** Opens the mini app through its target URL. */
    public void start(Map<String, Object> options) {
        boolean opened = LinkOpener.open(context, info.getTargetUrl());
        if (callback != null) {
            callback.onResult(opened);
        }
    }
}
