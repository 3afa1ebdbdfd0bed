/*
 * Lists key warehouse names, switching each row between a selected and an unselected background by
 * the item's isSelect() flag.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.KeyWarehouseBean;
import com.qx.shootingplusv5application.R;

public class KeyWarehouseViewLeftAdapter extends BaseQuickAdapter<KeyWarehouseBean, BaseViewHolder> {
    public KeyWarehouseViewLeftAdapter() {
        super(R.layout.item_key_warehouse_left_layout);
    }

    @Override
    public final void convert(BaseViewHolder helper, KeyWarehouseBean item) {
        // Both branches set the background so a recycled row never keeps the previous item's
        // selection look.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.ll_selected, R.mipmap.icon_attribute_selected);
        } else {
            helper.setBackgroundResource(R.id.ll_selected, R.mipmap.icon_attribute_unselected);
        }
        helper.setText(R.id.tv_key_warehouse_name, item.getName());
    }
}
