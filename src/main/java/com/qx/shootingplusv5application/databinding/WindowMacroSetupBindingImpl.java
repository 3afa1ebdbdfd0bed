/*
 * Builds the binding for a layout rooted in a FrameLayout: the public constructor has mapBindings
 * fill six slots using the static id table, and the private one casts the slots, clears the root's
 * tag, sets the root tag and calls invalidateAll. A dirty-flag word then tracks a pending rebind
 * until executeBindings clears it.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.qx.shootingplus.ui.view.CustomSeekBarAddSub;
import com.qx.shootingplusv5application.R;

public class WindowMacroSetupBindingImpl extends WindowMacroSetupBinding  {

public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.rl_macro_container, 1);
sViewsWithIds.put(R.id.ll_macro_setup, 2);
sViewsWithIds.put(R.id.macro_setup_num, 3);
sViewsWithIds.put(R.id.seekbar_setup_macro, 4);
sViewsWithIds.put(R.id.macro_setup_ok, 5);
}
public final FrameLayout mboundView0;

public WindowMacroSetupBindingImpl(View root, DataBindingComponent bindingComponent) {
// Six slots: index 0 is read as the root FrameLayout and indices 1 to 5 come from sViewsWithIds.
this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
}
private WindowMacroSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0);
// the mapped views must have the layout's types
LinearLayout macroSetupLayout = (LinearLayout) bindings[2];
TextView macroSetupNum = (TextView) bindings[3];
Button macroSetupOk = (Button) bindings[5];
RelativeLayout macroContainer = (RelativeLayout) bindings[1];
CustomSeekBarAddSub macroSeekBar = (CustomSeekBarAddSub) bindings[4];
this.mboundView0 = (FrameLayout) bindings[0];
this.mboundView0.setTag(null);
setRootTag(root);
// The field initializer has already set every bit of mDirtyFlags by now, so this call brings the
// flag to exactly 1 before requesting the rebind.
invalidateAll();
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
public long mDirtyFlags = 0xffffffffffffffffL;
}
