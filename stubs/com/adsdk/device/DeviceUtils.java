// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): the
// looper the SDK posts its callbacks to.
package com.adsdk.device;

import android.os.Looper;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static Looper getLooper() {
        return Looper.getMainLooper();
    }
}
