/*
 * Shows adapter information in a tab and pager layout and asks the server for it when the view is
 * set up. createPresenter builds and keeps an EmptyPresenter, and initView later sends the request
 * through that stored instance, so it must exist before initView runs. Responses go to an
 * AdapterInfoConsumer and the second subscriber handler is an ActionDispatcher with code 18, both
 * bound to the same presenter.
 */
package com.qx.shootingplus.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.entities.GetAdapterInfoEntity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityAdapterBinding;

import app.dispatch4.ActionDispatcher;

import java.util.ArrayList;
import java.util.Locale;

import app.collections.KeyMapUtils;

import app.base.RequestHelper;

import app.tutorial2.AdapterInfoConsumer;
import app.tutorial2.EmptyPresenter;

import app.callbacks.TabPagerController;

public class AdapterActivity extends BaseActivity<RequestHelper, ActivityAdapterBinding> {
   public EmptyPresenter presenter;
   public boolean noAdapter;
   public TabPagerController tabHelper;

   @Override
   public final RequestHelper createPresenter() {
      EmptyPresenter emptyPresenter = new EmptyPresenter();
      emptyPresenter.setCallback(this);
      this.presenter = emptyPresenter;
      return emptyPresenter;
   }

   @Override
   public final int getLayoutId() {
      // Orientation is requested before the layout id is returned: 4 when runsInLandscape holds,
      // otherwise 1.
      if (KeyMapUtils.runsInLandscape(this)) {
         this.setRequestedOrientation(4);
      } else {
         this.setRequestedOrientation(1);
      }

      return R.layout.activity_adapter;
   }

   @Override
   public final void initData() {
   }

   public final void initListener() {
   }

   @Override
   public final void initView() {
      // A missing extra counts as false.
      this.noAdapter = this.getIntent().getBooleanExtra("isNoAdapter", false);
      this.binding.titleBar.toolbar.setBackgroundColor(this.getColor(R.color.color_f5f5f5));
      this.binding.titleBar.tvTitle.setText(R.string.adapter_info_title);
      ViewPager2 viewPager = this.binding.viewPager;
      TabLayout tabLayout = this.binding.tabLayout;
      // The tab controller is built against this screen's pager and tab views, starts with empty
      // title and fragment lists, and is kept in tabHelper.
      TabPagerController controller = new TabPagerController();
      controller.activity = this;
      controller.viewPager = viewPager;
      controller.tabLayout = tabLayout;
      controller.titles = new ArrayList();
      controller.fragments = new ArrayList();
      this.tabHelper = controller;
      EmptyPresenter emptyPresenter = this.presenter;
      // The request names the app as ShootingPlus, with apptype 9, a language code and type 0.
      GetAdapterInfoEntity entity = new GetAdapterInfoEntity();
      GetAdapterInfoEntity.AppInfoBean appInfo = new GetAdapterInfoEntity.AppInfoBean();
      appInfo.setAppVersion("ShootingPlus");
      entity.setAppInfo(appInfo);
      GetAdapterInfoEntity.ParamsBean params = new GetAdapterInfoEntity.ParamsBean();
      params.setApptype(9);
      byte language;
      // Any default locale containing zh_CN, such as zh_CN or zh_CN_#Hans, gives 0; zh_TW or en_US
      // give 1.
      if (Locale.getDefault().toString().contains("zh_CN")) {
         language = 0;
      } else {
         language = 1;
      }

      params.setLanguage(language);
      entity.setParams(params);
      entity.setType(0);
      emptyPresenter.observeResponse(RequestHelper.getApiService().getAdapterInfo(entity)).subscribe(new AdapterInfoConsumer(emptyPresenter), new ActionDispatcher(18, emptyPresenter));
   }
}
