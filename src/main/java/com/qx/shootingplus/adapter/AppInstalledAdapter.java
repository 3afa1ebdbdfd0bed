/*
 * Binds each AppListBean to one item_app_installed_layout row: the app name, an icon decoded from
 * the bean's stored bytes, and a button label chosen by type. type is final, so one adapter shows
 * a single action on every row.
 */
package com.qx.shootingplus.adapter;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplusv5application.R;

/**
 * 类的描述：已安装应用列表适配器
 * Rows of installed apps with their icon, name and the btn_connected action. Type 1 binds a
 * handed-over preset to the app ("use"); type 2 adds the app as a custom game.
 */
public class AppInstalledAdapter extends BaseQuickAdapter<AppListBean, BaseViewHolder> {
    public final int type;

    public AppInstalledAdapter(int type) {
        super(R.layout.item_app_installed_layout);
        this.type = type;
    }

    @Override
    public final void convert(BaseViewHolder holder, AppListBean item) {
        holder.setText(R.id.tv_app_name, item.getAppName());
        ImageView icon = holder.getView(R.id.iv_app_icon);
        byte[] iconBytes = item.getDrawableByte();
        // Packages whose icon could not be drawn carry no bytes and show the no-data image.
        if (iconBytes != null && iconBytes.length > 0) {
            // decodeByteArray returns null for bytes it cannot decode, and setImageBitmap(null)
            // then leaves the icon empty.
            icon.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));
        } else {
            icon.setImageResource(R.mipmap.icon_no_data);
        }
        // Every type other than 1 gets the add-game label.
        holder.setText(R.id.btn_connected, type == 1 ? R.string.item_use : R.string.custom_add_game);
    }
}
