/*
 * Binds game preset cards: name, icon, an action label from install state, and download and
 * favourite counters. Locally added games take their icon from the installed package and hide both
 * counters. Other games load a remote logo and show the counters. A non-empty payload skips
 * convert and refreshes only the favourite icon and count, so a favourite change redraws that
 * counter without reloading the picture.
 */
package com.qx.shootingplus.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplusv5application.R;

import app.dispatch3.CountFormatter;

import java.util.List;

public class MoreConfigAdapter extends BaseQuickAdapter<OfficialGamePresetDataBean, BaseViewHolder> {


    public MoreConfigAdapter() {
        super(R.layout.item_recommend_layout);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // super is not called with payloads here. An empty list delegates to the two-argument
        // onBindViewHolder for a full bind. Any non-empty payload refreshes just tv_star_count
        // from the item at this position.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            OfficialGamePresetDataBean presetDataBean = getData().get(position);
            TextView tv = holder.getView(R.id.tv_star_count);
            // Collect status 0 picks the empty star, and any other value picks the filled one;
            // convert applies the same rule.
            int i = presetDataBean.getIs_collect_status() == 0 ? R.mipmap.icon_preset_star : R.mipmap.icon_preset_had_star;
            Drawable drawable = ContextCompat.getDrawable(getContext(), i);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            String text = CountFormatter.formatCount(presetDataBean.getCollect_counts());
            tv.setText(text);
        }

    }

    @Override
    public final void convert(BaseViewHolder helper, OfficialGamePresetDataBean game) {
        helper.setText(R.id.tv_game_name, game.getName());
        ImageFilterView imageView = helper.getView(R.id.iv_game_pic);

        // No fallback is set, so a null model also shows this error drawable. That covers an added
        // game whose package is not found or whose icon is not a BitmapDrawable, since bitmap then
        // stays null and icon_no_data appears.
        RequestOptions options = new RequestOptions().error(R.mipmap.icon_no_data);
        if (game.isFromAddGame()) {
            Bitmap bitmap = null;
            String packageName = game.getPkgname();
            Context context = getContext();
            try {
                PackageManager pm = context.getPackageManager();
                // Flag 0 asks for no extra metadata; a package that is not installed throws
                // NameNotFoundException, which is printed and otherwise ignored.
                ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                Drawable icon = ai.loadIcon(pm);
                // icons that are not bitmaps (e.g. adaptive icons) fall back to the placeholder
                if (icon instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) icon).getBitmap();
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Glide.with(getContext()).asBitmap().load(bitmap).apply(options).into(imageView);
        } else {
            Glide.with(getContext()).asBitmap().load(game.getLogo_v5()).apply(options).into(imageView);
        }
        // Every installed game shows item_use whatever its source; only a game that is not
        // installed gets uninstalled.
        int resId = R.string.item_use;
        if (game.isInstalledApp()) {
            if (game.isFromAddGame()) {
                resId = R.string.item_use;
            } else {
                resId = R.string.item_use;
            }
        } else {
            resId = R.string.uninstalled;
        }

        helper.setText(R.id.btn_game, resId);
        // Both branches set the counters' visibility because holders are recycled between added
        // and remote games.
        if (game.isFromAddGame()) {
            helper.setVisible(R.id.tv_download_count, false);
            helper.setVisible(R.id.tv_star_count, false);
        } else {
            //下载量
            helper.setVisible(R.id.tv_download_count, true);
            helper.setVisible(R.id.tv_star_count, true);
            String v5Download = CountFormatter.formatCount(game.getV5_download());
            helper.setText(R.id.tv_download_count, v5Download);
            String starCount = CountFormatter.formatCount(game.getCollect_counts());
            helper.setText(R.id.tv_star_count, starCount);


            // The star drawable sits left of the count at its intrinsic size, the same way the
            // payload refresh draws it.
            TextView tv = helper.getView(R.id.tv_star_count);
            int i = game.getIs_collect_status() == 0 ? R.mipmap.icon_preset_star : R.mipmap.icon_preset_had_star;
            Drawable drawable = ContextCompat.getDrawable(getContext(), i);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

}
