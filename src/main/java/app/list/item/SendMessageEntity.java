/*
 * Wraps a sent message bean as a multi-type list entry of view type 37.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.SendMessageBean;

public final class SendMessageEntity implements MultiItemEntity{
    public SendMessageBean message;

    @Override
    public int getItemType() {
        return 37;
    }
}
