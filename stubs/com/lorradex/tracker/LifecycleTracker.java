// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): counts
// the touch events that are going on for each lifecycle id.
package com.lorradex.tracker;

import android.util.SparseIntArray;

public final class LifecycleTracker {
    private static final SparseIntArray ACTIVE = new SparseIntArray();

    private LifecycleTracker() {
    }

    public static synchronized void onEventBegin(int lifecycleId) {
        ACTIVE.put(lifecycleId, ACTIVE.get(lifecycleId) + 1);
    }

    /** cancelled is kept for the SDK's signature; an end is counted either way. */
    public static synchronized void onEventEnd(int lifecycleId, boolean cancelled) {
        ACTIVE.put(lifecycleId, Math.max(0, ACTIVE.get(lifecycleId) - 1));
    }
}
