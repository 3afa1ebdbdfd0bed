/*
 * Lists language rows, each showing its name and a selection mark that is visible only when the
 * item's isNew() is true.
 */
package com.qx.shootingplus.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;

public class LanguageAdapter extends BaseQuickAdapter<SettingItemBean, BaseViewHolder> {

    public LanguageAdapter() {
        super(R.layout.item_language_layout);
    }

    @Override
    public final void convert(BaseViewHolder helper, SettingItemBean item) {
        helper.setText(R.id.tv_language, item.name);
        // Visibility is set on every bind, so a recycled row never keeps the previous item's mark.
        helper.getView(R.id.iv_select).setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
    }


}
