/*
 * Wraps one recommendation bean as a list row whose constant type code 33 keeps it distinct from
 * NoResolutionItem's 32.
 */
package app.keymap;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qx.shootingplus.bean.RecommendBean;

/**
 * 推荐项类，实现了MultiItemEntity接口，用于表示推荐项的数据
 * 包含推荐项的数据bean
 */
public final class RecommendItem implements MultiItemEntity {

    // 推荐项的数据bean
    public RecommendBean.DataBean data;

    /*
     * 获取项的类型
     */
    @Override
    public final int getItemType() {
        return 33;
    }
}
