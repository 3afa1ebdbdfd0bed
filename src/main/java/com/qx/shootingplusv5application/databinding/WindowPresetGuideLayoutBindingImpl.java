/*
 * Holds binding state for a layout with two ConstraintLayouts, three ImageViews and an XBanner,
 * passed to the superclass constructor in that order, with six id-bearing views indexed 1 to 6 in
 * the static table. A dirty-flag word guarded by the instance lock records a pending rebind;
 * invalidateAll sets it, and executeBindings clears it and binds nothing.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qx.shootingplusv5application.R;
import com.stx.xhb.androidx.XBanner;

public class WindowPresetGuideLayoutBindingImpl extends WindowPresetGuideLayoutBinding  {

public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(R.id.csl_preset_content, 1);
sViewsWithIds.put(R.id.tv_delete_key_title, 2);
sViewsWithIds.put(R.id.iv_close_preset_guide_window, 3);
sViewsWithIds.put(R.id.iv_preset_guide_banner_left, 4);
sViewsWithIds.put(R.id.preset_guide_banner, 5);
sViewsWithIds.put(R.id.iv_preset_guide_banner_right, 6);
}

public WindowPresetGuideLayoutBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
  ConstraintLayout contentLayout, ImageView closeImage, ImageView bannerLeftImage, ImageView bannerRightImage,
  XBanner banner) {
super(bindingComponent, root, rootLayout, contentLayout, closeImage, bannerLeftImage, bannerRightImage, banner);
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
// Any nonzero value counts as pending, whichever bits are set.
return true;
}
}
return false;
}

@Override
public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any variable without storing it.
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
