/*
 * Holds binding state for a layout that passes one ConstraintLayout to the superclass and lists
 * seven id-bearing views in a static table. invalidateAll sets the dirty flag to 1 before asking
 * for a rebind, so the request finds work pending; executeBindings clears the flag and binds
 * nothing, since setVariable keeps no value and onFieldChange observes nothing.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplusv5application.R;

public class WindowGameIntroduceLayoutBindingImpl extends WindowGameIntroduceLayoutBinding  {

/**
 * Indices 1 to 7 give each listed view's slot; this table assigns no view to index 0.
 */
public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.cl_game_introduce_content, 1);
sViewsWithIds.put(R.id.iv_game_introduce_close, 2);
sViewsWithIds.put(R.id.tv_game_introduce_title, 3);
sViewsWithIds.put(R.id.ll_play_video, 4);
sViewsWithIds.put(R.id.iv_player_play_pause, 5);
sViewsWithIds.put(R.id.sb_player_progress, 6);
sViewsWithIds.put(R.id.tv_player_time, 7);
}

public WindowGameIntroduceLayoutBindingImpl(Object bindingComponent, View root, ConstraintLayout constraintLayout) {
super(bindingComponent, root, constraintLayout);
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
