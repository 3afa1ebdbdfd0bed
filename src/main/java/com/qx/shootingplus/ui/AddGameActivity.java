/*
 * Lists installed apps that can be added as local games. initData sets up the list with a divider
 * and picks the adapter type from the static presetData, initView fills it either from a list
 * already held by the ActionDispatcher singleton or by loading one off the main thread, and
 * onDestroy clears presetData. Clicks on each row's connect button go to a dispatcher with code 27
 * bound to this activity.
 */
package com.qx.shootingplus.ui;

import android.graphics.Paint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.qx.shootingplus.adapter.AppInstalledAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.ui.view.DividerItemDecoration;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityAddGameBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import app.collections.KeyMapUtils;

import app.base.RequestHelper;

import app.tutorial2.PermissionRequestPresenter;

import app.scheduler.SchedulerHolder;

import app.video.BluetoothState;

import util.ConsumerDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ActionDispatcher;


public class AddGameActivity extends BaseActivity<RequestHelper, ActivityAddGameBinding> {
   /**
    * Static, so it is set before the screen opens. Its presence picks the adapter type, and
    * onDestroy clears it when the screen finishes so it does not leak into the next visit.
    */
   public static OfficialGamePresetDataBean presetData;
   public PermissionRequestPresenter presenter;
   public AppInstalledAdapter adapter;

   @Override
   public final RequestHelper createPresenter() {
      // Kept in a field so initView can hand the same presenter to the loader and to its result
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

      return R.layout.activity_add_game;
   }

   @Override
   public final void initData() {
      toolbarHolder.setTitle(this.getString(R.string.custom_add_local_game));
      LinearLayoutManager manager = new LinearLayoutManager(this);
      this.binding.rvAddGame.setLayoutManager(manager);
      RecyclerView recyclerView = this.binding.rvAddGame;
      int dividerHeightRes = R.dimen.dp_1;
      int dividerColorRes = R.color.color_ebeced;
      // Divider height comes from dp_1, its paint from color_ebeced, and its 10 dp padding is
      // converted to pixels for this screen's density.
      DividerItemDecoration decoration = new DividerItemDecoration();
      decoration.dividerHeight = this.getResources().getDimensionPixelSize(dividerHeightRes);
      Paint paint = new Paint();
      decoration.dividerPaint = paint;
      paint.setColor(this.getResources().getColor(dividerColorRes, null));
      decoration.dividerPadding = DeviceUtils.dpToPx(this, 10.0F);
      recyclerView.addItemDecoration(decoration);
      // Adapter type 1 when preset data was handed over, 2 otherwise.
      if (presetData != null) {
         this.adapter = new AppInstalledAdapter(1);
      } else {
         this.adapter = new AppInstalledAdapter(2);
      }

      this.binding.rvAddGame.setAdapter(this.adapter);
      // Only btn_connected child views report clicks to the listener set next.
      this.adapter.addChildClickViewIds(R.id.btn_connected);
      this.adapter.setOnItemChildClickListener(new app.dispatch.ActionDispatcher(27, this));
   }

   public final void initListener() {
   }

   @Override
   public final void initView() {
      // A non-empty cached list is reused; a null or empty cache starts a fresh load. This reads
      // this.adapter, so it relies on initData having set it.
      if ((ArrayList)ActionDispatcher.getInstance().target != null && ((ArrayList)ActionDispatcher.getInstance().target).size() > 0) {
         this.adapter.setNewInstance((ArrayList)ActionDispatcher.getInstance().target);
      } else {
         PermissionRequestPresenter requestPresenter = this.presenter;
         // The load runs on an io thread and its result arrives on the main thread at a
         // ConsumerDispatcher with code 1 and the presenter.
         BluetoothState task = new BluetoothState(24, requestPresenter, this);
         Observable.create(task).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerDispatcher(1, requestPresenter));
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Clears the static handover after teardown, so a later open without preset data uses
      // adapter type 2; a screen rebuilt after a rotation keeps it.
      if (this.isFinishing()) {
         presetData = null;
      }
   }
}
