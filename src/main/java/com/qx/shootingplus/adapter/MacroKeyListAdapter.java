/*
 * Lists macro keys, showing each key's name through DeviceUtils.toDisplayKeyName and a blue key
 * background when the item's public check flag is set.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplusv5application.R;

import app.dispatch3.DeviceUtils;

public class MacroKeyListAdapter extends BaseQuickAdapter<CommonAdvancedKeyView, BaseViewHolder> {

    public MacroKeyListAdapter() {
        super(R.layout.item_macro_key_layout);

    }

    @Override
    public final void convert(BaseViewHolder helper, CommonAdvancedKeyView item) {
        helper.setText(R.id.tv_key_name, DeviceUtils.toDisplayKeyName(item.getShowName()));
        // Both branches set the image so a recycled row never keeps a stale highlight from another
        // key.
        if (item.check) {
            helper.setImageResource(R.id.iv_key_bg, R.mipmap.float_key_macro_key_blue);
        } else {
            helper.setImageResource(R.id.iv_key_bg, R.mipmap.float_key_macro_key);
        }

    }

}
