/*
 * Shows image slots. A bean with a path displays that image along with a delete button. A bean
 * without a path shows the add-image icon and text.
 */
package com.qx.shootingplus.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.ImageBean;
import com.qx.shootingplusv5application.R;

public class ImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, ImageBean imageBean) {
        // The delete button is hidden first and shown again only for filled slots, so a recycled
        // row never keeps it on an empty slot.
        baseViewHolder.getView(R.id.iv_delete).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(imageBean.getPath())) {
            // Loads the path as a bitmap while bypassing Glide's disk cache; the memory cache
            // stays enabled.
            Glide.with(getContext()).asBitmap().load(imageBean.getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into((ImageView) baseViewHolder.getView(R.id.iv_pic));
            baseViewHolder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            baseViewHolder.setVisible(R.id.iv_add_image, false);
            baseViewHolder.setVisible(R.id.tv_add_image, false);
        } else {
            // Clearing the drawable removes any image a recycled row showed for a filled slot.
            baseViewHolder.setImageDrawable(R.id.iv_pic, null);
            baseViewHolder.setVisible(R.id.iv_add_image, true);
            baseViewHolder.setVisible(R.id.tv_add_image, true);
        }
    }
}
