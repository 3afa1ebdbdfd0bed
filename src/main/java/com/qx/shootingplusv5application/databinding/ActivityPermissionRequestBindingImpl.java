/*
 * Binds the permission request layout, which consists of an included public header plus a
 * RecyclerView. mapBindings fills a three-slot array from the static include and id tables, the
 * private constructor takes the list and header from it, and the header binding then shares this
 * binding's lifecycle owner, invalidation, pending state and execution. Only one dirty flag is
 * kept locally.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class ActivityPermissionRequestBindingImpl extends ActivityPermissionRequestBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Three slots are reserved: the root LinearLayout at 0, the header include at 1 and the
        // list at 2.
        includedLayouts = new IncludedLayouts(3);
        // layout_public_header is included inside the root view, and its binding goes to slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_public_header"}, new int[]{1}, new int[]{R.layout.layout_public_header});
        viewIdMap = new SparseIntArray();
        // R.id.recycler_view resolves to slot 2, the slot cast to RecyclerView for the super call.
        viewIdMap.put(R.id.recycler_view, 2);
    }

    public final LayoutPublicHeaderBinding layoutPublicHeader;
    public long dirtyFlags;

    public ActivityPermissionRequestBindingImpl(View root, DataBindingComponent component) {
        // Maps the inflated hierarchy into an array first, then hands it to the private
        // constructor.
        this(component, root, mapBindings(component, root, 3, includedLayouts, viewIdMap));
    }

    // Takes the views and included bindings mapped from the inflated layout
    private ActivityPermissionRequestBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (RecyclerView) bindings[2]);
        // All bits are set temporarily; invalidateAll below narrows this to 0x1.
        dirtyFlags = -1L;

        layoutPublicHeader = (LayoutPublicHeaderBinding) bindings[1];
        // Makes the header a child binding so it rebinds under this one.
        setContainedBinding(layoutPublicHeader);
        ((LinearLayout) bindings[0]).setTag(null);

        // Tags the root so the binding can be retrieved from its view.
        setRootTag(root);

        // Must come after the header assignment, since invalidateAll also invalidates the header.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the header observes the same lifecycle.
        layoutPublicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        // The result reflects both this flag and any work pending in the header.
        return layoutPublicHeader.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 replaces any earlier value; the exact bit does not matter because
            // executeBindings only clears it.
            dirtyFlags = 0x1L;
        }

        layoutPublicHeader.invalidateAll();

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // The header is rebound on each execution, whatever flag value was cleared.
        executeBindingsOn(layoutPublicHeader);
    }
}
