/*
 * Chain step that starts a direct download once it has an ad model, context, download URL, event
 * tag and click flag. It configures a DirectDownloader from the bound DownloadAdInfo and wraps it
 * in a FallbackDownloader with the service's pip controller. Success records SUCCESS and completes
 * the chain; otherwise control moves to the next handler.
 */
package com.adsdk.handler;

import android.text.TextUtils;

import com.lorradex.annotation.ModuleVersion;
import com.adsdk.chain.HandlerChain;
import com.lorradex.convert.DownloadAdInfo;
import com.adsdk.core.ChainHandler;
import com.adsdk.loader.BaseDownloader;
import com.adsdk.loader.DirectDownloader;
import com.adsdk.model.AdModel;
import com.adsdk.request.FallbackDownloader;
import com.adsdk.result.DownloadResult;
import com.adsdk.util.ChainUtils;

import java.util.Map;

@ModuleVersion(version = {0, 1, 667, 21})
public class FallbackLoadHandler implements ChainHandler {

    public final DownloadAdInfo service;

    public FallbackLoadHandler() {
        this.service = new DownloadAdInfo();
    }

    @Override
    public boolean handle(Map<String, Object> extr, Map<String, Object> parameters, HandlerChain chain) {
        ChainUtils.bind(service, chain.getData(), extr, parameters);
        if (!isReady(parameters)) {
            chain.next(parameters);
            return true;
        }

        BaseDownloader downLoader = buildLoader(parameters, BaseDownloader.getDownFrom(parameters));
        // Unlike the other handlers here, start receives the shared parameters map itself.
        if(new FallbackDownloader(downLoader, service.getPipController()).start(parameters)){
            ChainUtils.setResult(parameters, DownloadResult.SUCCESS);
            chain.complete(parameters);
        }else{
            chain.next(parameters);
        }

        return true;
    }

    // The parameters map arrives as extr, and downFrom, read from parameters by
    // BaseDownloader.getDownFrom, is passed along with the open-market intercept flag.
    private BaseDownloader buildLoader(Map<String, Object> extr, int downFrom){
        BaseDownloader downLoader = new DirectDownloader(service, service.getContext(), service.getEventTag(), service.isClickButton(),
                service.getDownloadUrl(), service.isEnableUpdateDownloadModel(), extr, true);
        downLoader.setClickType(service.getClickType());
        downLoader.setOpenMarketIntercept(service.isOpenMarketInterceptForDsp(), downFrom);
        downLoader.setDownloadStatusListener(service.getDownloadStatusListener());
        downLoader.setConvertFromLandingPage(service.isConvertFromLandingPage());
        downLoader.setNeedCheckCompliance(service.getNeedCheckCompliance());
        downLoader.setDialogToLandingPageConvert(service.getDialogToLandingPageConvert());
        downLoader.setDownloadConfModel(service.getDownloadConfModel());
        return downLoader;
    }

    private boolean isReady(Map<String, Object> parameters) {
        if (ChainUtils.getAdModel(service, parameters) == null) {
            return false;
        }
        if (service.getContext() == null) {
            return false;
        }
        // 下载地址为空时尝试从广告模型中补全
        if (TextUtils.isEmpty(service.getDownloadUrl())) {
            AdModel adModel = service.getAppModel();
            if (adModel != null) {
                service.setDownloadUrl((adModel.getDownloadUrl()));
            }
            if(TextUtils.isEmpty(service.getDownloadUrl())){
                return false;
            }
        }

        if (TextUtils.isEmpty(service.getEventTag())) {
            return false;
        }
        // isClickButton returns an object that may be null; an unset click flag blocks the
        // download even when everything else is present.
        if (service.isClickButton() == null) {
            return false;
        }
        return true;
    }
}
