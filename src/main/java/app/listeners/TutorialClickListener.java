/*
 * Maps a row index to a screen and starts it from the fragment with a new plain Intent that
 * carries no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.qx.shootingplus.ui.BasicUsageGuideActivity;
import com.qx.shootingplus.ui.IntelligentCustomerActivity;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;
import com.qx.shootingplus.ui.fragment.NewTutorialFragment;

/**
 * The three rows of the tutorial tab, by index: 0 the basic usage guide, 1 the help chat, 2 the
 * preset download guide.
 */
public final class TutorialClickListener implements View.OnClickListener {
    public final NewTutorialFragment fragment;
    public final int index;

    public TutorialClickListener(NewTutorialFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Class<?> target;
        // Only 0 and 1 are matched, so 2 and any other index fall to the default and open the
        // preset download guide.
        switch (index) {
            case 0:
                target = BasicUsageGuideActivity.class;
                break;
            case 1:
                target = IntelligentCustomerActivity.class;
                break;
            default:
                target = PresetDownloadGuideActivity.class;
                break;
        }
        fragment.startActivity(new Intent(fragment.getActivity(), target));
    }
}
