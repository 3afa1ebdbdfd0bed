/*
 * Forwards a tap to one of two tutorial list adapters, together with the item it should play and
 * the player that should play it. For kind 0, NewTutorialListAdapter.startPlayback runs. For kind
 * 1, TutorialListAdapter.playVideoOrAd runs. These are the same calls that each player listener's
 * onClickStart makes, so a view tap and a start-button tap follow one path.
 */
package app.tutorial;

import android.view.View;

import com.qx.shootingplus.adapter.NewTutorialListAdapter;
import com.qx.shootingplus.adapter.TutorialListAdapter;
import com.qx.shootingplus.bean.TutorialListBean;
import com.qx.shootingplus.ui.view.CustomVideoPlayer;

/**
 * Event delegate; {@code kind} selects which click action runs.
 */
public final class DelegateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * Despite its name, this holds the TutorialListBean.DataBean to play; onClick casts it to that
     * type.
     */
    public final Object adapter;
    /**
     * Holds the CustomVideoPlayer that the chosen adapter method drives.
     */
    public final Object binder;

    /**
     * kind is the third argument even though it is declared first, so callers must pass owner,
     * item, kind and player in that order.
     */
    public DelegateClickListener(Object owner, Object adapter, int kind, Object binder) {
        this.kind = kind;
        this.owner = owner;
        this.adapter = adapter;
        this.binder = binder;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 start playback for the new and old tutorial lists; any other value does
        // nothing.
        switch (kind) {
            case 0: {
                NewTutorialListAdapter listAdapter = (NewTutorialListAdapter) owner;
                TutorialListBean.DataBean bean = (TutorialListBean.DataBean) adapter;
                CustomVideoPlayer player = (CustomVideoPlayer) binder;
                int check = NewTutorialListAdapter.DEFAULT_STATE;
                // Casting a non-NewTutorialListAdapter owner in this branch throws
                // ClassCastException before playback starts.
                listAdapter.startPlayback(bean, player);
                break;
            }
            case 1: {
                TutorialListAdapter listAdapter = (TutorialListAdapter) owner;
                TutorialListBean.DataBean bean = (TutorialListBean.DataBean) adapter;
                CustomVideoPlayer player = (CustomVideoPlayer) binder;
                int check = TutorialListAdapter.STATE_NONE;
                listAdapter.playVideoOrAd(bean, player);
                break;
            }
        }
    }
}
