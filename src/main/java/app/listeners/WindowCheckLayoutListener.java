/*
 * On each layout change of the watched view, compares the view's new width with entry 1 of
 * StringUtils.getScreenSize(1). It stores 1 under "windowCheck" in the multi-process MMKV store
 * "MyID" when the view is narrower, and 0 otherwise. Each result is also logged under the
 * "WindowCheck" tag.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import app.callbacks.MainTabsController;
import app.dispatch3.StringUtils;

import com.qx.shootingplus.ui.MainActivity;
import com.tencent.mmkv.MMKV;

public final class WindowCheckLayoutListener implements View.OnLayoutChangeListener {
    public final MainActivity activity;

    public WindowCheckLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MainTabsController tabsController = MainActivity.tabPagerHelper;
        int screenWidth = right - left; // 当前可视窗口宽度
        int[] windowSize = StringUtils.getScreenSize(1);
        // MULTI_PROCESS_MODE lets other processes of the app read the stored flag.
        MMKV kv = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE);
        // E.g. a width of 1080 against 2160 stores 1, and an equal or larger width stores 0.
        if (screenWidth < windowSize[1]) {
            Log.d("WindowCheck", (screenWidth + "----" + windowSize[1] + "----宽度变小，可能进入了平行视窗"));
            kv.encode("windowCheck", 1);
        } else {
            Log.d("WindowCheck", (screenWidth + "----" + windowSize[1]));
            kv.encode("windowCheck", 0);
        }
    }
}
