// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// turns a download dialog into a landing page; the tree only holds it.
package com.lorradex.landing;

public interface LandingPageConverter {
}
