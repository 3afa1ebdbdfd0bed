/*
 * Binds a settings screen that builds its own slots: the public constructor maps the view tree,
 * registers the header as a child and marks everything dirty. In this class bit 0 means rebind
 * everything, and no field callback ever sets a bit. executeBindings clears the mask and runs the
 * header's bindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class ActivityScreenAdapterSettingNewBindingImpl extends ActivityScreenAdapterSettingNewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {R.layout.layout_public_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    public final LayoutPublicHeaderBinding publicHeader;

    public ActivityScreenAdapterSettingNewBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the tree once into three slots using the static tables: the root at 0,
        // the header at 1 and the list at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityScreenAdapterSettingNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        this.publicHeader = (LayoutPublicHeaderBinding) bindings[1];
        // Registers the header as a child of this binding.
        setContainedBinding(this.publicHeader);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Construction ends with a full rebind pending.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the full-rebind bit here, because this class keeps no header bit.
                mDirtyFlags = 0x1L;
        }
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
        if (publicHeader.hasPendingBindings()) {
            return true;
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
        // No fields are observed, so every change report is declined.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(publicHeader);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
