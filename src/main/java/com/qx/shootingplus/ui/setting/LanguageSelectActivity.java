/*
 * Lists the selectable app languages with the saved one marked, and offers a save button in the
 * toolbar. initData creates the adapter and wires item clicks and the save button to
 * CallbackDispatcher and BackClickListener, each built with 3 and this activity. initView then
 * attaches that adapter and fills it with twelve entries, so it relies on initData having run
 * first. The saved language decides which single entry starts out selected.
 */
package com.qx.shootingplus.ui.setting;

import app.callbacks.BackClickListener;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.qx.shootingplus.adapter.LanguageAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityLanguageSelectBinding;

import app.base.RequestHelper;

import app.dispatch3.CallbackDispatcher;
import app.dispatch3.StringUtils;
import app.dispatch3.DeviceUtils;

import java.util.ArrayList;

import app.collections.KeyMapUtils;

public class LanguageSelectActivity extends BaseActivity<RequestHelper, ActivityLanguageSelectBinding> {

    public LanguageAdapter adapter;
    public String selectedLanguage;

    @Override
    public int getLayoutId() {
        // When KeyMapUtils.runsInLandscape is true the screen follows the sensor; otherwise it is locked to portrait.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_language_select;
    }

    @Override
    public RequestHelper createPresenter() {
        return null;
    }

    @Override
    public void run() {

    }

    @Override
    public void initView() {
        DeviceUtils.registerEventBusIfNeeded(this);
        toolbarHolder.setTitle(R.string.change_language1);
        // The toolbar's save button is hidden by default in the shared toolbar, so it is shown
        // only when present.
        View rightText = toolbarHolder.saveButton;
        if (rightText != null) {
            rightText.setVisibility(View.VISIBLE);
        }

        binding.recyclerView.setAdapter(adapter);
        // The saved code must be non-null, because every entry after the first calls
        // equalsIgnoreCase on it.
        String savedLanguage = DeviceUtils.getSavedLanguage(this);
        // Each item: display name, Chinese label, locale code, and whether it is the saved choice.
        ArrayList<SettingItemBean> languages = new ArrayList<>();
        // An empty saved code selects this follow-system entry, whose locale code is the empty
        // string.
        languages.add(new SettingItemBean(getResources().getString(R.string.change_language2), "\u8ddf\u968f\u7cfb\u7edf",
                "", !StringUtils.isNotEmpty(savedLanguage)));
        // Codes match case-insensitively, so a saved "ZH_cn" still selects this entry.
        languages.add(new SettingItemBean("\u7b80\u4f53\u4e2d\u6587", "\u7b80\u4f53\u4e2d\u6587", "zh_CN",
                savedLanguage.equalsIgnoreCase("zh_CN")));
        languages.add(new SettingItemBean("English", "\u82f1\u8bed", "en", savedLanguage.equalsIgnoreCase("en")));
        languages.add(new SettingItemBean("\u7e41\u9ad4\u4e2d\u6587\uff08\u9999\u6e2f\uff09",
                "\u7e41\u9ad4\u4e2d\u6587\uff08\u9999\u6e2f\uff09", "zh_HK", savedLanguage.equalsIgnoreCase("zh_HK")));
        languages.add(new SettingItemBean("\u7e41\u9ad4\u4e2d\u6587\uff08\u53f0\u7063\uff09",
                "\u7e41\u9ad4\u4e2d\u6587\uff08\u53f0\u7063\uff09", "zh_TW", savedLanguage.equalsIgnoreCase("zh_TW")));
        languages.add(new SettingItemBean("\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "\u963f\u62c9\u4f2f\u8bed", "ar",
                savedLanguage.equalsIgnoreCase("ar")));
        languages.add(new SettingItemBean("Portugu\u00eas", "\u8461\u8404\u7259\u8bed", "pt", savedLanguage.equalsIgnoreCase("pt")));
        languages.add(new SettingItemBean("Espa\u00f1ol", "\u897f\u73ed\u7259\u8bed", "es", savedLanguage.equalsIgnoreCase("es")));
        languages.add(new SettingItemBean("\ud55c\uad6d\uc5b4", "\u97e9\u8bed", "ko", savedLanguage.equalsIgnoreCase("ko")));
        languages.add(new SettingItemBean("\u65e5\u672c\u8a9e", "\u65e5\u8bed", "ja", savedLanguage.equalsIgnoreCase("ja")));
        languages.add(new SettingItemBean("\u0440\u0443\u0441\u0441\u043a\u0438\u0439", "\u4fc4\u8bed", "ru",
                savedLanguage.equalsIgnoreCase("ru")));
        languages.add(new SettingItemBean("Deutsch", "\u5fb7\u8bed", "de", savedLanguage.equalsIgnoreCase("de")));
        // The list replaces any earlier contents, so calling initView again does not duplicate
        // entries.
        adapter.setNewInstance(languages);
    }

    @Override
    public void initData() {
        adapter = new LanguageAdapter();
        // Only taps on the cl_language_content view of a row reach the child-click listener.
        adapter.addChildClickViewIds(R.id.cl_language_content);
        adapter.setOnItemChildClickListener(new CallbackDispatcher(3, this));

        toolbarHolder.setRightTextOnClickListener(new BackClickListener(3, this));
    }
}
