/*
 * Binds mode-gear setting rows with title, message and colour text, plus a content block whose
 * visibility depends on the connected device's identifiers and the row's flag. The device info is
 * read from the application singleton on every bind.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;

public class ModeGearAdapter extends BaseQuickAdapter<SettingItemBean, BaseViewHolder> {
    public ModeGearAdapter() {
        super(R.layout.item_mode_gear);
    }

    @Override
    public final void convert(BaseViewHolder helper, SettingItemBean item) {
        helper.setText(R.id.tv_title, item.name).setText(R.id.tv_msg, item.msg);
        DeviceInfos infos = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        // Joins pid and vid as text, so the check below matches any pair that concatenates to the
        // same string, such as "81" with "1" or "8" with "11".
        String vid = infos.getDevicePid() + infos.getDeviceVid();
        // flag is only read when the device string matches, and must then be non-null, since
        // equals is called on it.
        if (vid.equals("811") && item.flag.equals("v_gear")) {
            // Content is hidden for this row only; every other row makes it visible again.
            helper.setVisible(R.id.cl_content, false);
        } else {
            helper.setVisible(R.id.cl_content, true);
        }

        helper.setText(R.id.tv_item_mode_gear_color, item.colorStr);
    }
}
