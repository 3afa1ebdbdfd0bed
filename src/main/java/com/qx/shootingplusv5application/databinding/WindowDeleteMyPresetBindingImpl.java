/*
 * Holds binding state for a layout of two buttons and two ConstraintLayouts, passed in that order
 * to the superclass constructor, with six id-bearing views indexed 1 to 6 in a static table.
 * invalidateAll sets one dirty bit and requests a rebind; executeBindings clears it, and
 * hasPendingBindings reports true only between the two.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplusv5application.R;

public class WindowDeleteMyPresetBindingImpl extends WindowDeleteMyPresetBinding  {

public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.delete_my_preset_content, 1);
sViewsWithIds.put(R.id.tv_delete_preset_title, 2);
sViewsWithIds.put(R.id.tv_window_delete_content, 3);
sViewsWithIds.put(R.id.cl_input_share_code, 4);
sViewsWithIds.put(R.id.btn_window_cancel_delete, 5);
sViewsWithIds.put(R.id.btn_window_sure_delete, 6);
}

public WindowDeleteMyPresetBindingImpl(Object bindingComponent, View root, Button firstButton, Button secondButton,
  ConstraintLayout firstLayout, ConstraintLayout secondLayout) {
super(bindingComponent, root, firstButton, secondButton, firstLayout, secondLayout);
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
// Locks on the instance so a flag set by invalidateAll on another thread is seen here.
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
// Returns false for every field change, so no observed field ever marks this binding dirty.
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
