// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): a
// resource an ad view holds; the tree only stores them.
package com.lorradex.rti.resource;

public interface ResourceSpec {
}
