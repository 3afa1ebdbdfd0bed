// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// runs the handlers of a click in turn until one completes it.
package com.adsdk.chain;

import com.adsdk.core.ChainHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HandlerChain {
    private final List<ChainHandler> handlers;
    private final JSONObject data;
    private final Map<String, Object> extras;
    private int index;
    private boolean completed;

    public HandlerChain(List<ChainHandler> handlers, JSONObject data, Map<String, Object> extras) {
        this.handlers = handlers;
        this.data = data;
        this.extras = extras == null ? new HashMap<>() : extras;
    }

    public JSONObject getData() {
        return data;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    /** Starts the chain at its first handler. */
    public void start(Map<String, Object> parameters) {
        index = 0;
        next(parameters);
    }

    /** Hands the click to the next handler; past the last one the chain ends without completing. */
    public void next(Map<String, Object> parameters) {
        if (completed || index >= handlers.size()) {
            return;
        }
        handlers.get(index++).handle(extras, parameters, this);
    }

    public void complete(Map<String, Object> parameters) {
        completed = true;
    }
}
