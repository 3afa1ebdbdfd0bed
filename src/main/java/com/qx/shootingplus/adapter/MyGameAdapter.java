/*
 * Binds the linear "my games" list: type 16 holds recommended official presets, 17 the user's own
 * configs, 18 presets added from installed games, and 19 an add-game row that convert leaves
 * unbound. The payload overload of onBindViewHolder lets a caller refresh only the favourite star
 * and count of a type-16 row, while a full bind ends in convert. Types 17 and 18 choose between a
 * text-based and an icon-based set of controls by testing the default locale string. Type 18 also
 * shows a share control, with smaller text, only when StringUtils accepts its preset URL as valid.
 */
package com.qx.shootingplus.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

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
import app.list.item.MultiItemWrapper;

import app.dispatch3.AppIconLoader;
import app.dispatch3.CountFormatter;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import java.util.List;
import java.util.Locale;

public class MyGameAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public MyGameAdapter() {
        addItemType(16, R.layout.item_recommend_layout);
        addItemType(17, R.layout.item_custom_layout);
        addItemType(18, R.layout.item_recommend_add_game_layout);
        addItemType(19, R.layout.item_custom_linear_add_game_layout);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload list marks a partial refresh. The payload contents are never read,
        // so any payload triggers the star update.
        if (!payloads.isEmpty()) {
            // 局部刷新数据Recommed的星
            int itemViewType2 = getData().get(position).getItemType();
            // Only type-16 rows are patched on a partial refresh; every other type keeps its old
            // views untouched.
            if (itemViewType2 == 16) {
                OfficialGamePresetDataBean item = ((MultiItemWrapper) getData().get(position)).bean;
                TextView tvStarCount = holder.getView(R.id.tv_star_count);
                // An is_collect_status of 0 shows the empty star and any other value shows the
                // filled star; convert applies the same rule, so change both places together.
                int starIcon = item.getIs_collect_status() == 0 ? R.mipmap.icon_preset_star : R.mipmap.icon_preset_had_star;
                tvStarCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), starIcon), null, null, null);
                tvStarCount.setText(CountFormatter.formatCount(item.getCollect_counts()));
            }
        } else {
            // With no payloads, the call goes to the two-argument bind, which leads to convert and
            // a full rebind.
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 16:
                OfficialGamePresetDataBean presData = ((MultiItemWrapper) item).bean;
                helper.setText(R.id.tv_game_name, presData.getName());
                ImageFilterView imgPic = helper.getView(R.id.iv_game_pic);
                RequestOptions requestOptions = new RequestOptions().error(R.mipmap.icon_no_data);

                Glide.with(getContext()).asBitmap().load(presData.getLogo_v5()).apply(requestOptions).into(imgPic);
                int text;
                // The button reads "use" when the game is installed and "uninstalled" otherwise.
                text = presData.isInstalledApp() ? R.string.item_use : R.string.uninstalled;
                helper.setText(R.id.btn_game, text);
                String downloadCount = CountFormatter.formatCount(presData.getV5_download());
                helper.setText(R.id.tv_download_count, downloadCount);
                String starCount = CountFormatter.formatCount(presData.getCollect_counts());
                helper.setText(R.id.tv_star_count, starCount);
                TextView tvStarCount = helper.getView(R.id.tv_star_count);
                int starIcon = presData.getIs_collect_status() == 0 ? R.mipmap.icon_preset_star : R.mipmap.icon_preset_had_star;
                tvStarCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), starIcon), null, null, null);
                break;
            case 17:
                AppListBean myPresDat = ((AppListItem) item).data;
                helper.setText(R.id.tv_game_name, myPresDat.getReviseName());
                helper.setText(R.id.btn_game, R.string.item_use);
                ImageView imgPic1 = helper.getView(R.id.iv_game_pic);
                RequestOptions options = new RequestOptions().error(R.mipmap.icon_no_data);
                if (myPresDat.isFromPresetTransmission()) {
                    Glide.with(getContext()).asBitmap().load(myPresDat.getPresetTransmissionUrl()).apply(options).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(imgPic1);
                } else {
                    // Unlike the transmission branch, this installed-icon load leaves Glide's
                    // default disk caching on.
                    Glide.with(getContext()).asBitmap().load(AppIconLoader.getInstance().getAppIcon(getContext(), myPresDat.getPackageName())).apply(options).into(imgPic1);
                }
                // setGone with false makes the ll container visible.
                helper.setGone(R.id.ll, false);
                // Locale.toString gives strings such as "zh_CN" or "en_US". Any string that
                // contains "en" anywhere passes the test, so "en_GB" shows the text row, while
                // "fr_FR" fails it and shows the icon row instead.
                String language = Locale.getDefault().toString();
                if(language.contains("zh_CN")||language.contains("zh_HK")||
                        language.contains("zh_TW")||language.contains("en")){
                    helper.getView(R.id.ll_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_iv).setVisibility(View.GONE);
                }else {
                    helper.getView(R.id.ll_tv).setVisibility(View.GONE);
                    helper.getView(R.id.ll_iv).setVisibility(View.VISIBLE);
                }
                // An empty app name, or the literal string "null", hides the default-name line and
                // pushes the title down with a 20dp top margin; otherwise the name is shown and
                // the margin is 5dp.
                if (TextUtils.isEmpty(myPresDat.getAppName())||myPresDat.getAppName().equals("null")) {
                    helper.setVisible(R.id.tv_default_name, false);
                    View view = helper.getView(R.id.tv_game_name);
                    ViewGroup.MarginLayoutParams clearLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    // The margin is set in both branches because recycled holders keep the layout
                    // params of the row they last showed.
                    clearLayoutParams.topMargin = DeviceUtils.dpToPx(getContext(), 20);
                    view.setLayoutParams(clearLayoutParams);
                } else {
                    helper.setText(R.id.tv_default_name, myPresDat.getAppName());
                    helper.setVisible(R.id.tv_default_name, true);
                    View view = helper.getView(R.id.tv_game_name);
                    ViewGroup.MarginLayoutParams clearLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    clearLayoutParams.topMargin = DeviceUtils.dpToPx(getContext(), 5);
                    view.setLayoutParams(clearLayoutParams);

                }

                break;
            case 18:
                OfficialGamePresetDataBean availableGame = ((AddGameItem) item).presetBean;
                helper.setText(R.id.tv_game_name, availableGame.getName());
                ImageFilterView imgPic2 = helper.getView(R.id.iv_game_pic);
                RequestOptions options1 = new RequestOptions().error(R.mipmap.icon_no_data);
                Bitmap bitmap = AppIconLoader.getInstance().getAppIcon(getContext(), availableGame.getPkgname());
                Glide.with(getContext()).asBitmap().load(bitmap).apply(options1).into(imgPic2);
                int text1;
                text1 = availableGame.isInstalledApp() ? R.string.item_use : R.string.uninstalled;
                helper.setText(R.id.btn_game, text1);

                // remoteLink decides whether the share control is offered and how the row's
                // controls share their width.
                boolean remoteLink = StringUtils.isValidUrl(availableGame.getPresetUrl());
                TextView tvName;
                TextView tvRevise;
                TextView tvConnect;
                TextView tvShare;
                LinearLayout.LayoutParams deleteLayoutParams;
                LinearLayout.LayoutParams reviseOrConnectLayoutParams;
                LinearLayout.LayoutParams shareLayoutParams;
                String lang = Locale.getDefault().toString();
                if(lang.contains("zh_CN")||lang.contains("zh_HK")||
                        lang.contains("zh_TW")||lang.contains("en")){
                    helper.getView(R.id.cl_cn_add_game).setVisibility(View.VISIBLE);
                    helper.getView(R.id.cl_other_add_game).setVisibility(View.GONE);
                    tvName = helper.getView(R.id.tv_game_delete);
                    tvRevise = helper.getView(R.id.tv_revise_name);
                    tvConnect = helper.getView(R.id.tv_game_connect);
                    tvShare = helper.getView(R.id.tv_game_share);
                    // A width of 0 with weight 1.0 gives each control an equal share of the row
                    // width.
                    deleteLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    reviseOrConnectLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    // Zero width and height with weight 1.0 is used only when share is hidden.
                    shareLayoutParams = new LinearLayout.LayoutParams(0, 0, 1.0f);
                    // The same params instance is assigned to several views, so any later change
                    // to it applies to each of them.
                    tvRevise.setLayoutParams(deleteLayoutParams);
                    tvConnect.setLayoutParams(deleteLayoutParams);
                    // With a valid link, four controls fit side by side: share comes last and
                    // carries the 30dp right margin, and all text drops to 10sp. Without one,
                    // delete carries the margin, share is collapsed and gone, and the text is
                    // 12sp.
                    if (remoteLink) {
                        tvName.setLayoutParams(deleteLayoutParams);
                        reviseOrConnectLayoutParams.rightMargin = DeviceUtils.dpToPx(getContext(), 30.0f);
                        // setTextSize(float) takes its value in sp units.
                        tvName.setTextSize(10);
                        tvRevise.setTextSize(10);
                        tvConnect.setTextSize(10);
                        tvShare.setTextSize(10);
                        tvShare.setLayoutParams(reviseOrConnectLayoutParams);
                        tvShare.setVisibility(View.VISIBLE);
                    } else {
                        reviseOrConnectLayoutParams.rightMargin = DeviceUtils.dpToPx(getContext(), 30.0f);
                        tvName.setLayoutParams(reviseOrConnectLayoutParams);
                        tvShare.setLayoutParams(shareLayoutParams);
                        tvShare.setVisibility(View.GONE);
                        tvName.setTextSize(12);
                        tvRevise.setTextSize(12);
                        tvConnect.setTextSize(12);
                        // Every size is set in both branches so that a recycled row never keeps
                        // the other branch's text size.
                        tvShare.setTextSize(12);

                    }

                }else {
                    // The icon variant mirrors the text variant's weights and margins but has no
                    // text sizes to adjust.
                    helper.getView(R.id.cl_cn_add_game).setVisibility(View.GONE);
                    helper.getView(R.id.cl_other_add_game).setVisibility(View.VISIBLE);
                    View ivDelete = helper.getView(R.id.iv_game_delete);
                    View ivRevise = helper.getView(R.id.iv_revise_name);
                    View ivConnect = helper.getView(R.id.iv_game_connect);
                    View ivShare = helper.getView(R.id.iv_game_share);
                    deleteLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    reviseOrConnectLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    shareLayoutParams = new LinearLayout.LayoutParams(0, 0, 1.0f);
                    ivRevise.setLayoutParams(deleteLayoutParams);
                    ivConnect.setLayoutParams(deleteLayoutParams);
                    if (remoteLink) {
                        ivDelete.setLayoutParams(deleteLayoutParams);
                        reviseOrConnectLayoutParams.rightMargin = DeviceUtils.dpToPx(getContext(), 30.0f);
                        ivShare.setLayoutParams(reviseOrConnectLayoutParams);
                        ivShare.setVisibility(View.VISIBLE);
                    } else {
                        reviseOrConnectLayoutParams.rightMargin = DeviceUtils.dpToPx(getContext(), 30.0f);
                        ivDelete.setLayoutParams(reviseOrConnectLayoutParams);
                        ivShare.setLayoutParams(shareLayoutParams);
                        ivShare.setVisibility(View.GONE);
                    }
                }


                break;
            default:
                break;
        }
    }
}
