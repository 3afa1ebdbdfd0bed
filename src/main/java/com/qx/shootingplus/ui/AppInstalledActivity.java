/*
 * Shows installed apps in a list with a connect button per row. start parks the chosen AppListBean
 * in the static appList and opens the screen; initData binds an AppBackPresenter as the layout's
 * view model, and initView builds the list, reusing a list cached on the ActionDispatcher
 * singleton or loading one in the background, then routes connect-button clicks to an
 * EventDispatcher with code 27.
 */
package com.qx.shootingplus.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qx.shootingplus.adapter.AppInstalledAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityAppInstalledBinding;

import app.dispatch2.EventDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import app.collections.KeyMapUtils;

import app.listeners.AppBackPresenter;

import app.base.RequestHelper;

import app.tutorial2.PermissionRequestPresenter;

import app.scheduler.SchedulerHolder;

import app.video.BluetoothState;

import util.ConsumerDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ActionDispatcher;


public class AppInstalledActivity extends BaseActivity<PermissionRequestPresenter, ActivityAppInstalledBinding> {
   public static AppListBean appList;
   public AppInstalledAdapter adapter;
   public PermissionRequestPresenter presenter;

   /**
    * The bean travels through the static appList rather than the intent, and is stored before
    * startActivity so it is in place when the new screen runs.
    */
   public static void start(FragmentActivity activity, AppListBean appListBean) {
      Intent intent = new Intent(activity, AppInstalledActivity.class);
      intent.addFlags(268435456);
      appList = appListBean;
      int mode;
      if (appListBean.isFromPresetTransmission()) {
         appListBean.getId();
         appListBean.getPresetData();
         mode = DeviceUtils.MODE_ZERO;
      } else {
         appListBean.getId();
         appListBean.getPresetData();
         mode = DeviceUtils.MODE_ZERO;
      }

      activity.startActivity(intent);
   }

   @Override
   public final RequestHelper createPresenter() {
      // Kept in a field so initView can pass the same presenter to the background loader and its
      // consumer.
      PermissionRequestPresenter requestPresenter = new PermissionRequestPresenter(this);
      this.presenter = requestPresenter;
      return requestPresenter;
   }

   @Override
   public final int getLayoutId() {
      if (KeyMapUtils.runsInLandscape(this)) {
         this.setRequestedOrientation(4);
      } else {
         this.setRequestedOrientation(1);
      }

      return R.layout.activity_app_installed;
   }

   @Override
   public final void initData() {
      // Binds an AppBackPresenter built on this activity as the layout's view model.
      this.binding.setViewModel(new AppBackPresenter(this));
   }

   public final void initListener() {
   }

   @Override
   public final void initView() {
      LinearLayoutManager manager = new LinearLayoutManager(this);
      // Adapter type is always 1 here; the null check keeps an existing adapter if initView runs
      // again.
      if (this.adapter == null) {
         this.adapter = new AppInstalledAdapter(1);
      }

      this.binding.rvAppInstalled.setLayoutManager(manager);
      // Uses the library divider, laid out along the layout manager's orientation.
      DividerItemDecoration decoration = new DividerItemDecoration(this, manager.getOrientation());
      this.binding.rvAppInstalled.addItemDecoration(decoration);
      this.binding.rvAppInstalled.setAdapter(this.adapter);
      this.adapter.addChildClickViewIds(R.id.btn_connected);
      // A non-empty cached list is shown directly; a null or empty cache starts a load on an io
      // thread whose result reaches ConsumerDispatcher code 1 on the main thread.
      if ((ArrayList)ActionDispatcher.getInstance().target != null && ((ArrayList)ActionDispatcher.getInstance().target).size() > 0) {
         this.adapter.setNewInstance((ArrayList)ActionDispatcher.getInstance().target);
      } else {
         PermissionRequestPresenter requestPresenter = this.presenter;
         BluetoothState task = new BluetoothState(24, requestPresenter, this);
         Observable.create(task).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerDispatcher(1, requestPresenter));
      }

      // The click listener is attached last, after the list source has been chosen.
      this.adapter.setOnItemChildClickListener(new EventDispatcher(27, this));
   }
}
