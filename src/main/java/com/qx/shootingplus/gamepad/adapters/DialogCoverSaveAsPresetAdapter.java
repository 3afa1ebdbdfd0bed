/*
 * Shows two kinds of preset entries, user-saved app presets and official game presets, in one list
 * that uses a single row layout of a name and a selection icon. For each row it reads the checked
 * flag and name from that entry's bean and sets the selected or default icon to match.
 */
package com.qx.shootingplus.gamepad.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplusv5application.R;

import app.list.item.OfficialPresetItem;
import app.list.item.AppListItem2;

public class DialogCoverSaveAsPresetAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public DialogCoverSaveAsPresetAdapter() {
        super(null);
        // Both item types map to the same layout, so the two convert branches differ only in which
        // bean class and getters they read.
        addItemType(32, R.layout.item_dialog_cover_custom_preset);
        addItemType(33, R.layout.item_dialog_cover_custom_preset);
    }

    @Override
    public final void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // Item types other than 32 and 33 fall through the switch and leave the row unbound.
        switch (multiItemEntity.getItemType()) {
            case 32:
                // The cast requires every item reporting type 32 to be an AppListItem2; any other
                // class with that type throws ClassCastException.
                AppListItem2 item = (AppListItem2) multiItemEntity;
                AppListBean bean = item.bean;
                boolean isChecked = bean.isChecked();
                String reviseName = bean.getReviseName();
                holder.setText(R.id.tv_cover_custom_preset, reviseName);
                ImageView img=holder.getView(R.id.cb_select_cover_save_as);
                // The icon is set in both branches so a recycled row never keeps a stale selection
                // mark.
                if(isChecked){
                    img.setImageResource(R.mipmap.icon_cover_preset_select);
                }else{
                    img.setImageResource(R.mipmap.icon_cover_preset_default);
                }
                break;
            case 33:
                // Type 33 likewise must be carried only by OfficialPresetItem instances, whose
                // name comes from getName rather than getReviseName.
                OfficialPresetItem item2 = (OfficialPresetItem) multiItemEntity;
                OfficialGamePresetDataBean bean2 = item2.bean;
                boolean isChecked2 = bean2.isCheck();
                String reviseName2 = bean2.getName();
                holder.setText(R.id.tv_cover_custom_preset, reviseName2);
                ImageView img2=holder.getView(R.id.cb_select_cover_save_as);
                if(isChecked2){
                    img2.setImageResource(R.mipmap.icon_cover_preset_select);
                }else{
                    img2.setImageResource(R.mipmap.icon_cover_preset_default);
                }
                break;
        }
    }

}
