/*
 * Wraps an official game preset bean as a list entry of view type 33, apart from the 16 and 18
 * wrappers.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;

public final class OfficialPresetItem implements MultiItemEntity{
    public OfficialGamePresetDataBean bean;

    @Override
    public int getItemType() {
        return 33;
    }
}
