/*
 * Binds each handle preset entry to a row showing its preset name and the icon the bean supplies
 * for the current handle.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.DialogHandleMyPresetBean;
import com.qx.shootingplusv5application.R;

/**
 * 类的描述：游戏手柄列表页面预设预信息配置列表适配器
 */

public class DialogHandleMyPresetAdapter extends BaseQuickAdapter<DialogHandleMyPresetBean,BaseViewHolder> {
    public DialogHandleMyPresetAdapter() {
        super(R.layout.item_key_warehouse_my_preset_right_layout);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, DialogHandleMyPresetBean dialogHandleMyPresetBean) {
        baseViewHolder.setText(R.id.tv_key_warehouse_my_preset_handle_name,dialogHandleMyPresetBean.getPresetName());
        // getCurrentHandleIcon must return a drawable resource id, because setImageResource takes
        // the value directly as a resource reference.
        baseViewHolder.setImageResource(R.id.iv_key_warehouse_my_preset_right,dialogHandleMyPresetBean.getCurrentHandleIcon());

    }
}
