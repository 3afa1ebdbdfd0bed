/*
 * Binds each hot help-topic entry to one text row, sets the row's padding and breaks the title
 * onto a new line after its first 】. Both steps check the screen size class through the
 * application context. On large screens they also check the device model string from
 * MyApplication.getPhone(), so the same title can render differently on different devices. Only
 * the content_tv view is changed.
 */
package com.qx.shootingplus.adapter;

import android.content.res.Configuration;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoHotBean;
import com.qx.shootingplusv5application.R;

import app.dispatch3.DeviceUtils;

import org.litepal.LitePalApplication;

/**
 * 类的描述：客服主页热门页面列表适配器
 */

public class CustomerIndexHotListAdapter extends BaseQuickAdapter<AppHelpInfoHotBean.DataBean, BaseViewHolder> {
    public CustomerIndexHotListAdapter() {
        super(R.layout.item_customer_hot_layout);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, AppHelpInfoHotBean.DataBean hotBeans) {
        // The title must be non-null. Trimming first means leading spaces cannot stop the 【 test
        // below from matching.
        String title = hotBeans.getTitle().trim();
        TextView viewById = baseViewHolder.findView(R.id.content_tv);
        if (title.startsWith("【")){
            int screenLayout = LitePalApplication.getContext().getResources().getConfiguration().screenLayout;
            // Masking screenLayout gives the size class, and anything from SCREENLAYOUT_SIZE_LARGE
            // upward counts as a tablet. Large and extra-large both pass; normal and small do not.
            boolean isTablet = (screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            if (!isTablet){
                // Titles that start with 【 on phones get a 4 dp left padding; other titles get 12
                // dp. The right padding is a raw 20 pixels rather than a dp value.
                viewById.setPadding(DeviceUtils.dpToPx(getContext(),4),DeviceUtils.dpToPx(getContext(),12),20,DeviceUtils.dpToPx(getContext(),12));
            }else {
                String model = MyApplication.getPhone().getModel();
                // PA2473 tablets keep their current padding
                if (!model.equals("PA2473")){
                    viewById.setPadding(DeviceUtils.dpToPx(getContext(),4),DeviceUtils.dpToPx(getContext(),12),20,DeviceUtils.dpToPx(getContext(),12));
                }
            }
        }else {
            viewById.setPadding(DeviceUtils.dpToPx(getContext(),12),DeviceUtils.dpToPx(getContext(),12),20,DeviceUtils.dpToPx(getContext(),12));
        }
        if (title.contains("】")){
            // Only the first 】 splits the title. For example, "【A】B" gives i = 2, so the prefix is
            // "【A】", then the separator is added, then "B".
            int i = title.indexOf("】");
            StringBuilder sb = new StringBuilder();
            sb.append(title.substring(0,i+1));
            int screenLayout = LitePalApplication.getContext().getResources().getConfiguration().screenLayout;
            boolean isTablet = (screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            // The separator after the bracket is a newline plus a tab by default. The two tablet
            // models checked below get a newline plus a space, or a bare newline, instead.
            String temp="\n\t";
            if (!isTablet){
                sb.append(temp);
            }else {
                String model = MyApplication.getPhone().getModel();
                if (model.equals("Lenovo YT-K606F")){
                    sb.append("\n ");
                }else if (model.equals("PA2473")){
                    sb.append("\n");
                }else {
                    sb.append(temp);
                }
            }
            sb.append(title.substring(i+1));
            baseViewHolder.setText(R.id.content_tv,sb.toString());
        }else {
            // Titles without 】 are shown trimmed but otherwise unchanged.
            baseViewHolder.setText(R.id.content_tv,title);
        }

    }
}
