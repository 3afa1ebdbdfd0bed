/*
 * Chain step that hands ad conversion to a NativeLoader built from the bound ConvertAdInfo. The
 * outcome arrives through the nested Callback: true records SUCCESS and completes the chain, false
 * passes control to the next handler. handle itself always returns true right after load is
 * called.
 */
package com.adsdk.handler;

import com.lorradex.annotation.ModuleVersion;
import com.adsdk.chain.HandlerChain;
import com.lorradex.convert.ConvertAdInfo;
import com.adsdk.core.ChainHandler;
import com.adsdk.loader.ConvertParams;
import com.adsdk.loader.NativeLoader;
import com.adsdk.model.AdModel;
import com.adsdk.result.DeviceFragmentPresenter;
import com.adsdk.util.ChainUtils;

import java.util.Map;

@ModuleVersion(version = {0, 1, 667, 38})
public class NativeLoadHandler  implements ChainHandler {

    public final ConvertAdInfo service;

    public NativeLoadHandler(){
        this.service = new ConvertAdInfo();
    }


    @Override
    public boolean handle(Map<String, Object> extr, Map<String, Object> parameters, HandlerChain chain) {
        // Binds with the chain's own extras rather than the extr argument. No readiness check
        // follows, so a null app model or context goes straight into ConvertParams.
        ChainUtils.bind(service, chain.getData(), chain.getExtras(), parameters);
        AdModel adModel = service.getAppModel();
        ConvertParams convertParams = new ConvertParams(adModel, service.getContext(), service, parameters);
        convertParams.setEventTag(service.getEventTag());
        NativeLoader nativeLoader = buildLoader(convertParams, parameters, chain);
        nativeLoader.load(parameters);
        return true;
    }

    private NativeLoader buildLoader(ConvertParams convertParams,
                                      final Map<String, Object> extr,
                                      final HandlerChain chain) {
        NativeLoader nativeLoader = new NativeLoader(convertParams, service, service.getEventTag(),
                service.getDeepLinkModel(), service.getContext(), extr, true);
        nativeLoader.setConvertFromDownloader(service.isConvertFromDownloader());
        nativeLoader.setConvertFromLandingPage(service.isConvertFromLandingPage());
        nativeLoader.setMarketConvert(service.isMarketConvert());
        nativeLoader.setDownloadAdapter(service.getDownloadAdapter());
        nativeLoader.setConvertTag(service.getConvertTag());
        nativeLoader.setClickButton(service.isClickButton());

        // The callback captures the same map that is given to load, so the result is written to,
        // and forwarded with, the map the loader worked on.
        nativeLoader.setCallback(new Callback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    ChainUtils.setResult(extr, DeviceFragmentPresenter.SUCCESS);
                    chain.complete(extr);
                } else {
                    chain.next(extr);
                }
            }
        });
        return nativeLoader;
    }

    // Single-method listener the loader reports to; true means the conversion succeeded.
    public interface Callback {
        void onResult(boolean result);
    }
}
