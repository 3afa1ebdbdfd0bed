/*
 * Chain step that tries to open a mini-game request from fields bound into its MiniGameInfo. On
 * success it records SUCCESS and completes the chain. On failure, or when the info is marked
 * skipped, it passes control to the next handler.
 */
package com.adsdk.handler;

import com.lorradex.annotation.ModuleVersion;
import com.adsdk.chain.HandlerChain;
import com.adsdk.convert.MiniGameInfo;
import com.adsdk.core.ChainHandler;
import com.adsdk.request.MiniGameRequest;
import com.adsdk.result.MiniGameResult;
import com.adsdk.util.ChainUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@ModuleVersion(version = {0, 1, 667, 26})
public class AdLoadHandler implements ChainHandler {
    public final MiniGameInfo service;

    public AdLoadHandler() {
        service = new MiniGameInfo();
    }

    @Override
    public boolean handle(Map<String, Object> extr, Map<String, Object> parameters, HandlerChain chain) {
        ChainUtils.bind(service, chain.getData(), extr, parameters);
        // An already handled request returns at once without calling next or complete, so the
        // chain is not advanced from here.
        if (service.isHandled()) {
            return true;
        }

        if (service.isSkipped()) {
            chain.next(parameters);
            return true;
        }


        MiniGameRequest WeChatRequest = buildRequest(extr, parameters, chain.getData());
        // The request starts with a fresh empty map rather than the shared parameters.
        if(WeChatRequest.start(new HashMap<>())){
            ChainUtils.setResult(parameters, MiniGameResult.SUCCESS);
            chain.complete(parameters);
        }else{
            chain.next(parameters);
        }


        return true;
    }

    private MiniGameRequest buildRequest(Map<String, Object> extr, Map<String, Object> parameters, JSONObject downObj){
        // Copies the bound models, extra data and convert tag onto the request, so it carries the
        // same state as the service.
        MiniGameRequest WeChatRequest = new MiniGameRequest(service, service.getContext(), service.getEventTag(), service.getRefer(),
                parameters, extr, downObj);
        WeChatRequest.setAppModel(service.getAppModel());
        WeChatRequest.setDownloadModel(service.getDownloadModel());
        WeChatRequest.setExtraData(service.getExtraData());
        WeChatRequest.setConvertTag(service.getConvertTag());
        return WeChatRequest;
    }
}
