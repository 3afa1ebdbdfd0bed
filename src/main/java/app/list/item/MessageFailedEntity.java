/*
 * Wraps a failed-message bean as a multi-type list entry of view type 39.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.MessageFailedBean;

public final class MessageFailedEntity implements MultiItemEntity{
    public MessageFailedBean message;

    @Override
    public int getItemType() {
        return 39;
    }
}
