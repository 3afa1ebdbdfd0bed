/*
 * Wraps a default message bean as a multi-type list entry of view type 40.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.DefaultMessageBean;

public final class DefaultMessageEntity implements MultiItemEntity{
    public DefaultMessageBean message;

    @Override
    public int getItemType() {
        return 40;
    }
}
