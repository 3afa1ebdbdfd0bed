/*
 * Binds problem-type choices, held as SettingItemBean, to a type name and a marker icon.
 */
package com.qx.shootingplus.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;

public class ProblemTypeAdapter extends BaseQuickAdapter<SettingItemBean, BaseViewHolder> {
    public ProblemTypeAdapter() {
        super(R.layout.item_problem_type);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, SettingItemBean settingItemBean) {
        holder.setText(R.id.tv_type,settingItemBean.name);
        // The iv_item_problem_feedback icon shows when isNew is true and is hidden otherwise, so a
        // recycled row is always set for its own item.
        holder.setVisible(R.id.iv_item_problem_feedback,settingItemBean.isNew);
    }
}
