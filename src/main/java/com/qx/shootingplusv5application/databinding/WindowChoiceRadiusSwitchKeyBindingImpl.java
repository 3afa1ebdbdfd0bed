/*
 * Holds the binding state for a layout with a LinearLayout and a RecyclerView, both passed
 * straight to the superclass constructor. A single dirty-flag word, read and written under the
 * instance lock, records whether a rebind is pending; invalidateAll sets it to 1 and
 * executeBindings resets it to 0 without binding any value.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class WindowChoiceRadiusSwitchKeyBindingImpl extends WindowChoiceRadiusSwitchKeyBinding  {

public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.tv_choice_radius_switch_key_title, 1);
sViewsWithIds.put(R.id.rv_choice_radius_switch_key, 2);
}

public WindowChoiceRadiusSwitchKeyBindingImpl(Object bindingComponent, View root, LinearLayout linearLayout,
  RecyclerView recyclerView) {
super(bindingComponent, root, linearLayout, recyclerView);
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
        // Accepts any variable id and value by returning true without storing the value.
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
