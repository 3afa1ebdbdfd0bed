// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): why an ad is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
