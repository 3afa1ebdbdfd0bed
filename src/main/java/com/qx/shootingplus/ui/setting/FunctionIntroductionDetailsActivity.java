/*
 * Shows one feature introduction with its title, content and creation date. The introduction
 * arrives in the intent as an AppIntroductionListBean.DataBean under the key appContent. The
 * default locale decides whether the Chinese or the English text is shown.
 */
package com.qx.shootingplus.ui.setting;

import android.widget.TextView;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.AppIntroductionListBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFunctionIntroductionDetailsBinding;

import app.base.RequestHelper;

import java.util.Locale;

import app.collections.KeyMapUtils;

public class FunctionIntroductionDetailsActivity extends BaseActivity<RequestHelper, ActivityFunctionIntroductionDetailsBinding> {
    public AppIntroductionListBean.DataBean introduction;
    @Override
    public final RequestHelper createPresenter() {
        return null;
    }
    @Override
    public final int getLayoutId() {
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(4);
        } else {
            setRequestedOrientation(1);
        }
        return R.layout.activity_function_introduction_details;
    }

    @Override
    public final void run() {
    }

    @Override
    public final void initView() {
        // A missing appContent extra leaves introduction null, and the getters below then throw.
        this.introduction =  (AppIntroductionListBean.DataBean)this.getIntent().getSerializableExtra("appContent");

        // Simplified and traditional Chinese locales get the Chinese text, all others the English one
        TextView textView = (this.binding).contentText;
        // Matching is by substring of Locale.toString: zh_CN and zh_TW_#Hant both match and get
        // getContent, while en_US gets getEnglish_content.
        String locale = Locale.getDefault().toString();
        String text;
        if (locale.contains("zh_CN")) {
            text = this.introduction.getContent();
        } else if (!locale.contains("zh_HK") && !locale.contains("zh_TW")) {
            text = this.introduction.getEnglish_content();
        } else {
            text = this.introduction.getContent();
        }

        textView.setText(text);
        textView = (this.binding).titleText;
        // The title follows the same choice, using getTitle or getTitle_en.
        locale = Locale.getDefault().toString();
        if (locale.contains("zh_CN")) {
            text = this.introduction.getTitle();
        } else if (!locale.contains("zh_HK") && !locale.contains("zh_TW")) {
            text = this.introduction.getTitle_en();
        } else {
            text = this.introduction.getTitle();
        }

        textView.setText(text);
        (this.binding).timeText.setText(this.introduction.getCreate_date());
    }

    @Override
    public final void initData() {
        toolbarHolder.setTitle(R.string.function_introduction);
    }
}
