/*
 * Binds the common-problem screen, holding the included public header as its own field next to the
 * superclass's web view, progress bar and frame. It has no variables and onFieldChange always
 * returns false, so only invalidateAll sets its one dirty bit, 0x1. executeBindings clears that
 * bit and rebinds the header. Invalidation, pending checks and lifecycle owner are all passed on
 * to the header.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityCommonProblemBindingImpl extends ActivityCommonProblemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. Unlike the other screens, the header is included inside the layout at index
        // 1, not the root, and lands at index 2. The web view, progress bar and frame sit at
        // indices 3 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_public_header"},
            new int[] {2},
            new int[] {com.qx.shootingplusv5application.R.layout.layout_public_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.webview, 3);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.progressbar, 4);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.about_web_fl, 5);
    }
    @NonNull
    public final com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding layoutPublicHeader;

    public ActivityCommonProblemBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills six entries, which the private constructor unpacks by the indices set
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommonProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the frame, progress bar and web view in that order, which is
        // indices 5, 4 and 3.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.webkit.WebView) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // The header field belongs to this class and is set before it is registered and
        // invalidated.
        this.layoutPublicHeader = (com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding) bindings[2];
        setContainedBinding(this.layoutPublicHeader);
        setRootTag(root);
        // Narrows the all-ones flags to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutPublicHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also makes this binding report pending.
        if (layoutPublicHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares the lifecycle owner given to this binding.
        layoutPublicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so header changes never set this binding's flags; the header still
        // rebinds whenever this binding executes.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no own expressions, execution only clears the flags and then delegates to the
            // header.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutPublicHeader);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
