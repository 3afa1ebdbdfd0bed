/*
 * Binds settings rows with a title, a message and a new-version badge, and gives long titles a
 * fixed width.
 */
package com.qx.shootingplus.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

public class SettingAdapter extends BaseQuickAdapter<SettingItemBean, BaseViewHolder> {
    public SettingAdapter() {
        super(R.layout.item_setting_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, SettingItemBean settingItemBean) {
        holder.setText(R.id.tv_title, settingItemBean.name);
        holder.setText(R.id.tv_msg, settingItemBean.msg);
        // The badge is GONE rather than invisible, so it takes no space when isNew is false.
        holder.getView(R.id.tv_new_version).setVisibility(settingItemBean.isNew ? View.VISIBLE : View.GONE);
        // A title longer than 25 characters next to a non-empty message gets a fixed 200dp width.
        // For example, a 30-character name with a message gets 200dp converted to pixels by
        // DeviceUtils, while a 20-character name keeps its layout width.
        if(StringUtils.hasText(settingItemBean.msg)){
            boolean isAddMsg = settingItemBean.name.length()>25;
            if(isAddMsg){
                ConstraintLayout.LayoutParams layoutParams =(ConstraintLayout.LayoutParams)holder.getView(R.id.tv_title).getLayoutParams();
                int maxWidth = DeviceUtils.dpToPx(getContext(),200);
                layoutParams.width = maxWidth;
                holder.getView(R.id.tv_title).setLayoutParams(layoutParams);
            }
        }

    }
}
