/*
 * Concrete binding whose parent, SetupMainBinding, receives a LinearLayout, a FrameLayout, two
 * Views and a RelativeLayout from the constructor. It adds a static table of 65 view ids and one
 * dirty flag word. invalidateAll sets the flag to 1 and requests a rebind, hasPendingBindings
 * reports whether the flag is nonzero, and executeBindings clears it without binding any value, so
 * each rebind only resets state.
 */
package com.qx.shootingplusv5application.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qx.shootingplusv5application.R;

public class SetupMainBindingImpl extends SetupMainBinding {

    // view id -> slot in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run without gaps from 2 at R.id.layout_key_warehouse to 66 at R.id.iv_key_view_bg:
        // 65 entries, with no id or slot repeated, and slots 0 and 1 absent. A new entry keeps the
        // run contiguous only if it takes 67.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_key_warehouse, 2);
        sViewsWithIds.put(R.id.delete_key_container, 3);
        sViewsWithIds.put(R.id.main_Layout, 4);
        sViewsWithIds.put(R.id.ll_key_container, 5);
        sViewsWithIds.put(R.id.ll_menu_container, 6);
        sViewsWithIds.put(R.id.rg_top, 7);
        sViewsWithIds.put(R.id.iv_preset_back_home, 8);
        sViewsWithIds.put(R.id.rb_create_preset, 9);
        sViewsWithIds.put(R.id.rb_save_as_preset, 10);
        sViewsWithIds.put(R.id.rb_finish, 11);
        sViewsWithIds.put(R.id.iv_preset_guide, 12);
        sViewsWithIds.put(R.id.rb_mode, 13);
        sViewsWithIds.put(R.id.imageView1, 14);
        sViewsWithIds.put(R.id.imageView2, 15);
        sViewsWithIds.put(R.id.float_setup_preset_ruler_line_y, 16);
        sViewsWithIds.put(R.id.float_setup_preset_ruler_line_x, 17);
        // R.id.ll_macro_setup through R.id.macro_setup_cancel fill slots 18 to 41, a run of 24
        // ids.
        sViewsWithIds.put(R.id.ll_macro_setup, 18);
        sViewsWithIds.put(R.id.key_operate_cl, 19);
        sViewsWithIds.put(R.id.key_list_rv, 20);
        sViewsWithIds.put(R.id.new_macro_setup_ok, 21);
        sViewsWithIds.put(R.id.expend_iv, 22);
        sViewsWithIds.put(R.id.set_number_macro_desc_tv, 23);
        sViewsWithIds.put(R.id.macro_setup_num, 24);
        sViewsWithIds.put(R.id.macro_setup_ll, 25);
        sViewsWithIds.put(R.id.macro_setup_minus, 26);
        sViewsWithIds.put(R.id.seekbar_setup_macro, 27);
        sViewsWithIds.put(R.id.macro_setup_add, 28);
        sViewsWithIds.put(R.id.radio_content_ll, 29);
        sViewsWithIds.put(R.id.my_radio_group, 30);
        sViewsWithIds.put(R.id.rb_macro_key_down_go, 31);
        sViewsWithIds.put(R.id.rb_macro_key_up_go, 32);
        sViewsWithIds.put(R.id.rb_macro_key_down_go_up_stop, 33);
        sViewsWithIds.put(R.id.line_tv, 34);
        sViewsWithIds.put(R.id.ll_cb_motor_type, 35);
        sViewsWithIds.put(R.id.my_radio_group_motor_type, 36);
        sViewsWithIds.put(R.id.rb_motor_off, 37);
        sViewsWithIds.put(R.id.rb_motor_type_down_go, 38);
        sViewsWithIds.put(R.id.rb_motor_type_down_go_up_stop, 39);
        sViewsWithIds.put(R.id.macro_setup_ok, 40);
        sViewsWithIds.put(R.id.macro_setup_cancel, 41);
        // The five ids starting at R.id.rg_handle_my_preset take slots 42 to 46.
        sViewsWithIds.put(R.id.rg_handle_my_preset, 42);
        sViewsWithIds.put(R.id.rb_use_preset, 43);
        sViewsWithIds.put(R.id.rb_rename_preset, 44);
        sViewsWithIds.put(R.id.rb_share_preset, 45);
        sViewsWithIds.put(R.id.rb_delete_preset, 46);
        // R.id.cl_image_text_guide_parent through R.id.btn_guide_back occupy slots 47 to 65, which
        // is 19 entries.
        sViewsWithIds.put(R.id.cl_image_text_guide_parent, 47);
        sViewsWithIds.put(R.id.guide_back_home_parent, 48);
        sViewsWithIds.put(R.id.iv_guide_back_app_content, 49);
        sViewsWithIds.put(R.id.guide_new_preset_parent, 50);
        sViewsWithIds.put(R.id.iv_guide_new_preset_title, 51);
        sViewsWithIds.put(R.id.iv_guide_new_preset_content, 52);
        sViewsWithIds.put(R.id.guide_save_as_preset_parent, 53);
        sViewsWithIds.put(R.id.iv_guide_save_as_preset_title, 54);
        sViewsWithIds.put(R.id.iv_guide_save_as_preset_content, 55);
        sViewsWithIds.put(R.id.guide_finish_parent, 56);
        sViewsWithIds.put(R.id.iv_guide_finish_title, 57);
        sViewsWithIds.put(R.id.iv_guide_finish_content, 58);
        sViewsWithIds.put(R.id.guide_open_guide_banner_parent, 59);
        sViewsWithIds.put(R.id.fl_guide_container, 60);
        sViewsWithIds.put(R.id.iv_guide_open_guide_banner_content, 61);
        sViewsWithIds.put(R.id.guide_extend_key_parent, 62);
        sViewsWithIds.put(R.id.iv_guide_extend_content, 63);
        sViewsWithIds.put(R.id.btn_guide_got_it, 64);
        sViewsWithIds.put(R.id.btn_guide_back, 65);
        sViewsWithIds.put(R.id.iv_key_view_bg, 66);
    }

    public SetupMainBindingImpl(Object bindingComponent, View root, LinearLayout linearLayout,
            FrameLayout frameLayout, View firstView, View secondView, RelativeLayout relativeLayout) {
        // Argument order matters here, because firstView and secondView share the type View and a
        // swap would not be caught at compile time.
        super(bindingComponent, root, linearLayout, frameLayout, firstView, secondView, relativeLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 1 replaces any earlier bits; with only one flag value in use, that is
                // the same as setting a bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // After invalidateAll this returns true, and it stays true until executeBindings
            // clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id, known or not, is answered with true, and the object is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change reported here causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with the locked write in invalidateAll, so a
            // concurrent invalidation lands either before or after this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
