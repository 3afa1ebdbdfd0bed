// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): the
// view-event callback of newer SDK versions.
package com.lorradex.callback;

public interface ExtendedViewEventCallback extends ViewEventCallback {
}
