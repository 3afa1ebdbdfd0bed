/*
 * Binds game tiles in the square grid, each with a background chosen by bgColorId, a name and an
 * icon. Items flagged isFromAddGame take their icon from the installed app through PackageManager,
 * and others load logo_v5. Both paths fall back to the no-data image on error.
 */
package com.qx.shootingplus.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplusv5application.R;

/**
 * 广场模式的适配器
 */
public class SquareModeAdapter extends BaseQuickAdapter<OfficialGamePresetDataBean,BaseViewHolder> {

    public SquareModeAdapter() {
        super(R.layout.item_grid_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, OfficialGamePresetDataBean item) {
        // bgColorId 1 selects bg_item_dialog; any other value selects the normal background.
        holder.setBackgroundResource(R.id.item_grid,item.getBgColorId() == 1
                ?R.drawable.bg_item_dialog:R.drawable.bg_item_dialog_normal);
        holder.setText(R.id.tv_game_name,item.getName());
        ImageFilterView imageView = holder.getView(R.id.iv_game);
        RequestOptions options = new RequestOptions().error(R.mipmap.icon_no_data);
        if (item.isFromAddGame()){
            // The bitmap is null when the package cannot be found, and Glide then shows the error
            // image from options.
            Bitmap iconBitmap = getIconBitmap(getContext(),item.getPkgname());
            Glide.with(getContext()).asBitmap().load(iconBitmap).apply(options).into(imageView);
        }else {
            Glide.with(getContext()).asBitmap().load(item.getLogo_v5()).apply(options).into(imageView);
        }
        addChildClickViewIds();
    }
    /**
     * Returns the installed app's icon as a Bitmap, or null when pkgName is not found.
     */
    private Bitmap getIconBitmap(Context context, String pkgName) {
        Bitmap iconBitmap = null;
        try {
            PackageManager pm = context.getPackageManager();
            // 获得该app的程序信息
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            Drawable iconDrawable = info.loadIcon(pm);
            // A BitmapDrawable already wraps a bitmap and is used as is. Other drawables are drawn
            // onto a new ARGB_8888 bitmap of their intrinsic size, with -1 or 0 raised to 1
            // because createBitmap rejects sizes below 1. A drawable with no intrinsic size
            // therefore becomes a 1x1 bitmap.
            if (iconDrawable instanceof BitmapDrawable) {
                iconBitmap = ((BitmapDrawable) iconDrawable).getBitmap();
            } else {
                // 自适应图标等非位图图标需先绘制成位图
                iconBitmap = Bitmap.createBitmap(Math.max(1, iconDrawable.getIntrinsicWidth()),
                        Math.max(1, iconDrawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(iconBitmap);
                // Without these bounds the drawable would draw into its default empty bounds and
                // the bitmap would stay blank.
                iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                iconDrawable.draw(canvas);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return iconBitmap;
    }
}
