/*
 * Binds the mode-switch dialog, whose layout holds a title, three check boxes, a message and two
 * buttons. The public constructor maps the inflated tree into an 8-slot array using sViewsWithIds.
 * The private one casts each slot, clears the root's plain tag, tags the root and schedules the
 * first rebind. State is one dirty-flag long under the instance lock; nothing is bound, so
 * executeBindings only clears it.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import com.qx.shootingplusv5application.R;

public class DialogModeSwitchBindingImpl extends DialogModeSwitchBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.cb_v3, 2);
        sViewsWithIds.put(R.id.cb_hid, 3);
        sViewsWithIds.put(R.id.cb_cod, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_confirm, 7);
    }

    /**
     * -1 sets every bit, so pending bindings are reported from construction on; invalidateAll then
     * narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public DialogModeSwitchBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 8 is the largest slot in sViewsWithIds (7, btn_confirm) plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DialogModeSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Casts are checked at runtime: the views at btn_cancel and btn_confirm must be TextViews,
        // and cb_v3, cb_hid and cb_cod must be CheckBoxes, or construction throws.
        android.widget.TextView btnCancel = (android.widget.TextView) bindings[6];
        android.widget.TextView btnConfirm = (android.widget.TextView) bindings[7];
        android.widget.CheckBox cbCod = (android.widget.CheckBox) bindings[4];
        android.widget.CheckBox cbHid = (android.widget.CheckBox) bindings[3];
        android.widget.CheckBox cbV3 = (android.widget.CheckBox) bindings[2];
        android.widget.TextView tvMessage = (android.widget.TextView) bindings[5];
        android.widget.TextView tvTitle = (android.widget.TextView) bindings[1];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
