/*
 * Lists help modes, giving the chosen one a white background and a visible select icon, and the
 * rest the color_f2 background with the icon hidden.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;

public class ModeHelpAdapter extends BaseQuickAdapter<SettingItemBean, BaseViewHolder> {
    public ModeHelpAdapter() {
        super(R.layout.item_mode_help_layout);
    }
    @Override
    public final void convert(BaseViewHolder helper, SettingItemBean item) {
        helper.setText(R.id.tv_item_mode_help_title,item.name);
        // Context.getColor(int) needs API level 23 or higher.
        int bg = item.isNew()? getContext().getColor(R.color.white) : getContext().getColor(R.color.color_f2);
        helper.setBackgroundColor(R.id.cl_model_help,bg);
        helper.setVisible(R.id.iv_model_help_select, item.isNew);
    }
}
