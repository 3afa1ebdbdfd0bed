/*
 * Wraps an app list bean as a list entry of view type 32, apart from AppListItem's 17.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.AppListBean;

public final class AppListItem2 implements MultiItemEntity{
    public AppListBean bean;

    @Override
    public int getItemType() {
        return 32;
    }
}
