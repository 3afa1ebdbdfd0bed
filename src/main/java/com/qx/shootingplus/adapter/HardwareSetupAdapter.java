/*
 * Renders hardware setting entries as name rows. Entries flagged as new are styled differently
 * from the rest, using colors resolved through the context passed to the constructor.
 */
package com.qx.shootingplus.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;

/**
 * 类的描述：硬件设置列表适配器
 */
public class HardwareSetupAdapter extends BaseQuickAdapter<SettingItemBean, BaseViewHolder> {

    /**
     * Used for every color lookup in convert, so it must be non-null by the time rows bind.
     */
    public final Context context;
    public HardwareSetupAdapter(Context context) {
        super(R.layout.item_hardware_setup);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, SettingItemBean s) {
        baseViewHolder.setText(R.id.tv_name,s.getName());
        // New entries get a white background, color_1a text and a visible divider line. Others get
        // a color_f2 background, color_66 text and the divider set to GONE, so it takes no space.
        if (s.isNew()){
            baseViewHolder.setBackgroundColor(R.id.tv_name,context.getColor(R.color.white));
            baseViewHolder.setTextColor(R.id.tv_name,context.getColor(R.color.color_1a));
            baseViewHolder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.setBackgroundColor(R.id.tv_name,context.getColor(R.color.color_f2));
            baseViewHolder.setTextColor(R.id.tv_name,context.getColor(R.color.color_66));
            baseViewHolder.getView(R.id.view_line).setVisibility(View.GONE);
        }
    }
}
