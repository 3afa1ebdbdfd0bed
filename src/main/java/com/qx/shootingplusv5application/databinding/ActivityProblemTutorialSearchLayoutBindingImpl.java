/*
 * Binds the tutorial search screen, where only the included header carries bindings; the search
 * field and the list are plain slot lookups. Header field changes set bit 0 and invalidateAll sets
 * bit 1. executeBindings clears the mask under the lock and then runs the header's bindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class ActivityProblemTutorialSearchLayoutBindingImpl extends ActivityProblemTutorialSearchLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the header at 1, the search field at 2 and the list at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {R.layout.layout_public_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.rv_list_preset_tutorial, 3);
    }

    public ActivityProblemTutorialSearchLayoutBindingImpl(Object bindingComponent, View root, EditText searchEditText,
            LayoutPublicHeaderBinding publicHeader, RecyclerView searchList) {
        super(bindingComponent, root, searchEditText, publicHeader, searchList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-rebind bit, which covers any pending header bit.
                mDirtyFlags = 0x2L;
        }
        // The header keeps its own dirty state, so it is invalidated as well.
        publicHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local mask, because the header can have pending work that sets no
        // local bit.
        if (publicHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id returns true; the layout declares no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePublicHeader((LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicHeader(LayoutPublicHeaderBinding PublicHeader, int fieldId) {
        switch (fieldId) {
            // Only header field 0 raises bit 0; other fields return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        publicHeader.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Cleared without being read, because no local view depends on which bit was set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicHeader);
    }
    // bit 0: header changed, bit 1: rebind everything
    public long mDirtyFlags;
}
