/*
 * Holds binding state for a layout without an id table, passing the binding component, root view
 * and local field count straight to the superclass. invalidateAll sets a dirty flag and requests a
 * rebind, and executeBindings clears the flag without binding anything.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

public class WindowPresetImageTextGuideLayoutBindingImpl extends WindowPresetImageTextGuideLayoutBinding  {

public WindowPresetImageTextGuideLayoutBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
// No field is observed, so this always reports no change.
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
