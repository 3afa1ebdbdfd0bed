// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served): told
// of touch events on an ad view.
package com.lorradex.callback;

import android.view.View;

public interface ViewEventCallback {
    void onBegin(View view, int ptrType);

    void onEvent(View view, String name, int eventId);

    void onMove(View view, float offsetX, float offsetY);

    void onEnd(View view, int ptrType);
}
