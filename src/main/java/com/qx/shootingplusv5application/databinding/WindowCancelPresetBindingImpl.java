/*
 * Keeps the binding state for a layout whose five id-bearing views are listed in a static table,
 * using one dirty-flag word as its only state. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without changing any view, so a
 * pending state lasts only until the next executeBindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class WindowCancelPresetBindingImpl extends WindowCancelPresetBinding  {

/**
 * Maps each view's resource id to its index; the indices run from 1 to 5.
 */
public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.tv_delete_preset_title, 1);
sViewsWithIds.put(R.id.tv_window_delete_content, 2);
sViewsWithIds.put(R.id.cl_input_share_code, 3);
sViewsWithIds.put(R.id.btn_window_cancel_delete, 4);
sViewsWithIds.put(R.id.btn_window_sure_delete, 5);
}

public WindowCancelPresetBindingImpl(Object bindingComponent, View root, int localFieldCount) {
super(bindingComponent, root, localFieldCount);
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
