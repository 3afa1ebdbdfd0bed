// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the outcome of starting a download.
package com.adsdk.result;

public enum DownloadResult {
    SUCCESS, FAILED
}
