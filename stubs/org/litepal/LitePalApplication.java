// Stand-in for LitePal's LitePalApplication (org.litepal:core is not served): holds the context
// that LitePal.initialize(...) received and a handler on the main thread.
package org.litepal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike LitePal's class, this one does not extend Application.
 */
public class LitePalApplication {

    public static Handler sHandler = new Handler(Looper.getMainLooper());

    static Context sContext;

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return sContext;
    }
}
