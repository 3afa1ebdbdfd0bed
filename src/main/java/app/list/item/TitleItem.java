/*
 * Wraps an adapter-info title bean as a list entry of view type 20.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.AdapterInfoTitleBean;

public final class TitleItem implements MultiItemEntity {
    public AdapterInfoTitleBean titleBean;
    @Override
    public int getItemType() {
        return 20;
    }
}
