/*
 * Concrete binding for the problem tutorial layout with no view ids or variables. Its only state
 * is a dirty flag that invalidateAll sets to 1 and executeBindings resets to 0, both under the
 * instance lock.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

public class FragmentProblemTutorialBindingImpl extends FragmentProblemTutorialBinding  {

    /**
     * The caller chooses localFieldCount, and it is passed up unchanged.
     */
    public FragmentProblemTutorialBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;
}
