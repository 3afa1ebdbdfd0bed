/*
 * Binds each hot help topic's title, unchanged, to the content text view of a simple row.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppHelpInfoHotBean;
import com.qx.shootingplusv5application.R;

/**
 * 类的描述：热门页面列表适配器
 */

public class HotBeanListAdapter extends BaseQuickAdapter<AppHelpInfoHotBean.DataBean, BaseViewHolder> {
    public HotBeanListAdapter() {
        super(R.layout.item_hot_layout);
    }

    /**
     * Unlike the customer-page hot list adapters, this applies no trimming, padding or line
     * breaking.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, AppHelpInfoHotBean.DataBean hotBeans) {
        int position = getItemPosition(hotBeans);
        baseViewHolder.setText(R.id.content_tv,hotBeans.getTitle());
    }
}
