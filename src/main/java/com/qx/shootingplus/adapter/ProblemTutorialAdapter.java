/*
 * Binds help-article rows to a title and a read marker.
 */
package com.qx.shootingplus.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplusv5application.R;

public class ProblemTutorialAdapter extends BaseQuickAdapter<AppHelpInfoListBean.DataBean,BaseViewHolder> {
    public ProblemTutorialAdapter() {
        super(R.layout.item_problem_tutorial);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, AppHelpInfoListBean.DataBean dataBean) {
        holder.setText(R.id.tv_item_problem_tutorial_title,dataBean.getTitle());
        // The tv_read_problem_tutorial_item view is visible only while isReadCurrentItem is false,
        // so it disappears once the item is marked read and the row is rebound.
        holder.setVisible(R.id.tv_read_problem_tutorial_item,!dataBean.isReadCurrentItem());
    }
}
