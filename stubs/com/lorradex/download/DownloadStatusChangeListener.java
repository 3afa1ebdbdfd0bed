// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// told of download state changes; the tree only holds it.
package com.lorradex.download;

public interface DownloadStatusChangeListener {
}
