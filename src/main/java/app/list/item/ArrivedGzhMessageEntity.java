/*
 * Wraps an arrived message bean as a list entry of view type 41.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.ArrivedMessageBean;

public final class ArrivedGzhMessageEntity implements MultiItemEntity{
    public ArrivedMessageBean message;

    @Override
    public int getItemType() {
        return 41;
    }
}
