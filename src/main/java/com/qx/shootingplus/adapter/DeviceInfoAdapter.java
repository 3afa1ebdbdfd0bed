/*
 * Renders a device-information list in which each bean is either a section header or a
 * name-and-value row, chosen by isItemTitle().
 */
package com.qx.shootingplus.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.DeviceInfoBean;
import com.qx.shootingplusv5application.R;

public class DeviceInfoAdapter extends BaseQuickAdapter<DeviceInfoBean, BaseViewHolder> {
    public DeviceInfoAdapter() {
        super(R.layout.item_device_info);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, DeviceInfoBean deviceInfoBean) {
        TextView tvItemDeviceInfoTitle = baseViewHolder.getView(R.id.tv_item_device_info_title);
        // Header rows get a color_f2 background and hide the name view. They show the title in 16
        // sp color_999999 text. The title view is shared by both row kinds.
        if (deviceInfoBean.isItemTitle()){
            baseViewHolder.setBackgroundColor(R.id.cl_item_device_info,getContext().getColor(R.color.color_f2));
            baseViewHolder.setVisible(R.id.tv_item_device_info_name,false);
            tvItemDeviceInfoTitle.setText(deviceInfoBean.getTitle());
            tvItemDeviceInfoTitle.setTextColor(getContext().getColor(R.color.color_999999));
            tvItemDeviceInfoTitle.setTextSize(16f);
        }else {
            baseViewHolder.setBackgroundColor(R.id.cl_item_device_info,getContext().getColor(R.color.white));
            baseViewHolder.setVisible(R.id.tv_item_device_info_name,true);
            baseViewHolder.setText(R.id.tv_item_device_info_name,deviceInfoBean.getName());
            tvItemDeviceInfoTitle.setText(deviceInfoBean.getTitle());
            tvItemDeviceInfoTitle.setTextColor(getContext().getColor(R.color.color_33));
            tvItemDeviceInfoTitle.setTextSize(14f);
        }
    }




}
