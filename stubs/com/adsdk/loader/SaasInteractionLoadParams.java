// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// what opening a live room needs.
package com.adsdk.loader;

import android.content.Context;
import android.view.View;

import com.lorradex.convert.LiveCouponSource;

import java.util.Map;

public class SaasInteractionLoadParams {
    public final LiveCouponSource info;
    public final Context context;
    public final String eventTag;
    public final String dpaTag;
    public final Map<String, Object> parameters;
    private int interactionType;
    private View view;
    private Map<String, Object> handleChainData;

    public SaasInteractionLoadParams(LiveCouponSource info, Context context, String eventTag, String dpaTag,
                                     Map<String, Object> parameters) {
        this.info = info;
        this.context = context;
        this.eventTag = eventTag;
        this.dpaTag = dpaTag;
        this.parameters = parameters;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void setHandleChainData(Map<String, Object> handleChainData) {
        this.handleChainData = handleChainData;
    }

    public Map<String, Object> getHandleChainData() {
        return handleChainData;
    }
}
