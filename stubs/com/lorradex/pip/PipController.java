// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// the picture-in-picture player of an ad; the tree only holds it.
package com.lorradex.pip;

public interface PipController {
}
