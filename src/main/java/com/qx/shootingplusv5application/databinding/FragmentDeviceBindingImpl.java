/*
 * Connects a device screen's layout to a DeviceFragmentRef view model. setVariable with id 2, or a
 * direct setViewModel call, stores the model, marks it dirty and schedules a rebind.
 * executeBindings then takes the dirty bits and, when they cover the model or a full invalidate,
 * attaches one shared BackClickListener to eleven views. Bit 0x1 means the model changed and bit
 * 0x2 means everything is invalid. All flag access goes through this object's monitor, so the
 * setters and the binding pass can run on different threads.
 */
package com.qx.shootingplusv5application.databinding;

import app.callbacks.BackClickListener;
import app.callbacks.DeviceFragmentRef;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qx.shootingplusv5application.R;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding {
    /**
     * 0x1 is set by setViewModel, and 0x2 is written by invalidateAll, which replaces any other
     * bits. executeBindings tests both bits with the mask 0x3.
     */
    public long mDirtyFlags;
    /**
     * Created lazily on the first bind with a non-null model, then reused. Each pass only swaps
     * its target, so the views never receive a second listener object.
     */
    public BackClickListener clickHandler;
    /**
     * A static map from 22 layout view ids to indices 12 through 33, filled once at class load.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();
    static {
        viewIndexByIdMap.put(R.id.id_container, 12);
        viewIndexByIdMap.put(R.id.status_bar_view, 13);
        viewIndexByIdMap.put(R.id.device_tool_bar, 14);
        viewIndexByIdMap.put(R.id.iv_icon_device_problem_tutorial, 15);
        viewIndexByIdMap.put(R.id.tv_device_problem_tutorial, 16);
        viewIndexByIdMap.put(R.id.iv_read_problem_tutorial_item, 17);
        viewIndexByIdMap.put(R.id.iv_game_pad, 18);
        viewIndexByIdMap.put(R.id.tv_connect_status, 19);
        viewIndexByIdMap.put(R.id.ll_start_mode, 20);
        viewIndexByIdMap.put(R.id.tv_start_mode, 21);
        viewIndexByIdMap.put(R.id.iv_battery_status, 22);
        viewIndexByIdMap.put(R.id.iv_right, 23);
        viewIndexByIdMap.put(R.id.cl_permission_check, 24);
        viewIndexByIdMap.put(R.id.tv_permission_content, 25);
        viewIndexByIdMap.put(R.id.cl_tutorial_problem, 26);
        viewIndexByIdMap.put(R.id.tv_tutorial_problem_content, 27);
        viewIndexByIdMap.put(R.id.cl_adapter_info, 28);
        viewIndexByIdMap.put(R.id.tv_adapter_content, 29);
        viewIndexByIdMap.put(R.id.screen_projection_guide_ll, 30);
        viewIndexByIdMap.put(R.id.dash_line_1, 31);
        viewIndexByIdMap.put(R.id.device_tab_layout, 32);
        viewIndexByIdMap.put(R.id.device_view_pager, 33);
    }

    public FragmentDeviceBindingImpl(Object _bindingComponent, View root, ConstraintLayout firstConstraintLayout, ConstraintLayout secondConstraintLayout, ConstraintLayout thirdConstraintLayout, ConstraintLayout fourthConstraintLayout, RelativeLayout relativeLayout, ConstraintLayout fifthConstraintLayout, ConstraintLayout sixthConstraintLayout, View firstView, TabLayout tabLayout, ViewPager2 viewPager, FrameLayout frameLayout, LinearLayout firstLinearLayout, ImageView firstImageView, ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView, ImageView fifthImageView, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout, View secondView, LinearLayout fifthLinearLayout, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, TextView fifthTextView) {
        super(_bindingComponent, root, firstConstraintLayout, secondConstraintLayout, thirdConstraintLayout, fourthConstraintLayout, relativeLayout, fifthConstraintLayout, sixthConstraintLayout, firstView, tabLayout, viewPager, frameLayout, firstLinearLayout, firstImageView, secondImageView, thirdImageView, fourthImageView, fifthImageView, secondLinearLayout, thirdLinearLayout, fourthLinearLayout, secondView, fifthLinearLayout, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 alone still triggers the listener block, because 0x2 & 0x3 = 0x2,
                // which is non-zero.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and the value is cast to DeviceFragmentRef, so any other
        // object type throws ClassCastException. Every other id leaves the binding unchanged and
        // returns false.
        if (2 == variableId) {
            setViewModel((DeviceFragmentRef) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(DeviceFragmentRef ViewModel) {
        // The model is stored before the flag is raised, so the scheduled pass reads the new
        // value.
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. For example, 0x2 | 0x1 = 0x3, which still
            // passes the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with id 2, the same id setVariable dispatches on.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A setViewModel that arrives while views
        // are being updated therefore sets a fresh bit and causes another pass rather than being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceFragmentRef vm = viewModel;
        BackClickListener vmBClamp = null;

        // A handler is prepared only when something is dirty and a model exists. With a null
        // model, vmBClamp stays null.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            // one shared listener forwards every click to the view model
            if (clickHandler == null) {
                clickHandler = new BackClickListener(16);
            }
            clickHandler.target = vm;
            vmBClamp = clickHandler;
        }
        // This runs whenever either bit is set, even with a null model. In that case every listed
        // view is given a null listener, while the cached handler keeps its last target.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstConstraintLayout.setOnClickListener(vmBClamp);
            this.thirdConstraintLayout.setOnClickListener(vmBClamp);
            this.fourthConstraintLayout.setOnClickListener(vmBClamp);
            this.firstGuideTarget.setOnClickListener(vmBClamp);
            this.secondImageView.setOnClickListener(vmBClamp);
            this.thirdImageView.setOnClickListener(vmBClamp);
            this.fifthImageView.setOnClickListener(vmBClamp);
            this.lastGuideTarget.setOnClickListener(vmBClamp);
            this.fifthLinearLayout.setOnClickListener(vmBClamp);
            this.secondTextView.setOnClickListener(vmBClamp);
            this.tvPermissionAction.setOnClickListener(vmBClamp);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever calls for a rebind.
        return false;
    }
}
