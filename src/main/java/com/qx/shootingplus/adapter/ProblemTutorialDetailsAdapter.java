/*
 * Binds each related help item to a single title in the item_tutorial_by_type layout, the same row
 * layout TutorialByTypeAdapter uses.
 */
package com.qx.shootingplus.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.GetAppHelpRelatedListBean;
import com.qx.shootingplusv5application.R;

public class ProblemTutorialDetailsAdapter extends BaseQuickAdapter<GetAppHelpRelatedListBean.DataBean,BaseViewHolder> {
    public ProblemTutorialDetailsAdapter() {
        super(R.layout.item_tutorial_by_type);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, GetAppHelpRelatedListBean.DataBean dataBean) {
        // Only the title is bound; no other field of the item is read.
        holder.setText(R.id.tv_item_tutorial_by_type_title,dataBean.getTitle());
    }
}
