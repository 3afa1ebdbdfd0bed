/*
 * Binds a web page layout that includes a shared header binding and exposes five id-mapped views:
 * a container, a plain view, a progress bar, a WebView and a full-screen frame. Every lifecycle
 * call is handled for this binding first and then passed to the header. The header is the one
 * observed local field: its changes set bit 0 of mDirtyFlags, and executeBindings clears the flags
 * and runs the header's pending bindings.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qx.shootingplusv5application.R;

public class ActivityWebLayoutBindingImpl extends ActivityWebLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: root 0, included header 1, and ids at 2 through 6, which the table below
        // fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 0 (the root) includes the public header layout at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {R.layout.layout_public_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.dev, 3);
        sViewsWithIds.put(R.id.web_progressbar, 4);
        sViewsWithIds.put(R.id.web_webview, 5);
        sViewsWithIds.put(R.id.video_fullView, 6);
    }

    public ActivityWebLayoutBindingImpl(Object bindingComponent, View root, View view,
            LayoutPublicHeaderBinding publicHeader, LinearLayout linearLayout, FrameLayout frameLayout,
            ProgressBar progressBar, WebView webView) {
        super(bindingComponent, root, view, publicHeader, linearLayout, frameLayout, progressBar, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing any header bit, and then invalidates
                // the header so both sides rebind on the next pass.
                mDirtyFlags = 0x2L;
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
        // This binding reports pending work whenever the header does, even when its own flags are
        // zero.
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings observe under one lifecycle.
        publicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included header binding.
                return onChangePublicHeader((com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicHeader(com.qx.shootingplusv5application.databinding.LayoutPublicHeaderBinding PublicHeader, int fieldId) {
        // A header notification with fieldId 0 sets bit 0 and returns true; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // There is nothing of its own to evaluate, so rebinding consists of the header running its
        // pending bindings.
        executeBindingsOn(publicHeader);
    }
    // Bit 0: the included header changed; bit 1: a full rebind was requested.
    public long mDirtyFlags;
}
