/*
 * Wraps an official game preset bean as a list entry of view type 16, apart from the 18 and 33
 * preset wrappers.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;

public final class MultiItemWrapper implements MultiItemEntity {
    public OfficialGamePresetDataBean bean;

    @Override
    public int getItemType() {
        return 16;
    }
}
