/*
 * Binds the installed-apps screen by attaching a click listener, targeting the AppBackPresenter
 * view model, to the app icon. There is no included layout. setViewModel sets bit 0x1, and
 * invalidateAll sets bit 0x2. When executeBindings finds either bit, it reuses one cached
 * listener, retargets it at the current model and sets it on the icon. If no model is set, it
 * clears the icon's listener instead.
 */
package com.qx.shootingplusv5application.databinding;

import app.callbacks.BackClickListener;
import app.listeners.AppBackPresenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAppInstalledBindingImpl extends ActivityAppInstalledBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No sIncludes table exists, so null is passed for includes. Index 2 holds the toolbar,
        // which is mapped but not passed on, and index 3 holds the list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.toolbar_app_installed, 2);
        sViewsWithIds.put(com.qx.shootingplusv5application.R.id.rv_app_installed, 3);
    }
    // cached click listener, created on first bind
    @Nullable
    public BackClickListener mClickHandler1;

    public ActivityAppInstalledBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: the root at 0, the tagged app icon at 1, the toolbar at 2 and the
        // RecyclerView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityAppInstalledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The icon carried a binding tag for mapping; it is cleared once the view has been found.
        this.appIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass runs the listener branch even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the view model variable
        if (1 == variableId) {
            setViewModel((AppBackPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable AppBackPresenter ViewModel) {
        // The model is stored before the flag is raised, so the next executeBindings reads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppBackPresenter viewModel = mViewModel;
        BackClickListener viewModelBackClickAndroidViewViewBackListener = null;

        // Mask 0x3 covers both the view-model bit and the invalidate bit. For example, after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so this runs once a model exists.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelBackClickAndroidViewViewBackListener = mClickHandler1;
            if (viewModelBackClickAndroidViewViewBackListener == null) {
                // The listener is built only once; later passes just change its target.
                viewModelBackClickAndroidViewViewBackListener = new BackClickListener(12);
                mClickHandler1 = viewModelBackClickAndroidViewViewBackListener;
            }
            viewModelBackClickAndroidViewViewBackListener.target = viewModel;
        }
        // If viewModel is null, the local is still null here, so the icon's click listener is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.appIcon.setOnClickListener(viewModelBackClickAndroidViewViewBackListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
