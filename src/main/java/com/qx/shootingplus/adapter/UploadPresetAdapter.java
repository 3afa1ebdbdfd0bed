/*
 * Lists games for a preset upload in two row kinds that share one layout: type 17 wraps an
 * AppListBean through AppListItem.data, and any other type is read as an AddGameItem holding an
 * OfficialGamePresetDataBean. convert fills the display name, an optional game name, the icon and
 * a selection mark. The top margin of the name is moved depending on whether the game name shows.
 * A bind with a non-empty payload redraws only the selection mark, using the bean's checked flag.
 */
package com.qx.shootingplus.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplusv5application.R;

import app.list.item.AddGameItem;
import app.list.item.AppListItem;

import app.dispatch3.AppIconLoader;
import app.dispatch3.DeviceUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UploadPresetAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public UploadPresetAdapter() {
        // 17 wraps an AppListBean, 18 wraps an OfficialGamePresetDataBean
        addItemType(17, R.layout.item_preset_transmission);
        addItemType(18, R.layout.item_preset_transmission);
    }

    /**
     * The two branches do the same work but read different bean getters, so a change to one
     * usually has to be made in the other.
     */
    @Override
    public final void convert(@NonNull @NotNull BaseViewHolder helper, MultiItemEntity item) {

        // Any type other than 17 falls to the else branch and is cast to AddGameItem, so a new
        // item type would throw there.
        if (item.getItemType() == 17) {
            AppListBean bean = ((AppListItem) item).data;
            ((TextView) helper.getView(R.id.item_tv_preset_transmission_name)).setText(bean.getReviseName());
            // An empty value or the literal text "null" counts as no game name: the second line is
            // hidden and the name moves down to a 12dp top margin, else it stays at 5dp under the
            // shown game name.
            if (TextUtils.isEmpty(bean.getAppName()) || "null".equals(bean.getAppName())) {
                helper.setVisible(R.id.item_tv_preset_transmission_game_name, false);
                setNameTopMargin(helper, 12);
            } else {
                helper.setVisible(R.id.item_tv_preset_transmission_game_name, true);
                helper.setText(R.id.item_tv_preset_transmission_game_name, bean.getAppName());
                setNameTopMargin(helper, 5);
            }
            ImageView img = helper.getView(R.id.item_iv_preset_transmission_icon);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_no_data);

            bean.getPackageName();
            // Preset rows load a remote URL with disk caching off, so the image is fetched again
            // on each bind that misses the memory cache.
            if (bean.isFromPresetTransmission()) {
                Glide.with(getContext()).asBitmap().load(bean.getPresetTransmissionUrl())
                        .apply(options)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .into(img);
            } else {
                // Other rows use the icon of the installed package, handed to Glide as a Bitmap.
                Bitmap bitmap = AppIconLoader.getInstance().getAppIcon(getContext(), bean.getPackageName());
                Glide.with(getContext()).asBitmap().load(bitmap).apply(options).into(img);
            }


            // The selected or default mark follows the bean's checked flag; the payload path in
            // onBindViewHolder picks the same two images.
            int res2;
            if (bean.isChecked()) {
                res2 = R.mipmap.icon_preset_transmission_select;
            } else {
                res2 = R.mipmap.icon_preset_transmission_default;
            }
            helper.setImageResource(R.id.item_iv_preset_select, res2);

        } else {
            OfficialGamePresetDataBean bean = ((AddGameItem) item).presetBean;
            ((TextView) helper.getView(R.id.item_tv_preset_transmission_name)).setText(bean.getReviseName());
            // Same rule as above, using getName instead of getAppName.
            if (TextUtils.isEmpty(bean.getName()) || "null".equals(bean.getName())) {
                helper.setVisible(R.id.item_tv_preset_transmission_game_name, false);
                setNameTopMargin(helper, 12);

            } else {
                helper.setVisible(R.id.item_tv_preset_transmission_game_name, true);
                helper.setText(R.id.item_tv_preset_transmission_game_name, bean.getName());
                setNameTopMargin(helper, 5);
            }

            ImageView img = helper.getView(R.id.item_iv_preset_transmission_icon);
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_no_data);
            bean.getPkgname();
            // Official preset rows always take their icon from the installed package, never from a
            // URL.
            Bitmap bitmap = AppIconLoader.getInstance().getAppIcon(getContext(), bean.getPkgname());
            Glide.with(getContext()).asBitmap().load(bitmap).apply(options).into(img);

            int res2;
            if (bean.isCheck()) {
                res2 = R.mipmap.icon_preset_transmission_select;
            } else {
                res2 = R.mipmap.icon_preset_transmission_default;
            }
            helper.setImageResource(R.id.item_iv_preset_select, res2);

        }

    }

    /**
     * Converts the dp value to pixels for this device; the name view's layout params must be
     * MarginLayoutParams, or the cast throws.
     */
    public final void setNameTopMargin(BaseViewHolder helper, int top) {
        View view = helper.getView(R.id.item_tv_preset_transmission_name);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = DeviceUtils.dpToPx(getContext(), top);
        view.setLayoutParams(params);
    }

    /**
     * Payload binds look only at the checked flag, through the same type 17 test and casts as
     * convert.
     */
    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {

            MultiItemEntity item = getData().get(position);
            boolean isChecked = false;
            if (item.getItemType() == 17) {
                isChecked = ((AppListItem) item).data.isChecked();
            } else {
                isChecked = ((AddGameItem) item).presetBean.isCheck();
            }
            holder.setImageResource(R.id.item_iv_preset_select,
                    (isChecked ? R.mipmap.icon_preset_transmission_select : R.mipmap.icon_preset_transmission_default));
        }
    }
}
