/*
 * Lists screen-adaptation settings with title, content and a selection icon, and supports partial
 * rebinds that touch only that icon.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplusv5application.R;

import java.util.List;

public class ModeSwitvhSettingAdapter extends BaseQuickAdapter<ScreenAdapterSettingBean, BaseViewHolder> {
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The super call with payloads runs first in both cases. An empty payload list takes the
        // full bind path. Any non-empty payload only swaps the selection icon from the bean's
        // current isSelected(). That bean is read from getData() at this position, and title and
        // content stay untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ScreenAdapterSettingBean bean = getData().get(position);
            int resId = bean.isSelected() ? R.mipmap.icon_preset_transmission_select : R.mipmap.icon_preset_transmission_default;
            holder.setImageResource(R.id.item_iv_preset_select, resId);
        }
    }

    public ModeSwitvhSettingAdapter() {
        super(R.layout.item_screen_adapter_setting);
    }

    @Override
    public final void convert(BaseViewHolder helper, ScreenAdapterSettingBean item) {
        helper.setText(R.id.item_tv_screen_adapter_setting_name, item.getTitle());
        helper.setText(R.id.item_tv_screen_adapter_setting_content, item.getContent());
        // convert and the payload path pick the icon by the same rule, so both must change
        // together.
        int resId = item.isSelected() ? R.mipmap.icon_preset_transmission_select : R.mipmap.icon_preset_transmission_default;
        helper.setImageResource(R.id.item_iv_preset_select, resId);
    }
}
