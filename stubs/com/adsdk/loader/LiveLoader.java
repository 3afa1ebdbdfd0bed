// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// opens the live room of a click through its e-commerce schema.
package com.adsdk.loader;

import android.content.Context;

import com.adsdk.chain.HandlerChain;
import com.adsdk.model.AdModel;

import java.util.Map;

public class LiveLoader {
    private final BannerLoadParams params;
    private final Context context;

    public LiveLoader(BannerLoadParams params, Context context, AdModel adModel, String eventTag,
                      Map<String, Object> parameters, HandlerChain chain) {
        this.params = params;
        this.context = context;
    }

    /** Whether the live room opened. */
    public boolean start(Map<String, Object> options) {
        return LinkOpener.open(context, params.params.info.getEcSchema());
    }
}
