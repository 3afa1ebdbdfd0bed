/*
 * Wraps one no-resolution list entry for a multi-type list, giving it the fixed type code 32,
 * distinct from RecommendItem's 33.
 */
package app.keymap;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.GetNoResolutionListBean;

/**
 * NoResolutionItem类是一个实现MultiItemEntity接口的类。
 * 只有一个公共字段data，类型为GetNoResolutionListBean.DataBean。
 * getItemType方法返回值为32。
 */
public final class NoResolutionItem implements MultiItemEntity {

    public GetNoResolutionListBean.DataBean data;

    @Override
    public final int getItemType() {
        return 32;
    }

}
