/*
 * Wraps one nested adapter-info list bean as a multi-type list entry of view type 21.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.GetAdapterInfoBean;

public final class InfoListItem implements MultiItemEntity {
    public GetAdapterInfoBean.DataBean.InfoListBean infoListBean;
    @Override
    public int getItemType() {
        return 21;
    }
}
