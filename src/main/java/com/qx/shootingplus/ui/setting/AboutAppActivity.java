/*
 * Builds the About screen from the extras sent by the About tab. initData reads whether the app is
 * the latest version and the server's version info. initView shows the installed version name and
 * builds three setting rows. Only the upgrade row's flag depends on that extra. Row taps go to
 * MultiListener code 7, taps on the launcher image to AboutAppClickListener code 0, and the two
 * links open CommonProblemActivity with a url and a title.
 */
package com.qx.shootingplus.ui.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qx.shootingplus.adapter.SettingAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.AppVersionInfoBean;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityAboutAppBinding;

import java.util.ArrayList;

import app.base.RequestHelper;
import app.callback2.AboutAppClickListener;
import app.callbacks.MultiListener;
import app.config.ApiConfig;

/**
 * About the app: version, the rows problem feedback / software upgrade / function introduction,
 * and the user agreement and privacy policy links. Extras from the About tab: "isUpdateApp"
 * (the app is the latest version) and "AppInfo" (the server's version info). Seven taps on the
 * launcher image open the engineering-mode dialog.
 */
public class AboutAppActivity extends BaseActivity<RequestHelper, ActivityAboutAppBinding> {

    public static final int DEFAULT_VALUE = 0;

    public SettingAdapter settingAdapter;
    /** True when the app is already the latest version. */
    public boolean fromUpdate = true;
    public AppVersionInfoBean.DataBean appInfo;
    /** Taps on the launcher image so far. */
    public int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    public RequestHelper createPresenter() {
        // There is no presenter here, so nothing in this screen may call one.
        return null;
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing extra keeps true, so the upgrade row is not flagged.
            fromUpdate = extras.getBoolean("isUpdateApp", true);
            appInfo = (AppVersionInfoBean.DataBean) extras.getSerializable("AppInfo");
        }
    }

    @Override
    public void initView() {
        // Screens without a toolbar leave toolbarHolder null, so the title is set only when it
        // exists.
        if (toolbarHolder != null) {
            toolbarHolder.setTitle(getString(R.string.about));
        }
        try {
            // If the package lookup throws, the version text stays as the layout left it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.tvAboutAppVersion.setText(getString(R.string.version) + " " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Mode 0 is the launcher-image handler that counts taps into selectedIndex.
        binding.ivAboutAppLauncher.setOnClickListener(new AboutAppClickListener(this, 0));

        ArrayList<SettingItemBean> items = new ArrayList<>();
        items.add(new SettingItemBean(getString(R.string.problem_feedback), "problem_feedback", "", false));
        // The fourth argument is true only on this row, and only when the app is not the latest
        // version.
        items.add(new SettingItemBean(getString(R.string.software_upgrade), "software_upgrade", "", !fromUpdate));
        items.add(new SettingItemBean(getString(R.string.function_introduction), "function_introduction", "", false));
        settingAdapter = new SettingAdapter();
        binding.rvAboutApp.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAboutApp.setAdapter(settingAdapter);
        settingAdapter.setList(items);
        settingAdapter.setOnItemClickListener(new MultiListener(7, this));

        binding.tvFirstLink.setText(R.string.user_services_agreement);
        binding.tvFirstLink.setOnClickListener(v -> openPage(ApiConfig.userAgreementUrl, getString(R.string.user_services_agreement)));
        binding.tvSecondLink.setText(R.string.privacy_policy);
        binding.tvSecondLink.setOnClickListener(v -> openPage(ApiConfig.privacyPolicyUrl, getString(R.string.privacy_policy)));
    }

    /**
     * Passes "url" and "title" in a Bundle, which CommonProblemActivity receives through
     * navigateTo.
     */
    private void openPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        navigateTo(CommonProblemActivity.class, bundle);
    }
}
