// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the ad a click belongs to: its download URL and the live-SDK state at the click.
package com.adsdk.model;

public class AdModel {
    private String downloadUrl;
    private int liveStatusWhileClick;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getLiveStatusWhileClick() {
        return liveStatusWhileClick;
    }

    public void setLiveStatusWhileClick(int status) {
        liveStatusWhileClick = status;
    }
}
