/*
 * Holds binding state for a layout whose single id-bearing view, recyclerview, has index 1 in the
 * static table. invalidateAll sets the dirty flag and asks for a rebind, and executeBindings
 * clears it without touching that view.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.qx.shootingplusv5application.R;

public class WindowHotListBindingImpl extends WindowHotListBinding  {

public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.recyclerview, 1);
}

public WindowHotListBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
// Clearing under the lock makes hasPendingBindings return false until the next invalidateAll.
synchronized(this) {
    mDirtyFlags = 0;
}
}
// dirty flag
public long mDirtyFlags;
}
