/*
 * Binds the screen-info input dialog layout. A static table assigns thirteen view ids to slots 1
 * to 13. The public constructor has the data binding library walk the inflated tree into a 14-slot
 * array, with the root ConstraintLayout at index 0. The private constructor casts each slot to its
 * view type, tags the root and schedules a first rebind. After that, invalidateAll sets a single
 * long of dirty bits, hasPendingBindings reads it and executeBindings clears it, all under the
 * instance lock; no variables or observable fields are bound.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;

import com.qx.shootingplusv5application.R;

public class DialogInputScreenMsgBindingImpl extends DialogInputScreenMsgBinding {

    /**
     * Slot table for mapBindings: each key is a view id and each value is the array index that
     * view lands in, for example R.id.et_phone_width goes to bindings[10].
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_share_code_title, 1);
        sViewsWithIds.put(R.id.cl_input_share_code, 2);
        sViewsWithIds.put(R.id.et_screen_height, 3);
        sViewsWithIds.put(R.id.et_screen_width, 4);
        sViewsWithIds.put(R.id.et_screen_name, 5);
        sViewsWithIds.put(R.id.et_screen_solution, 6);
        sViewsWithIds.put(R.id.et_screen_setting, 7);
        sViewsWithIds.put(R.id.et_screen_adapter, 8);
        sViewsWithIds.put(R.id.et_phone_rotation, 9);
        sViewsWithIds.put(R.id.et_phone_width, 10);
        sViewsWithIds.put(R.id.et_phone_height, 11);
        sViewsWithIds.put(R.id.btn_input_screen_sure, 12);
        sViewsWithIds.put(R.id.btn_input_screen_close, 13);
    }

    /**
     * Starts at -1, with every bit set, so the object reports pending bindings even before the
     * constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public DialogInputScreenMsgBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 14 must exceed the largest slot in sViewsWithIds, which is 13, because slot 0
        // holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DialogInputScreenMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each cast must match the view type the layout has at that id; a mismatch throws
        // ClassCastException while the dialog is being built.
        android.widget.Button btnInputScreenClose = (android.widget.Button) bindings[13];
        android.widget.Button btnInputScreenSure = (android.widget.Button) bindings[12];
        androidx.constraintlayout.widget.ConstraintLayout clInputShareCode = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        android.widget.EditText etPhoneHeight = (android.widget.EditText) bindings[11];
        android.widget.EditText etPhoneRotation = (android.widget.EditText) bindings[9];
        android.widget.EditText etPhoneWidth = (android.widget.EditText) bindings[10];
        android.widget.EditText etScreenAdapter = (android.widget.EditText) bindings[8];
        android.widget.EditText etScreenHeight = (android.widget.EditText) bindings[3];
        android.widget.EditText etScreenName = (android.widget.EditText) bindings[5];
        android.widget.EditText etScreenSetting = (android.widget.EditText) bindings[7];
        android.widget.EditText etScreenSolution = (android.widget.EditText) bindings[6];
        android.widget.EditText etScreenWidth = (android.widget.EditText) bindings[4];
        android.widget.TextView tvShareCodeTitle = (android.widget.TextView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root before invalidateAll makes the binding reachable from its root view by
        // the time the first rebind is requested.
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
