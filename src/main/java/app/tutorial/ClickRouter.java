/*
 * Puts a tutorial list's CustomVideoPlayer into a full-screen window when a view is tapped. The
 * host activity is reached through a static instance: PresetDownloadGuideActivity for kind 0 and
 * MainActivity for kind 1. Both branches lock that activity's orientation first, then open the
 * window, then set the adapter's currentIndex to 1.
 */
package app.tutorial;

import android.view.View;

import com.qx.shootingplus.adapter.NewTutorialListAdapter;
import com.qx.shootingplus.adapter.TutorialListAdapter;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;
import com.qx.shootingplus.ui.view.CustomVideoPlayer;

import app.dispatch3.DeviceUtils;

/**
 * Event delegate; {@code kind} selects which click action runs.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Must match the runtime types of owner and target; otherwise the casts in onClick throw
     * ClassCastException.
     */
    public final int kind;
    /**
     * Holds a NewTutorialListAdapter for kind 0 or a TutorialListAdapter for kind 1.
     */
    public final Object owner;
    /**
     * Holds the CustomVideoPlayer that is opened full screen.
     */
    public final Object target;

    public ClickRouter(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and 1 go full screen; any other value does nothing.
        switch (kind) {
            case 0: {
                // Switch to landscape and play full screen
                NewTutorialListAdapter listAdapter = (NewTutorialListAdapter) owner;
                CustomVideoPlayer player = (CustomVideoPlayer) target;
                int check = NewTutorialListAdapter.DEFAULT_STATE;
                int debug = DeviceUtils.DEBUG;
                // Depends on the static instance already being set; if it is null, this line
                // throws NullPointerException.
                PresetDownloadGuideActivity.instance.setRequestedOrientation(0);
                PresetDownloadGuideActivity activity = PresetDownloadGuideActivity.instance;
                player.startWindowFullscreen(activity, true, true);
                // The value 1 marks the player as full screen; onQuitFullscreen in the player
                // listeners sets it back to 0.
                listAdapter.currentIndex = 1;
                break;
            }
            case 1: {
                TutorialListAdapter listAdapter = (TutorialListAdapter) owner;
                CustomVideoPlayer player = (CustomVideoPlayer) target;
                int check = TutorialListAdapter.STATE_NONE;
                int debug = DeviceUtils.DEBUG;
                // Same precondition as case 0: MainActivity.instance must be non-null when the
                // click arrives.
                MainActivity.instance.setRequestedOrientation(0);
                MainActivity activity = MainActivity.instance;
                player.startWindowFullscreen(activity, true, true);
                // Mirrors case 0, and TutorialPlayerListener.onQuitFullscreen later resets this to
                // 0.
                listAdapter.currentIndex = 1;
                break;
            }
        }
    }
}
