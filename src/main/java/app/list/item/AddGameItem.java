/*
 * Wraps an official game preset bean as a list entry of view type 18.
 */
package app.list.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;

public final class AddGameItem implements MultiItemEntity{
    public OfficialGamePresetDataBean presetBean;

    @Override
    public int getItemType() {
        return 18;
    }
}
