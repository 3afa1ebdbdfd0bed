// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the download confirmation popups; the tree only holds it.
package com.lorradex.popup;

public interface DownloadPopupManager {
}
