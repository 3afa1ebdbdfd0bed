/*
 * Holds binding state for a layout with two ConstraintLayouts, a GameIntroductionVideoPlayer, two
 * ImageViews, a SeekBar and two TextViews, all passed in that order to the superclass constructor.
 * The static table gives seven views an index from 1 to 7. Binding work is tracked by one
 * dirty-flag word guarded by the instance lock: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without setting any view property.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplus.gamepad.player.GameIntroductionVideoPlayer;
import com.qx.shootingplusv5application.R;

public class WindowGameIntroduceLayoutNewBindingImpl extends WindowGameIntroduceLayoutNewBinding  {

public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.cl_game_introduce_content, 1);
sViewsWithIds.put(R.id.iv_game_introduce_close, 2);
sViewsWithIds.put(R.id.tv_game_introduce_title, 3);
sViewsWithIds.put(R.id.game_introduce_play_video, 4);
sViewsWithIds.put(R.id.iv_player_play_pause, 5);
sViewsWithIds.put(R.id.sb_player_progress, 6);
sViewsWithIds.put(R.id.tv_player_time, 7);
}

/**
 * The view arguments reach the superclass in the same order they arrive, so a caller must pass
 * them in the listed order.
 */
public WindowGameIntroduceLayoutNewBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
  ConstraintLayout contentLayout, GameIntroductionVideoPlayer videoPlayer, ImageView closeImage,
  ImageView playPauseImage, SeekBar progressBar, TextView titleText, TextView timeText) {
super(bindingComponent, root, rootLayout, contentLayout, videoPlayer, closeImage, playPauseImage, progressBar,
  titleText, timeText);
}

@Override
public final void invalidateAll() {
synchronized(this) {
        mDirtyFlags = 0x1L;
}
requestRebind();
}

@Override
public final boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}

@Override
public final void executeBindings() {
synchronized(this) {
    mDirtyFlags = 0;
}
}
// dirty flag
public long mDirtyFlags;
}
