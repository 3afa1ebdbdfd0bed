/*
 * Drives the problem feedback binding together with its layoutPublicHeader child. The static
 * tables give slot numbers to the header include and seven views, such as the problem selector
 * row, the content and email fields, the image list and the submit button, while the constructor
 * receives the views directly. A single dirty word takes bit 0x1 on an all-fields header change
 * and 0x2 from invalidateAll. executeBindings clears the word and rebinds the header, and the
 * lifecycle owner and pending checks pass through to the header as well.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.BR;
import com.qx.shootingplusv5application.R;

public class ActivityProblemFeedbackBindingImpl extends ActivityProblemFeedbackBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Nine slots: the root at 0, the header at 1 and the seven listed ids at 2 to 8.
        includedLayouts = new IncludedLayouts(9);
        // The public header included in the root view maps to slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_public_header"}, new int[]{1}, new int[]{R.layout.layout_public_header});
        viewIdMap = new SparseIntArray();
        // The select-problem row, its text, the next arrow, the content field, the list, the email
        // field and the submit button map in order to slots 2 to 8.
        viewIdMap.put(R.id.rl_select_problem, 2);
        viewIdMap.put(R.id.tv_select_problem, 3);
        viewIdMap.put(R.id.iv_next, 4);
        viewIdMap.put(R.id.et_content, 5);
        viewIdMap.put(R.id.recyclerview, 6);
        viewIdMap.put(R.id.et_email, 7);
        viewIdMap.put(R.id.btn_submit, 8);
    }

    /**
     * Zero by default; only onChangeHeader and invalidateAll set bits.
     */
    public long dirtyFlags;

    public ActivityProblemFeedbackBindingImpl(Object component, View root, Button button,
                                              EditText firstEditText, EditText secondEditText,
                                              ImageView imageView, RecyclerView recyclerView,
                                              RelativeLayout firstRelativeLayout,
                                              RelativeLayout secondRelativeLayout,
                                              LayoutPublicHeaderBinding layoutPublicHeader, TextView textView) {
        // The button, both text fields, the image, the list, both relative layouts, the header and
        // the text view are forwarded in the same order the superclass declares.
        super(component, root, button, firstEditText, secondEditText, imageView, recyclerView,
                firstRelativeLayout, secondRelativeLayout, layoutPublicHeader, textView);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner as this binding.
        layoutPublicHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        // A dirty header keeps this binding reported as pending.
        return layoutPublicHeader.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are stored; every id is reported as accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is handled; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((LayoutPublicHeaderBinding) object, fieldId);
        }

        return false;
    }

    private boolean onChangeHeader(LayoutPublicHeaderBinding layoutPublicHeader, int fieldId) {
        // Only BR._all, meaning every header field changed, marks this binding dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                // OR keeps any existing 0x2 bit, turning it into 0x3.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment discards a pending 0x1, since the full refresh covers it.
            dirtyFlags = 0x2L;
        }

        // Propagates the invalidation so the header rebinds in the same pass.
        layoutPublicHeader.invalidateAll();

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        // Clears the flags without reading them and then rebinds the header.
        executeBindingsOn(layoutPublicHeader);
    }
}
