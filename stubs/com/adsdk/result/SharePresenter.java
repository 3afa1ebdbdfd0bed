// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the outcome of opening a mini app (under the name the tree gives it).
package com.adsdk.result;

public enum SharePresenter {
    SUCCESS, FAILED
}
