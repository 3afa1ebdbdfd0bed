/*
 * Sets up the basic usage screen: a two-column grid of help entries and a server request for the
 * help list. The grid is filled first from the view model's current list value and then from
 * LiveData updates. initView builds the request entity from the phone's brand, model and IMEI, the
 * connected device's project name and a language code. It then sends the call through the
 * presenter, and the two code-19 dispatchers handle what comes back. initData pushes the status
 * bar placeholder down by the system status bar height and installs a bottom insets listener.
 */
package com.qx.shootingplus.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.RequestHelper;
import app.callbacks.LiveDataListObserver;
import app.dispatch2.EventDispatcher;
import app.dispatch2.EventDispatcher2;
import app.dispatch3.DeviceUtils;
import app.listeners.BottomInsetsListener;
import app.listeners.BasicUsageGuideItemClickListener;
import app.tutorial2.SettingsHelper;

import com.qx.shootingplus.adapter.FAQAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.AppHelpInfoListEntity;
import com.qx.shootingplus.gamepad.entities.Phone;
import com.qx.shootingplus.ui.fragment.FAQViewModel;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityBasicUsageGuideBinding;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.litepal.LitePalApplication;

public class BasicUsageGuideActivity extends BaseActivity<SettingsHelper, ActivityBasicUsageGuideBinding> {

    public FAQAdapter faqAdapter;
    public FAQViewModel viewModel;
    public SettingsHelper presenter34;

    @Override
    public final void showLoading() {
    }

    @Override
    public final RequestHelper createPresenter() {
        // The presenter is kept in presenter34 as well as returned, because initView sends its
        // request through this field. It must therefore be set before initView runs.
        return presenter34 = new SettingsHelper(BasicUsageGuideActivity.this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_basic_usage_guide;
    }

    @Override
    public final void initView() {
        binding.layoutPublicHeader.tvTitle.setText(getString(R.string.basic_usage));
        binding.layoutPublicHeader.toolbar.setBackgroundColor(getColor(R.color.white));
        viewModel = new ViewModelProvider(this).get(FAQViewModel.class);
        binding.rvListPresetTutorial.setLayoutManager(new GridLayoutManager(this, 2));

        faqAdapter = new FAQAdapter();
        binding.rvListPresetTutorial.setAdapter(faqAdapter);
        faqAdapter.setOnItemClickListener(new BasicUsageGuideItemClickListener(
            BasicUsageGuideActivity.this));
        // If the view model's list LiveData has no value yet, requireNonNull throws
        // NullPointerException here instead of the grid showing empty.
        faqAdapter.addData((List) Objects.requireNonNull(viewModel.list
            .getValue()));
        // The initial value is added above. Later changes reach the adapter only through this
        // observer, which is created with code 3 and this activity.
        viewModel.list
            .observe(BasicUsageGuideActivity.this, new LiveDataListObserver(3, BasicUsageGuideActivity.this));

        AppHelpInfoListEntity entity = new AppHelpInfoListEntity();
        entity.setType(0);
        AppHelpInfoListEntity.AppInfoBean appInfo = new AppHelpInfoListEntity.AppInfoBean();
        Phone phone = MyApplication.getPhone();
        appInfo.setBrand(phone.getBrand());
        appInfo.setModel(phone.getModel());
        appInfo.setImei(phone.getImei());
        entity.setAppInfo(appInfo);
        AppHelpInfoListEntity.ParamsBean params = new AppHelpInfoListEntity.ParamsBean();
        params.setUse_type(0);
        // The chain assumes the application already holds a game device bean with device info.
        // Otherwise this line throws NullPointerException.
        params.setDevice(MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName());
        String savedLanguage = DeviceUtils.getSavedLanguage(MyApplication.instance);
        Locale locale;
        // A saved language takes precedence over the system locale. A null or empty saved value
        // falls back to MyApplication.systemLocale.
        if (savedLanguage != null && !"".equals(savedLanguage)) {
            if (savedLanguage.equalsIgnoreCase("zh_CN")) {
                locale = new Locale("zh", "CN");
            } else if (savedLanguage.equalsIgnoreCase("zh_HK")) {
                locale = new Locale("zh", "HK");
            } else if (savedLanguage.equalsIgnoreCase("zh_TW")) {
                locale = new Locale("zh", "TW");
            } else {
                // Any other saved value is treated as a bare language code with no country. For
                // example, "en" becomes Locale("en").
                locale = new Locale(savedLanguage);
            }
        } else {
            locale = MyApplication.systemLocale;
        }
        // 0 = simplified Chinese, 1 = not Chinese, 2 = other Chinese
        String localeName = locale.toString();
        int language = 2;
        // Worked cases: saved "zh_CN" gives a locale whose toString is "zh_CN", so language is 0.
        // "zh_TW" contains "zh" but matches none of the three forms, so it stays 2. "en" has no
        // "zh", so it becomes 1.
        if (localeName.contains("zh")) {
            if (localeName.equalsIgnoreCase("zh-Hans") || localeName.equalsIgnoreCase("zh_CN")
                || localeName.equalsIgnoreCase("zh_CN_#Hans")) {
                language = 0;
            }
        } else {
            language = 1;
        }
        params.setLanguage(language);
        entity.setParams(params);

        // Both dispatchers passed to subscribe carry code 19 and the same presenter, so the
        // presenter tells the response and its error apart by dispatcher class.
        presenter34.observeResponse(RequestHelper.getApiService()
            .getAppHelpInfoList(entity))
            .subscribe(
                new EventDispatcher(19, presenter34),
                new EventDispatcher2(19, presenter34)
            );
    }

    @Override
    public final void initData() {
        // The cast requires the status bar view's parent to give it MarginLayoutParams; any other
        // params type throws ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.statusBarView.getLayoutParams();
        Context context = LitePalApplication.getContext();
        // Looks up the platform dimension by name. An identifier of 0 means it was not found, so
        // the top margin falls back to 0.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        params.topMargin = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
        binding.statusBarView.setLayoutParams(params);
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new BottomInsetsListener());
    }
}
