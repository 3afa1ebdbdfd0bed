/*
 * Binds official game presets to rows that show the preset name and a use or used label.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplusv5application.R;

/**
 * 类的描述：游戏预设预信息配置列表适配器
 */

public class DialogOfficialPresetAdapter extends BaseQuickAdapter<OfficialGamePresetDataBean,BaseViewHolder> {
    public DialogOfficialPresetAdapter() {
        super(R.layout.item_key_warehouse_official_preset_layout);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, OfficialGamePresetDataBean officialGamePresetDataBean) {
        baseViewHolder.setText(R.id.tv_key_warehouse_game_name,officialGamePresetDataBean.getName());
        // The preset currently in use shows the "used" string in white. Others show the "use"
        // string in color_1a. Both branches set text and color, so recycled rows are fully reset.
        if (officialGamePresetDataBean.isUseCurrentPreset()){
            baseViewHolder.setText(R.id.tv_key_warehouse_use,R.string.tips_used);
            baseViewHolder.setTextColorRes(R.id.tv_key_warehouse_use, R.color.white);
        }else {
            baseViewHolder.setText(R.id.tv_key_warehouse_use,R.string.tips_use);
            baseViewHolder.setTextColorRes(R.id.tv_key_warehouse_use, R.color.color_1a);
        }
    }
}
