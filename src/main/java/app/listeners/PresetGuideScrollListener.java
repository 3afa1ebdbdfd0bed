/*
 * Stops video playback on the preset download guide when the page is scrolled in portrait, unless
 * the activity's adapter is on item 1.
 */
package app.listeners;

import androidx.core.widget.NestedScrollView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.tutorial.ScrollCallback;

import com.qx.shootingplus.adapter.NewTutorialListAdapter;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;

public final class PresetGuideScrollListener implements NestedScrollView.OnScrollChangeListener, ScrollCallback {

    public final PresetDownloadGuideActivity activity;

    public PresetGuideScrollListener(PresetDownloadGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        PresetDownloadGuideActivity context = activity;
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; the scroll position must exceed 20,
        // so 25 can release videos while 15 does nothing.
        if (context.getResources().getConfiguration().orientation == 1 && Math.abs(scrollY) > 20) {

            NewTutorialListAdapter adapter = context.adapter;
            // A missing adapter counts as not being on item 1, so videos are released.
            if (adapter == null || adapter.currentIndex != 1) {
                GSYVideoManager.releaseAllVideos();
            }
        }

    }
}
