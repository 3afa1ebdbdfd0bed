// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// runs the download of an ad; the tree only holds it.
package com.lorradex.adapter;

public interface DownloadAdapter {
}
