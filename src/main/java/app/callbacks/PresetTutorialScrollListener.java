package app.callbacks;

import android.content.res.Configuration;

import androidx.core.widget.NestedScrollView;

import com.qx.shootingplus.adapter.TutorialListAdapter;
import com.qx.shootingplus.ui.fragment.PresetTutorialFragment;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.tutorial.PlayableItem;

/**
 * Scroll listener of the preset tutorial page.
 */
public final class PresetTutorialScrollListener implements NestedScrollView.OnScrollChangeListener, PlayableItem {

    public final PresetTutorialFragment fragment;

    public PresetTutorialScrollListener(PresetTutorialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int orientation = fragment.getResources().getConfiguration().orientation;
        // Only portrait scrolls of more than 20 pixels count, so small movements and landscape
        // scrolls never release the playing video.
        if (orientation == Configuration.ORIENTATION_PORTRAIT && Math.abs(scrollY) > 20) {
            TutorialListAdapter adapter = fragment.adapter;
            // A null adapter also triggers the callback; only currentIndex 1 skips it.
            if (adapter == null || adapter.currentIndex != 1) {
                GSYVideoManager.releaseAllVideos();
            }
        }
    }
}
