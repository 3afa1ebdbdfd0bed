/*
 * Shows each string in its list, unchanged, as the text of content_tv in the match-title row
 * layout.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplusv5application.R;

public class NewMatchTitleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public NewMatchTitleListAdapter() {
        super(R.layout.item_new_match_title_layout);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        String title = item;
        helper.setText(R.id.content_tv, title);
    }
}
