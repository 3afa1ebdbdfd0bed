/*
 * Carries no data and only reports view type 19.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class PlaceholderItem implements MultiItemEntity{
    @Override
    public int getItemType() {
        return 19;
    }
}
