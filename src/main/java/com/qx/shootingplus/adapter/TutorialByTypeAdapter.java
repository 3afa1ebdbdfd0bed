/*
 * Binds each help article of a type to its title in the item_tutorial_by_type row layout.
 */
package com.qx.shootingplus.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplusv5application.R;

public class TutorialByTypeAdapter  extends BaseQuickAdapter<AppHelpInfoListBean.DataBean,BaseViewHolder> {
    public TutorialByTypeAdapter() {
        super(R.layout.item_tutorial_by_type);
    }

    /**
     * Only the title is set, so unlike ProblemTutorialAdapter these rows show no read marker.
     */
    @Override
    public final void convert(@NonNull BaseViewHolder holder, AppHelpInfoListBean.DataBean dataBean) {
        holder.setText(R.id.tv_item_tutorial_by_type_title,dataBean.getTitle());
    }
}
