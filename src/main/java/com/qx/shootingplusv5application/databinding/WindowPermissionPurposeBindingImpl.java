/*
 * Holds binding state for a layout with two TextViews, both passed to the superclass constructor,
 * and two id-bearing views given indices 1 and 2 in the static table. invalidateAll marks the
 * dirty flag and requests a rebind, hasPendingBindings reports whether it is set, and
 * executeBindings clears it.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public class WindowPermissionPurposeBindingImpl extends WindowPermissionPurposeBinding  {

public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.title, 1);
sViewsWithIds.put(R.id.content, 2);
}

public WindowPermissionPurposeBindingImpl(Object bindingComponent, View root, TextView titleText,
  TextView contentText) {
super(bindingComponent, root, titleText, contentText);
}

@Override
public final void invalidateAll() {
synchronized(this) {
        // Sets the flag to 1 rather than adding a bit, replacing whatever was pending.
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
