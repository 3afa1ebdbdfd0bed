/*
 * Binds help Q&A content entries and shapes each title's padding and line breaks. The choice
 * depends on whether the title starts with 【, whether it contains 】, the screen size class, and
 * the device model that MyApplication.getPhone() reports. A title containing 】 is split right
 * after the bracket, and the rest is moved to a new line.
 */
package com.qx.shootingplus.adapter;

import android.content.res.Configuration;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpQAInfoBean;
import com.qx.shootingplusv5application.R;

import app.dispatch3.DeviceUtils;

import org.litepal.LitePalApplication;

public class NewContentListAdapter extends BaseQuickAdapter<AppHelpQAInfoBean.ContentListEntity, BaseViewHolder> {
    public NewContentListAdapter() {
        super(R.layout.item_new_content_layout);
    }

    @Override
    public final void convert(BaseViewHolder helper, AppHelpQAInfoBean.ContentListEntity item) {
        String title = item.getTitle().trim();
        TextView textTitle = (TextView) helper.findView(R.id.content_tv);
        // Titles that open with 【 get a 4dp left padding and others get 12dp. The right padding is
        // 20 raw pixels rather than dp.
        if (title.startsWith("【")) {
            // Screens whose screenLayout size bits are LARGE or above count as large.
            boolean isSW600Screen = (LitePalApplication.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            if (!isSW600Screen) {
                textTitle.setPadding(DeviceUtils.dpToPx(getContext(), 4.0f), DeviceUtils.dpToPx(getContext(), 12.0f), 20,
                        DeviceUtils.dpToPx(getContext(), 12.0f));
            }else {
                String model = MyApplication.getPhone().getModel();
                // On large screens, model PA2473 gets no padding call, so a recycled view keeps
                // whatever padding the previous row set.
                if (!model.equals("PA2473")){
                    textTitle.setPadding(DeviceUtils.dpToPx(getContext(), 4.0f), DeviceUtils.dpToPx(getContext(), 12.0f), 20,
                            DeviceUtils.dpToPx(getContext(), 12.0f));
                }
            }
        } else {
            textTitle.setPadding(DeviceUtils.dpToPx(getContext(), 12.0f), DeviceUtils.dpToPx(getContext(), 12.0f), 20,
                    DeviceUtils.dpToPx(getContext(), 12.0f));
        }

        if (title.contains("】")) {
            // For example, "【Tip】Open settings" gives symbolIndex 4, and the text becomes "【Tip】",
            // a newline and tab, then "Open settings".
            int symbolIndex = title.indexOf("】");
            StringBuilder sb = new StringBuilder();
            //直接拼接上面的标题部分
            sb.append(title.substring(0, symbolIndex + 1));
            String str2 = title.substring(symbolIndex + 1);
            boolean isSW600Screen = (LitePalApplication.getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            if (isSW600Screen){
                String phonerr = MyApplication.getPhone().getModel();
                // The separator after the break depends on the model: a space, nothing, or the
                // default tab.
                if (phonerr.equals("Lenovo YT-K606F")){
                    sb.append("\n ").append(str2);
                }else if (phonerr.equals("PA2473")){
                    sb.append("\n").append(str2);
                }else {
                    sb.append("\n\t").append(str2);
                }

            }else {
                sb.append("\n\t").append(str2);
            }

            helper.setText(R.id.content_tv, sb.toString());
            // The return skips the plain-title bind below.
            return;
        }
        helper.setText(R.id.content_tv, title);
    }

}
