/*
 * Binds feature-introduction entries to rows showing a localized title, the creation date and an
 * unread marker.
 */
package com.qx.shootingplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.bean.AppIntroductionListBean;
import com.qx.shootingplusv5application.R;

import java.util.Locale;

/**
 * 类的描述：功能介绍列表适配器
 */

public class FunctionIntroductionAdapter extends BaseQuickAdapter<AppIntroductionListBean.DataBean, BaseViewHolder> {
    public FunctionIntroductionAdapter() {
        super(R.layout.item_function_introduction_layout);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, AppIntroductionListBean.DataBean dataBean) {
        String title = "";
        // The default locale string decides the title. For example, "zh_CN" or "zh_TW_#Hant"
        // contains a listed Chinese tag and uses getTitle, while "en_US" or any other locale uses
        // getTitle_en.
        String language = Locale.getDefault().toString();
        if (language.contains("zh_CN") || language.contains("zh_HK") || language.contains("zh_TW")) {
            title = dataBean.getTitle();
        } else {
            title = dataBean.getTitle_en();
        }
        baseViewHolder.setText(R.id.tv_item_function_introduction_title,title);
        baseViewHolder.setText(R.id.tv_item_function_introduction_time,dataBean.getCreate_date());
        // The unread marker is visible exactly when isRead() is false.
        baseViewHolder.setVisible(R.id.tv_read_function_item,!dataBean.isRead());
    }
}
