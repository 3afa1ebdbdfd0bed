// Stand-in for the ad SDK whose fragments the tree keeps under com.lorradex and com.adsdk (not served):
// hands a VideoTrackInfo across the SDK boundary as a Function, as PlayerConfigProxy does for
// PlayerConfig. VideoTrackInfo has no members the tree calls, so there is no request to decode.
package com.lorradex.bridge;

import java.util.function.Function;

public class VideoTrackInfoProxy implements VideoTrackInfo, Function {
    public final VideoTrackInfo target;
    public final Function invoker;

    public VideoTrackInfoProxy(VideoTrackInfo target) {
        this.target = target;
        this.invoker = null;
    }

    public VideoTrackInfoProxy(Function invoker) {
        this.target = null;
        this.invoker = invoker;
    }

    /** Unknown requests return null. */
    @Override
    public Object apply(Object request) {
        return null;
    }
}
