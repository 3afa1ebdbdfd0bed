/*
 * Renders preset transmission records. Each row shows the preset name, an optional game name, a
 * game icon and a check mark. The icon comes from the record's icon URL when there is one.
 * Otherwise it comes from the installed app's icon, looked up by package name, and Glide draws
 * either one into the row. A payload-based bind refreshes only the check mark, so toggling
 * selection reloads no images.
 */
package com.qx.shootingplus.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.GetSyncPresetBean;
import com.qx.shootingplusv5application.R;

import app.dispatch3.AppIconLoader;
import app.dispatch3.DeviceUtils;

import java.util.List;

/**
 * 类的描述：传输记录列表适配器
 */

public class DownloadPresetAdapter extends BaseQuickAdapter<GetSyncPresetBean, BaseViewHolder> {
    public DownloadPresetAdapter() {
        super(R.layout.item_preset_transmission);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, GetSyncPresetBean getSyncPresetBean) {
        baseViewHolder.setText(R.id.item_tv_preset_transmission_name,getSyncPresetBean.getPreset_name());
        // An empty game and the literal text "null" both count as no game. The game line is then
        // hidden, and the preset name's top margin is set to 12 dp so it sits alone in the row.
        if (TextUtils.isEmpty(getSyncPresetBean.getGame()) || getSyncPresetBean.getGame().equals("null")) {
            baseViewHolder.setVisible(R.id.item_tv_preset_transmission_game_name,false);
            View preset_name = baseViewHolder.getView(R.id.item_tv_preset_transmission_name);
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) preset_name.getLayoutParams();
            layoutParams1.topMargin = DeviceUtils.dpToPx(getContext(),12);
            preset_name.setLayoutParams(layoutParams1);
        }else {
            baseViewHolder.setVisible(R.id.item_tv_preset_transmission_game_name,true);
            baseViewHolder.setText(R.id.item_tv_preset_transmission_game_name,getSyncPresetBean.getGame());
            View preset_name = baseViewHolder.getView(R.id.item_tv_preset_transmission_name);
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) preset_name.getLayoutParams();
            layoutParams1.topMargin = DeviceUtils.dpToPx(getContext(),5);
            preset_name.setLayoutParams(layoutParams1);
        }
        // If a load fails, Glide shows the no-data image in its place.
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.icon_no_data);
        ImageFilterView itemIvPresetTransmissionIcon = baseViewHolder.getView(R.id.item_iv_preset_transmission_icon);
        String gameIcon = getSyncPresetBean.getGame_icon();
        // Without an icon URL, AppIconLoader supplies a bitmap for the package name. When it
        // returns null, nothing is loaded and the image view keeps whatever it last displayed.
        if (TextUtils.isEmpty(gameIcon)) {
            AppIconLoader appIconLoader = AppIconLoader.getInstance();
            Bitmap icon = appIconLoader.getAppIcon(getContext(), getSyncPresetBean.getPkgname());
            if (icon!=null){
                Glide.with(getContext()).asBitmap().load(icon).apply(requestOptions).into(itemIvPresetTransmissionIcon);
            }
        }else {
            Glide.with(getContext()).load(gameIcon).apply(requestOptions).into(itemIvPresetTransmissionIcon);
        }
        // The check mark reflects isChecked(). The payload path below uses the same two icons.
        int isSelectedIcon = getSyncPresetBean.isChecked() ?
                R.mipmap.icon_preset_transmission_select :
                R.mipmap.icon_preset_transmission_default;
        baseViewHolder.setImageResource(R.id.item_iv_preset_select,isSelectedIcon);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list requests a full bind. Any payload refreshes only the check icon
        // from the bean at that position, leaving text, margins and the game icon as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            GetSyncPresetBean getSyncPresetBean = getData().get(position);
            int isSelectedIcon = getSyncPresetBean.isChecked() ?
                    R.mipmap.icon_preset_transmission_select :
                    R.mipmap.icon_preset_transmission_default;
            holder.setImageResource(R.id.item_iv_preset_select,isSelectedIcon);
        }
    }
}
