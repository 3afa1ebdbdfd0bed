/*
 * Binds a grid of mixed game entries through BaseMultiItemQuickAdapter, where types 16, 17 and 18
 * share one grid cell layout and type 19 uses an add-game cell. convert casts each entity to the
 * wrapper class that matches its type, then fills in the cell background from bgColorId, the
 * display name and an icon loaded with Glide. The icon comes either from a bitmap that
 * AppIconLoader builds for an installed package or from a remote URL. Type 19 falls through to the
 * default case, so its layout is inflated but nothing in it is bound.
 */
package com.qx.shootingplus.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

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

public class MoreConfigSquareModeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each registration maps the value returned by getItemType to the layout inflated for that
     * entity, so the numbers here must match the cases in convert.
     */
    public MoreConfigSquareModeAdapter() {
        addItemType(16, R.layout.item_grid_layout);
        addItemType(18, R.layout.item_grid_layout);
        addItemType(17, R.layout.item_grid_layout);
        addItemType(19, R.layout.item_custom_grid_add_game_layout);
    }

    @Override
    public final void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Each cast depends on the entity class matching its type: 16 must be a MultiItemWrapper,
        // 17 an AppListItem and 18 an AddGameItem, or the cast throws ClassCastException.
        switch (item.getItemType()) {
            case 16:
                OfficialGamePresetDataBean preset = ((MultiItemWrapper) item).bean;
                // A bgColorId of 1 selects the highlighted bg_item_dialog; any other value, 0
                // included, selects the normal background.
                helper.setBackgroundResource(R.id.item_grid, preset.getBgColorId() == 1 ? R.drawable.bg_item_dialog : R.drawable.bg_item_dialog_normal);
                helper.setText(R.id.tv_game_name, preset.getName());
                ImageFilterView imageView = helper.getView(R.id.iv_game);
                // The error drawable is shown whenever the icon load fails, for example when the
                // logo URL is null or cannot be fetched.
                RequestOptions requestOptions = new RequestOptions().error(R.mipmap.icon_no_data);
                // A preset that was added from an installed game shows the locally installed icon
                // looked up by package name; any other preset loads its remote logo_v5 image.
                if (preset.isFromAddGame()) {
                    Bitmap bitmap = AppIconLoader.getInstance().getAppIcon(getContext(), preset.getPkgname());
                    Glide.with(getContext()).asBitmap().load(bitmap).apply(requestOptions).into(imageView);
                } else {
                    Glide.with(getContext()).asBitmap().load(preset.getLogo_v5()).apply(requestOptions).into(imageView);
                }
                addChildClickViewIds();
                break;
            case 17:
                AppListBean appList = ((AppListItem) item).data;
                helper.setBackgroundResource(R.id.item_grid, appList.getBgColorId() == 1 ? R.drawable.bg_item_dialog : R.drawable.bg_item_dialog_normal);

                helper.setText(R.id.tv_game_name, appList.getReviseName());
                RequestOptions optionsLandscape = new RequestOptions().error(R.mipmap.icon_no_data);
                ImageView iconLandscape = helper.getView(R.id.iv_game);
                // A transmitted preset loads its icon from the transmission URL, and any other
                // entry uses the installed app's icon. DiskCacheStrategy.NONE keeps the result out
                // of Glide's disk cache, while the memory cache stays enabled.
                if (appList.isFromPresetTransmission()) {
                    Glide.with(getContext()).asBitmap().load(appList.getPresetTransmissionUrl()).apply(optionsLandscape).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(iconLandscape);

                } else {
                    Glide.with(getContext()).asBitmap().load(AppIconLoader.getInstance().getAppIcon(getContext(), appList.getPackageName())).apply(optionsLandscape).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(iconLandscape);
                }

                addChildClickViewIds();
                break;
            case 18:
                OfficialGamePresetDataBean availableGame = ((AddGameItem) item).presetBean;
                helper.setBackgroundResource(R.id.item_grid, availableGame.getBgColorId() == 1 ? R.drawable.bg_item_dialog : R.drawable.bg_item_dialog_normal);
                helper.setText(R.id.tv_game_name, availableGame.getName());

                RequestOptions options1 = new RequestOptions().error(R.mipmap.icon_no_data);
                ImageView imageView1 = helper.getView(R.id.iv_game);
                // Type 18 never uses a remote logo; the icon always comes from the installed
                // package.
                Bitmap bitmap1 = AppIconLoader.getInstance().getAppIcon(getContext(), availableGame.getPkgname());
                Glide.with(getContext()).asBitmap().load(bitmap1).apply(options1).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(imageView1);

                addChildClickViewIds();
                break;
            default:
                break;
        }
    }
}
