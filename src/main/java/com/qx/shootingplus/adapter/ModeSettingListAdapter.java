/*
 * Shows mode settings with a name, an LED colour label and a selection tick, and lets the caller
 * move the single selection by rewriting every item's isNew flag.
 */
package com.qx.shootingplus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;

import java.util.List;

public class ModeSettingListAdapter extends BaseQuickAdapter<SettingItemBean, BaseViewHolder> {


    public ModeSettingListAdapter() {
        super(R.layout.item_mode_setting_list_layout);
    }

    @Override
    public final void convert(BaseViewHolder helper, SettingItemBean item) {
        helper.setText(R.id.tv_language, item.name);

        ImageView ivSelect = helper.getView(R.id.iv_select);

        if (item.isNew()) {
            ivSelect.setImageResource(R.mipmap.icon_language_select);
        } else {
            // Resource id 0 clears the image, so unselected rows show no tick instead of a
            // recycled one.
            ivSelect.setImageResource(0);
        }
        // The label is the literal prefix LED: followed by getColorStr(), so a null colour string
        // shows as LED:null.
        helper.setText(R.id.tv_led, "LED:" + item.getColorStr());
    }

    /**
     * Sets isNew to true only at position and false everywhere else; for example, three items with
     * position 1 give false, true, false. A position outside the list clears them all. Pass the
     * adapter's own data list for the change to show, since notifyDataSetChanged rebinds every
     * row.
     */
    public final void updateSelection(List<SettingItemBean> list, int position) {
        for (int k = 0; k < list.size(); k++) {
            if (k == position) {
                list.get(k).setNew(true);
            } else {
                list.get(k).setNew(false);
            }
        }
        notifyDataSetChanged();
    }
}
