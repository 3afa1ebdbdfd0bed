// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// a live-room request with the ad and the chain it belongs to.
package com.adsdk.loader;

import com.adsdk.chain.HandlerChain;
import com.adsdk.model.AdModel;

import java.util.Map;

public class BannerLoadParams {
    public final SaasInteractionLoadParams params;
    public final AdModel adModel;
    public final HandlerChain chain;
    public final Map<String, Object> parameters;
    public final String eventTag;

    public BannerLoadParams(SaasInteractionLoadParams params, AdModel adModel, HandlerChain chain,
                            Map<String, Object> parameters, String eventTag) {
        this.params = params;
        this.adModel = adModel;
        this.chain = chain;
        this.parameters = parameters;
        this.eventTag = eventTag;
    }
}
