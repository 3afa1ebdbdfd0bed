/*
 * Binds preset rows in the item_screen_adapter_new_setting layout with a title, a content line and
 * a selection icon; a payload refresh redraws only the icon.
 */
package com.qx.shootingplus.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplusv5application.R;

import java.util.List;

/**
 * 预设列表适配器
 */
public class ScreenAdapterSettingNewAdapter extends BaseQuickAdapter<ScreenAdapterSettingBean, BaseViewHolder> {
    public ScreenAdapterSettingNewAdapter() {
        super(R.layout.item_screen_adapter_new_setting);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, ScreenAdapterSettingBean item) {
        holder.setText(R.id.item_tv_screen_adapter_setting_name,item.getTitle());
        holder.setText(R.id.item_tv_screen_adapter_setting_content,item.getContent());
        // Selected items get the select icon and others the default icon. The view ids are the
        // same as in ScreenAdapterSettingAdapter, so this layout must define all three.
        int res = item.isSelected() ? R.mipmap.icon_preset_transmission_select : R.mipmap.icon_preset_transmission_default;
        holder.setImageResource(R.id.item_iv_preset_select,res);
    }

    /**
     * Without payloads the row is fully rebound. With any payload, only item.isSelected is read
     * again and the icon swapped, so toggling selection does not set the texts again.
     */
    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position,@NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ScreenAdapterSettingBean item = getData().get(position);
            int res = item.isSelected() ? R.mipmap.icon_preset_transmission_select : R.mipmap.icon_preset_transmission_default;
            holder.setImageResource(R.id.item_iv_preset_select,res);
        }
    }
}
