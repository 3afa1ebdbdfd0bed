/*
 * Wraps an app list bean as a multi-type list entry of view type 17.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.AppListBean;

public final class AppListItem implements MultiItemEntity {
    public AppListBean data;

    @Override
    public int getItemType() {
        return 17;
    }
}
