/*
 * Chain step that starts a mini-app task through TestTaskHolder when an ad model, a context and a
 * mini-app model are bound. The task reports through the nested Callback, which either completes
 * the chain with SUCCESS or moves to the next handler. handle returns true without waiting for the
 * task.
 */
package com.adsdk.handler;

import com.lorradex.annotation.ModuleVersion;
import com.adsdk.chain.HandlerChain;
import com.lorradex.convert.MiniAppInfo;
import com.adsdk.core.ChainHandler;
import com.adsdk.loader.TestTaskHolder;
import com.adsdk.result.SharePresenter;
import com.adsdk.util.ChainUtils;

import java.util.HashMap;
import java.util.Map;

@ModuleVersion(version = {0, 1, 667, 47})
public class SdkLoadHandler implements ChainHandler {

    public final MiniAppInfo service;

    public SdkLoadHandler() {
        this.service = new MiniAppInfo();
    }

    @Override
    public boolean handle(Map<String, Object> extr, Map<String, Object> parameters, HandlerChain chain) {
        ChainUtils.bind(service, chain.getData(), chain.getExtras(), parameters);
        if (!isReady(parameters)) {
            // Unlike the other handlers here, a missing prerequisite records FAILED before the
            // chain is passed on.
            ChainUtils.setResult(parameters, SharePresenter.FAILED);
            chain.next(parameters);
            return true;
        }
        TestTaskHolder TikTokCache = buildLoader(parameters, chain);
        // Starts with an empty map; the chain and parameters reach the task through its
        // constructor.
        TikTokCache.start(new HashMap<>());

        return true;
    }

    private TestTaskHolder buildLoader(final Map<String, Object> extr, final HandlerChain chain) {
        TestTaskHolder TiktokCache = new TestTaskHolder(service, service.getContext(),
                service.isConvertFromLandingPage(), service.getEventTag(),
                extr, chain, service.getSource(), true);
        TiktokCache.setCallback(new Callback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    ChainUtils.setResult(extr, SharePresenter.SUCCESS);
                    chain.complete(extr);
                } else {
                    chain.next(extr);
                }
            }
        });
        return TiktokCache;
    }

    private boolean isReady(Map<String, Object> parameters) {
        if (ChainUtils.getAdModel(service, parameters) == null) {
            return false;
        }
        if (service.getContext() == null) {
            return false;
        }
        if (service.getMiniAppModel() == null) {
            return false;
        }
        return true;
    }

    // Listener for the task outcome; true means the mini-app step succeeded.
    public interface Callback {
        void onResult(boolean result);
    }
}
