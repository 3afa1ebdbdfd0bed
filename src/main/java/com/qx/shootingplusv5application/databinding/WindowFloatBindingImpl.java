/*
 * Holds binding state for a layout with two buttons and a text view, passed to the superclass
 * constructor, plus four id-bearing views listed in a static table. Its only state is a dirty-flag
 * word: invalidateAll sets it to 1 and requests a rebind, and executeBindings sets it back to 0
 * without writing to any view.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qx.shootingplusv5application.R;

public class WindowFloatBindingImpl extends WindowFloatBinding  {

public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.tv_window_title, 1);
sViewsWithIds.put(R.id.tv_window_content, 2);
sViewsWithIds.put(R.id.btn_window_cancel, 3);
sViewsWithIds.put(R.id.btn_window_sure, 4);
}

public WindowFloatBindingImpl(Object bindingComponent, View root, Button firstButton, Button secondButton,
  TextView textView) {
super(bindingComponent, root, firstButton, secondButton, textView);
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
// No field is observed, so changes never trigger a rebind.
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
