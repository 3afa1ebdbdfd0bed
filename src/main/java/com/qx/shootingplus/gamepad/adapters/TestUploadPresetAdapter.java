/*
 * Shows one line of text per entry in a mixed list, using the same row layout for both types: the
 * resolution string for NoResolutionItem entries and the name for RecommendItem entries.
 */
package com.qx.shootingplus.gamepad.adapters;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplusv5application.R;

import app.keymap.RecommendItem;
import app.keymap.NoResolutionItem;

public class TestUploadPresetAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public TestUploadPresetAdapter() {
        super(null);
        addItemType(33, R.layout.item_test_upload_preset);
        addItemType(32, R.layout.item_test_upload_preset);
    }

    @Override
    public final void convert(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (multiItemEntity.getItemType()) {
            case 32:
                // Type 32 must be carried by NoResolutionItem and type 33 by RecommendItem,
                // otherwise these casts throw ClassCastException; any other type leaves the row
                // unbound.
                NoResolutionItem item = (NoResolutionItem) multiItemEntity;
                holder.setText(R.id.tv_test_upload_content, item.data.getResolution());
                break;
            case 33:
                RecommendItem item2 = (RecommendItem) multiItemEntity;
                holder.setText(R.id.tv_test_upload_content, item2.data.getName());
                break;
        }
    }
}
