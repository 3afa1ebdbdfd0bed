/*
 * Binds related question-and-answer entries, each shown as its title in content_tv.
 */
package com.qx.shootingplus.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppHelpQAInfoBean;
import com.qx.shootingplusv5application.R;

/**
 *  相关问答列表适配器
 */
public class RelatedListAdapter extends BaseQuickAdapter<AppHelpQAInfoBean.RelatedListBean,BaseViewHolder> {
    public RelatedListAdapter() {
        super(R.layout.item_relate_layout);
    }

    /**
     * Only getTitle is read from each entry. No click handling is set here, so any clicks are left
     * to the base adapter's item listeners.
     */
    @Override
    public final void convert(@NonNull BaseViewHolder holder, AppHelpQAInfoBean.RelatedListBean relatedListBean) {
        holder.setText(R.id.content_tv,relatedListBean.getTitle());
    }
}
