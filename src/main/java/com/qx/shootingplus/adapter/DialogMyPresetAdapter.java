/*
 * Lists two kinds of entries in one dialog list, app-list items and official preset items. Both
 * use the same row layout: a name plus a selected or default arrow icon. The item type decides
 * which bean the name and checked state are read from.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplusv5application.R;

import app.list.item.OfficialPresetItem;
import app.list.item.AppListItem2;

/**
 * 类的描述：游戏列表页面预设预信息配置列表适配器
 */

public class DialogMyPresetAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    public DialogMyPresetAdapter() {
        // Types 32 and 33 are registered with the same layout, so only convert tells them apart.
        addItemType(32,R.layout.item_key_warehouse_my_preset_layout);
        addItemType(33,R.layout.item_key_warehouse_my_preset_layout);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        String gameName = "";
        boolean check = false;
        // Type 32 must be an AppListItem2 and shows its revised name. Every other type falls to
        // default and must be an OfficialPresetItem, or the cast throws ClassCastException.
        switch (multiItemEntity.getItemType()){
            case 32:
                AppListItem2 appListItem2 = (AppListItem2) multiItemEntity;
                AppListBean appListBean = appListItem2.bean;
                gameName = appListBean.getReviseName();
                check = appListBean.isSelectedCurrentItem();
                break;
            default:
                OfficialPresetItem officialPresetItem = (OfficialPresetItem) multiItemEntity;
                OfficialGamePresetDataBean officialBean = officialPresetItem.bean;
                gameName = officialBean.getName();
                check = officialBean.isCheck();
                break;
        }
        baseViewHolder.setText(R.id.tv_key_warehouse_my_game_name,gameName);
        // Checked rows get white text and the selected arrow; the rest get color_999999 text and
        // the default arrow. Both branches set text color and icon, so a recycled row never keeps
        // the look of a previously checked item.
        if (check){
            baseViewHolder.setTextColorRes(R.id.tv_key_warehouse_my_game_name, R.color.white);
            baseViewHolder.setImageResource(R.id.iv_key_warehouse_my_preset,R.mipmap.icon_float_right_selected);
        }else {
            baseViewHolder.setTextColorRes(R.id.tv_key_warehouse_my_game_name, R.color.color_999999);
            baseViewHolder.setImageResource(R.id.iv_key_warehouse_my_preset,R.mipmap.icon_float_right_default);
        }
    }



}
