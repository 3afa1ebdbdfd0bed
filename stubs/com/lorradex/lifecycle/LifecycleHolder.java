// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): an
// object with the id of the lifecycle its events count against.
package com.lorradex.lifecycle;

public interface LifecycleHolder {
    int getLifecycleId();
}
