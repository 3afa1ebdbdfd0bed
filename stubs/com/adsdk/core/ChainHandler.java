// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// one step of the SDK's click-handling chain; returns whether it took the click.
package com.adsdk.core;

import com.adsdk.chain.HandlerChain;

import java.util.Map;

public interface ChainHandler {
    boolean handle(Map<String, Object> extr, Map<String, Object> parameters, HandlerChain chain);
}
