/*
 * Ad contract: initialise from the Application and a string, attach to an activity with an
 * AdCloseListener, and destroy.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

/**
 * 广告管理接口
 */
public interface AdManager {

    void initTTAdSdk(Application application, String str);

    void initTTAFull(Activity mActivity, AdCloseListener arg);

    void onDestroyAd();

}
