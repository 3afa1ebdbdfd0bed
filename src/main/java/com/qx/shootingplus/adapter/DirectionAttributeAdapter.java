/*
 * Shows screen-adaptation setting options as rows with a title, a description and a selection
 * icon. It also supports a partial refresh that redraws only the selection icon, so toggling a
 * choice does not rebind the text.
 */
package com.qx.shootingplus.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplusv5application.R;

import java.util.List;

public class DirectionAttributeAdapter extends BaseQuickAdapter<ScreenAdapterSettingBean, BaseViewHolder> {
    public DirectionAttributeAdapter() {
        super(R.layout.item_screen_adapter_setting);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, ScreenAdapterSettingBean screenAdapterSettingBean) {
        baseViewHolder.setText(R.id.item_tv_screen_adapter_setting_name,screenAdapterSettingBean.getTitle());
        baseViewHolder.setText(R.id.item_tv_screen_adapter_setting_content,screenAdapterSettingBean.getContent());
        // Selection maps to one of two icon resources. The same mapping is repeated in the payload
        // path below, so the two must change together.
        int isSelectedIcon = screenAdapterSettingBean.isSelected() ?
                R.mipmap.icon_preset_transmission_select :
                R.mipmap.icon_preset_transmission_default;
        baseViewHolder.setImageResource(R.id.item_iv_preset_select,isSelectedIcon);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // RecyclerView passes a non-empty payload list only when an item is notified with a
        // payload, for example notifyItemChanged(position, payload). In that case only the icon is
        // refreshed from getData() at that position, and the title and content text are left
        // untouched. An empty list means a full rebind through onBindViewHolder(holder, position).
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ScreenAdapterSettingBean screenAdapterSettingBean = getData().get(position);
            int isSelectedIcon = screenAdapterSettingBean.isSelected() ?
                    R.mipmap.icon_preset_transmission_select :
                    R.mipmap.icon_preset_transmission_default;
            holder.setImageResource(R.id.item_iv_preset_select,isSelectedIcon);
        }
    }


}
