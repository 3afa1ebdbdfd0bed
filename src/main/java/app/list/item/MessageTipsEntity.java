/*
 * Wraps a message tips bean as a multi-type list entry of view type 38.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.MessageTipsBean;

public final class MessageTipsEntity implements MultiItemEntity{
    public MessageTipsBean message;

    @Override
    public int getItemType() {
        return 38;
    }
}
