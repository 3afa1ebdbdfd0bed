/*
 * Lists network lines using the language row layout: each row shows the line's name, and a check
 * mark that is visible only when isSelect is true.
 */
package com.qx.shootingplus.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.NetworkLineBean;
import com.qx.shootingplusv5application.R;

public class NetworkAdapter extends BaseQuickAdapter<NetworkLineBean, BaseViewHolder> {
    public NetworkAdapter() {
        super(R.layout.item_language_layout);
    }

    @Override
    public final void convert(BaseViewHolder helper, NetworkLineBean item) {
        helper.setText(R.id.tv_language, item.getName());
        // GONE removes the unselected mark from the layout entirely instead of just hiding it.
        helper.getView(R.id.iv_select).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
    }
}
