/*
 * Chain step that launches a live-room interaction once an ad model and a context are bound. It
 * fixes the live SDK status seen at the first click, then builds SaaS interaction and banner
 * parameters and runs a LiveLoader. Success records SUCCESS and completes the chain; failure or a
 * missing prerequisite passes control to the next handler.
 */
package com.adsdk.handler;

import com.lorradex.annotation.ModuleVersion;
import com.adsdk.chain.HandlerChain;
import com.lorradex.convert.LiveCouponInfo;
import com.adsdk.core.ChainHandler;
import com.adsdk.live.LiveSdkManager;
import com.adsdk.loader.BannerLoadParams;
import com.adsdk.loader.LiveLoader;
import com.adsdk.loader.SaasInteractionLoadParams;
import com.adsdk.result.LiveResult;
import com.adsdk.util.ChainUtils;

import java.util.HashMap;
import java.util.Map;

@ModuleVersion(version = {0, 1, 667, 32})
public class BannerLoadHandler implements ChainHandler  {

    public final LiveCouponInfo service;

    public BannerLoadHandler() {
        this.service = new LiveCouponInfo();
    }

    @Override
    public boolean handle(Map<String, Object> extr, Map<String, Object> parameters, HandlerChain chain) {
        ChainUtils.bind(service, chain.getData(), extr, parameters);
        if (!isReady(parameters)) {
            chain.next(parameters);
            return true;
        }

        int status;
        // -1001 表示尚未记录首次点击时的状态，此时读取当前状态并保存
        if (service.getLiveSdkStatusWhileFirstClick() != -1001) {
            status = service.getLiveSdkStatusWhileFirstClick();
        } else {
            status = LiveSdkManager.getInstance().getStatus();
            service.setLiveSdkStatusWhileFirstClick(status);
            ChainUtils.getAdModel(service, parameters).setLiveStatusWhileClick(status);
        }
        // Written into parameters so later steps see the status whichever branch supplied it.
        parameters.put("saas_status_while_click", status);

        SaasInteractionLoadParams params = new SaasInteractionLoadParams(service,
                service.getContext(), service.getEventTag(), service.getDpaTag(), parameters);
        // -1 means no interaction type was bound, so the setter is skipped.
        if (service.getLiveSaasInteractionType() != -1) {
            params.setInteractionType(service.getLiveSaasInteractionType());
        }

        params.setView(service.getView());
        params.setHandleChainData(service.getHandleChainData());

        BannerLoadParams loaderParams = new BannerLoadParams(params, ChainUtils.getAdModel(service, parameters), chain, parameters, service.getEventTag());

        if(new LiveLoader(loaderParams, service.getContext(), ChainUtils.getAdModel(service, parameters),
                service.getEventTag(),parameters, chain).start(new HashMap<>())){
            ChainUtils.setResult(parameters, LiveResult.SUCCESS);
            chain.complete(parameters);
        }else{
            chain.next(parameters);
        }

        // Returns false once the loader has run, whereas the not-ready path returns true.
        return false;
    }

    private boolean isReady(Map<String, Object> parameters) {
        if (ChainUtils.getAdModel(service, parameters) == null) {
            return false;
        }
        if (service.getContext() == null) {
            return false;
        }
        return true;
    }
}
