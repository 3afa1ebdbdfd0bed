// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// one encoded track of an ad video; the tree reads none of its members.
package com.lorradex.bridge;

public interface VideoTrackInfo {
}
