/*
 * Binds permission rows showing a name, a message and a colored state label taken from each item's
 * state code.
 */
package com.qx.shootingplus.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.PermissionRequestItemBean;
import com.qx.shootingplusv5application.R;

public class PermissionRequestAdapter extends BaseQuickAdapter<PermissionRequestItemBean,BaseViewHolder> {
    /**
     * Used only to read colors from the activity's resources.
     */
    public final Activity activity;

    public PermissionRequestAdapter(Activity activity) {
        super(R.layout.item_permission_request);
        this.activity = activity;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, PermissionRequestItemBean itemBean) {
        holder.setText(R.id.tv_name, itemBean.name).setText(R.id.tv_msg, itemBean.msg);
        // State 1 shows the to-open label, 2 the opened label and 3 the look label, each in its
        // own color. Any other code leaves tv_state as it was.
        int state = itemBean.state;
        if (state == 1) {
            holder.setText(R.id.tv_state, R.string.to_open);
            holder.setTextColor(R.id.tv_state, activity.getResources().getColor(R.color.color_48));
        } else if (state == 2) {
            holder.setText(R.id.tv_state, R.string.opened);
            holder.setTextColor(R.id.tv_state, activity.getResources().getColor(R.color.color_1b));
        } else if (state == 3) {
            holder.setText(R.id.tv_state, R.string.look);
            holder.setTextColor(R.id.tv_state, activity.getResources().getColor(R.color.color_999999));
        }
    }
}
