// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the outcome of opening a mini game.
package com.adsdk.result;

public enum MiniGameResult {
    SUCCESS, FAILED
}
