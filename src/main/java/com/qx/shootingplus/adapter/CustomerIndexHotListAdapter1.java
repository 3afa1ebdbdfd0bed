/*
 * Binds hot help-topic titles the same way as CustomerIndexHotListAdapter, but inflates
 * item_customer_hot_new_layout. Padding depends on whether the title starts with 【, on the screen
 * size class and, on tablets, on the device model. The text gets a device-dependent line break
 * after the first 】. Both checks are repeated for every bound row.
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

public class CustomerIndexHotListAdapter1 extends BaseQuickAdapter<AppHelpInfoHotBean.DataBean, BaseViewHolder> {
    public CustomerIndexHotListAdapter1() {
        super(R.layout.item_customer_hot_new_layout);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, AppHelpInfoHotBean.DataBean hotBeans) {
        // The title must be non-null. Trimming first means a title with leading spaces still
        // matches the 【 test.
        String title = hotBeans.getTitle().trim();
        TextView viewById = baseViewHolder.findView(R.id.content_tv);
        if (title.startsWith("【")){
            int screenLayout = LitePalApplication.getContext().getResources().getConfiguration().screenLayout;
            // A size class of SCREENLAYOUT_SIZE_LARGE or above counts as a tablet. For example, a
            // large screen passes, while a normal-size phone screen fails and takes the phone
            // branch.
            boolean isTablet = (screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            if (!isTablet){
                viewById.setPadding(DeviceUtils.dpToPx(getContext(),4),DeviceUtils.dpToPx(getContext(),12),20,DeviceUtils.dpToPx(getContext(),12));
            }else {
                String model = MyApplication.getPhone().getModel();
                // Here the one tablet model checked gets the full 12 dp left padding even for a
                // title that starts with 【, instead of keeping its existing padding. Every branch
                // in this block sets the padding, so recycled rows never keep stale values.
                if (model.equals("PA2473")){
                    viewById.setPadding(DeviceUtils.dpToPx(getContext(),12),DeviceUtils.dpToPx(getContext(),12),20,DeviceUtils.dpToPx(getContext(),12));
                }else {
                    viewById.setPadding(DeviceUtils.dpToPx(getContext(),4),DeviceUtils.dpToPx(getContext(),12),20,DeviceUtils.dpToPx(getContext(),12));
                }
            }
        }else {
            // Titles without a leading 【 always get 12 dp on the left; the right padding is a raw
            // 20 pixels.
            viewById.setPadding(DeviceUtils.dpToPx(getContext(),12),DeviceUtils.dpToPx(getContext(),12),20,DeviceUtils.dpToPx(getContext(),12));
        }
        if (title.contains("】")){
            // Only the first 】 is used. For example, "【X】Y】" keeps "【X】", adds the separator, then
            // appends "Y】" unchanged.
            int i = title.indexOf("】");
            StringBuilder sb = new StringBuilder();
            sb.append(title.substring(0,i+1));
            int screenLayout = LitePalApplication.getContext().getResources().getConfiguration().screenLayout;
            boolean isTablet = (screenLayout
                    & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            // The separator is a newline plus a tab, except on two tablet models, which get a
            // newline with a space or a bare newline.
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
            baseViewHolder.setText(R.id.content_tv,title);
        }

    }
}
