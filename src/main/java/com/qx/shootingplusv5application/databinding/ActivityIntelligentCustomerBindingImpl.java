/*
 * Implements dirty tracking for the intelligent customer screen around views given directly to the
 * constructor, which forwards ten views and the included header binding to the base class. Here
 * the include sits on slot 1 rather than the root, with the header's binding at slot 2 and eleven
 * id-mapped views in slots 3 to 13. All header work goes through layoutHeader: invalidateAll
 * cascades to it, hasPendingBindings consults it, setLifecycleOwner passes the owner on, and
 * executeBindings runs its bindings after clearing mDirtyFlags under this object's lock.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplusv5application.R;

public class ActivityIntelligentCustomerBindingImpl extends ActivityIntelligentCustomerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: the include is declared inside the view at slot 1, so the header binding
        // takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"layout_inteligent_customer_header"},
                new int[]{2},
                new int[]{R.layout.layout_inteligent_customer_header});
        // Eleven ids map to slots 3 through 13; each slot number is fixed by this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_ll, 3);
        sViewsWithIds.put(R.id.ask_me_rl, 4);
        sViewsWithIds.put(R.id.say_hi_tv, 5);
        sViewsWithIds.put(R.id.rv_list_intelligent_customer, 6);
        sViewsWithIds.put(R.id.match_title_rl, 7);
        sViewsWithIds.put(R.id.new_match_title_rv, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.rv_hot_list, 10);
        sViewsWithIds.put(R.id.basic_usage_guide_rl, 11);
        sViewsWithIds.put(R.id.preset_download_guide_rl, 12);
        sViewsWithIds.put(R.id.et_send, 13);
    }

    /**
     * Zero at construction; the first bit comes from invalidateAll or a header change.
     */
    public long mDirtyFlags;

    public ActivityIntelligentCustomerBindingImpl(Object bindingComponent
            , View root
            , RelativeLayout contentLl, RelativeLayout askMeRl, EditText etSend, RelativeLayout matchTitleRl, RecyclerView rvListIntelligentCustomer, RelativeLayout basicUsageGuideRl, LayoutInteligentCustomerHeaderBinding customerHeader, ConstraintLayout llBottom, RecyclerView rvHotList, RecyclerView newMatchTitleRv) {
        // The parameter order decides which base field receives each view, so callers must pass
        // them exactly as listed.
        super(bindingComponent, root, contentLl, askMeRl, etSend, matchTitleRl, rvListIntelligentCustomer, basicUsageGuideRl, customerHeader, llBottom, rvHotList, newMatchTitleRv);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the header through layoutHeader, so a full invalidation also rebinds it.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in layoutHeader keeps the whole screen pending.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header follows the same lifecycle owner as this binding.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCustomerHeader((LayoutInteligentCustomerHeaderBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Example: with flags at 0, a field-0 change gives 0x1 and hasPendingBindings turns true; any
     * other field id is ignored and false is returned.
     */
    private boolean onChangeCustomerHeader(LayoutInteligentCustomerHeaderBinding header, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Cleared before the header runs, so changes raised during its pass are kept for the next
        // one.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
    }
}
