/*
 * Shows related help entries in the same row layout as the content list. It sets only the trimmed
 * title, with none of that adapter's padding or line-break handling.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppHelpQAInfoBean;
import com.qx.shootingplusv5application.R;

public class NewRelatedListAdapter extends BaseQuickAdapter<AppHelpQAInfoBean.RelatedListBean, BaseViewHolder> {
    public NewRelatedListAdapter() {
        super(R.layout.item_new_content_layout);
    }

    @Override
    public final void convert(BaseViewHolder helper, AppHelpQAInfoBean.RelatedListBean item) {
        // Leading and trailing whitespace is stripped before the title is displayed.
        String title = item.getTitle().trim();
        helper.setText(R.id.content_tv, title);
    }

}
