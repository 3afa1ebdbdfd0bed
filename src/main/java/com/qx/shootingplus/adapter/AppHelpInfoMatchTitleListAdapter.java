/*
 * Binds each help DataBean to one item_new_match_title_layout row, setting only content_tv to the
 * entry's title. BaseQuickAdapter calls convert for each row it shows, and the caller supplies the
 * list of entries.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplusv5application.R;

/**
 * Shows the title of each help entry that matches the question being typed.
 */
public class AppHelpInfoMatchTitleListAdapter extends BaseQuickAdapter<AppHelpInfoListBean.DataBean, BaseViewHolder> {
    public AppHelpInfoMatchTitleListAdapter() {
        super(R.layout.item_new_match_title_layout);
    }

    @Override
    public final void convert(BaseViewHolder helper, AppHelpInfoListBean.DataBean item) {
        helper.setText(R.id.content_tv, item.getTitle());
    }
}
