// Stand-in for GSYVideoPlayer (not served): the process-wide picture scaling type (0 = default).
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private static int showType;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
