// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): a
// type of the SDK's landing pages that the tree only passes on.
package com.adsdk.page;

public interface PageListener {
}
