// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: a plain ad
// service whose full-screen video ads load, show and report closed, so the app's ad gate opens.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Entry point: init keeps the config for the application, start reports whether init ran, getAdManager makes loaders. */
public final class TTAdSdk {
    private static TTAdConfig config;
    private static Context application;
    private static final TTAdManager MANAGER = StandInAdNative::new;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        application = context.getApplicationContext();
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "TTAdSdk.init was not called");
        } else {
            callback.success();
        }
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    /** Whether init ran in the application of the given context. */
    static boolean isInitFor(Context context) {
        return config != null && application == context.getApplicationContext();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
