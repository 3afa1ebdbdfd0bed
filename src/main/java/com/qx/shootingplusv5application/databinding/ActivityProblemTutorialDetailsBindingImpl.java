/*
 * Binds the problem-tutorial details screen, whose only bound part is an included header; the
 * other views sit in fixed slots with no expressions. A two-bit mask records work: header field
 * changes set bit 0 and invalidateAll sets bit 1, and either bit makes hasPendingBindings true.
 * executeBindings clears the mask under the lock and runs the header's bindings, so every pass
 * here refreshes only the header.
 */
package com.qx.shootingplusv5application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplus.ui.view.ProblemTutorialVideoPlayer;
import com.qx.shootingplusv5application.R;

public class ActivityProblemTutorialDetailsBindingImpl extends ActivityProblemTutorialDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots: the root at 0, the header at 1 and the id-mapped views at 2 through
        // 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_public_header"},
            new int[] {1},
            new int[] {R.layout.layout_public_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_problem_tutorial_details_title, 2);
        sViewsWithIds.put(R.id.cl_problem_tutorial_details, 3);
        sViewsWithIds.put(R.id.tv_problem_tutorial_details_video_title, 4);
        sViewsWithIds.put(R.id.cl_problem_tutorial_details_play_video, 5);
        sViewsWithIds.put(R.id.problem_tutorial_details_play_video, 6);
        sViewsWithIds.put(R.id.tv_item_tutorial_list_replay, 7);
        sViewsWithIds.put(R.id.tv_problem_tutorial_details_text_title, 8);
        sViewsWithIds.put(R.id.wv_problem_tutorial_details, 9);
        sViewsWithIds.put(R.id.tv_problem_tutorial_details_is_help, 10);
        sViewsWithIds.put(R.id.cl_is_good, 11);
        sViewsWithIds.put(R.id.iv_help_like, 12);
        sViewsWithIds.put(R.id.tv_helpful_good, 13);
        sViewsWithIds.put(R.id.cl_no_help, 14);
        sViewsWithIds.put(R.id.iv_no_help, 15);
        sViewsWithIds.put(R.id.tv_no_help, 16);
        sViewsWithIds.put(R.id.tv_problem_tutorial_details_about, 17);
        sViewsWithIds.put(R.id.rv_problem_tutorial_same_type, 18);
        sViewsWithIds.put(R.id.tv_helpful_tips, 19);
        sViewsWithIds.put(R.id.tv_problem_tutorial_go_to_feedback, 20);
    }

    public ActivityProblemTutorialDetailsBindingImpl(Object bindingComponent, View root,
            ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout,
            ImageFilterView firstImage, ImageFilterView secondImage, LayoutPublicHeaderBinding header,
            ProblemTutorialVideoPlayer player, RecyclerView list, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
            TextView eighthText, WebView webView) {
        // The views pass straight to the base class in declared order; this class adds only the
        // dirty mask.
        super(bindingComponent, root, firstLayout, secondLayout, thirdLayout, firstImage, secondImage, header, player,
                list, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText,
                webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replacing the mask drops any pending header bit, since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The header tracks its own dirty state and needs its own invalidation.
        publicHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when any local bit is set or the header still has unbound changes.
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
        // No variables are declared here; every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePublicHeader((LayoutPublicHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicHeader(LayoutPublicHeaderBinding PublicHeader, int fieldId) {
        switch (fieldId) {
            // Header field 0 raises bit 0; other header fields return false and ask for no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The header receives the same lifecycle owner as this binding.
        super.setLifecycleOwner(owner);
        publicHeader.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read, because no local view depends on which bit
            // was set.
            mDirtyFlags = 0;
        }
        // Header bindings run whichever bit started this pass.
        executeBindingsOn(publicHeader);
    }
    // bit 0: header changed, bit 1: rebind everything
    public long mDirtyFlags;
}
