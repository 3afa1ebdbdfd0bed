/*
 * Shows help articles as titled rows. Each cover image is loaded as a bitmap and delivered to an
 * AdapterBitmapTarget built with this adapter and the row's tutorial view.
 */
package com.qx.shootingplus.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplusv5application.R;

import app.tutorial.AdapterBitmapTarget;

public class FAQAdapter extends BaseQuickAdapter<AppHelpInfoListBean.DataBean, BaseViewHolder> {
    public FAQAdapter() {
        super(R.layout.item_preset_tutorial_layout);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, AppHelpInfoListBean.DataBean dataBean) {
        baseViewHolder.setText(R.id.tv_title, dataBean.getTitle());
        RequestOptions requestOptions = new RequestOptions();
        View viewById = baseViewHolder.getView(R.id.view_preset_tutorial);
        String coverImageUrl = "";
        // An empty or null cover image falls back to a fixed default image address, so every row
        // requests an image.
        if (TextUtils.isEmpty(dataBean.getCover_image())) {
            coverImageUrl = "http://file.cdn.example/b423296823c840b5930adac4dea13bda.png";
        } else {
            coverImageUrl = dataBean.getCover_image();
        }
        // The bitmap is never written to Glide's disk cache but may be kept in its memory cache. A
        // row scrolled back into view can reuse it, while a new app session downloads it again.
        RequestBuilder requestBuilder = Glide.with(getContext()).asBitmap().load(coverImageUrl).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false);
        requestBuilder.into(new AdapterBitmapTarget(this, viewById));
    }
}
