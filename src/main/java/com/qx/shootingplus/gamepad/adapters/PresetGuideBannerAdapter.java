/*
 * Declares a quick adapter over Drawable items with layout resource id 0 and a protected
 * constructor, so it can be built only from this package or a subclass.
 */
package com.qx.shootingplus.gamepad.adapters;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PresetGuideBannerAdapter extends BaseQuickAdapter<Drawable, BaseViewHolder> {
    @Override
    public final void convert(BaseViewHolder holder, Drawable item) {

        Glide.with(holder.itemView.getContext());
        throw null;
    }

    protected PresetGuideBannerAdapter() {
        super(0);
    }
}
