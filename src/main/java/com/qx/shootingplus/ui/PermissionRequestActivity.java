/*
 * Shows a list of permission rows built by SettingItems.getPermissionRequests and re-checks them
 * whenever the user comes back from a system settings screen or a runtime permission prompt. Each
 * result callback reads the current grant state through DeviceUtils or ContextCompat, rebuilds the
 * adapter list from scratch, and posts string events through DeviceUtils.postEvent so that other
 * listeners refresh too. Bluetooth grants also post "startService". When a runtime request is
 * denied, the presenter made in createPresenter shows a follow-up dialog. The adapter is created
 * in initData and filled in initView, so initData must run first.
 */
package com.qx.shootingplus.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.RequestHelper;
import app.callbacks.ListenerDispatcher;
import app.dialog.PermissionPurposeWindow;
import app.dispatch3.DeviceUtils;
import app.dispatch3.SettingItems;
import app.tutorial2.PermissionRequestPresenter;

import com.qx.shootingplus.adapter.PermissionRequestAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.gamepad.view.MyFloatManager;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityPermissionRequestBinding;

public class PermissionRequestActivity extends BaseActivity<PermissionRequestPresenter, ActivityPermissionRequestBinding> {
    public PermissionRequestAdapter adapter;
    /**
     * Dismissed after the 202302 permission result when it is non-null; this class never assigns
     * it itself.
     */
    public PermissionPurposeWindow popup;
    /**
     * Set by createPresenter; the permission callbacks call showConfirmDialog on it, so it must be
     * set before any denial result arrives.
     */
    public PermissionRequestPresenter presenter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_permission_request;
    }

    @Override
    public final void initView() {
        MyApplication.showToast(getString(R.string.permission_request));
        // Relies on initData having created the adapter; the rows are built from the live grant
        // state, so they show the current status each time.
        adapter.setList(SettingItems.getPermissionRequests(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initData() {
        adapter = new PermissionRequestAdapter(this);
        adapter.addChildClickViewIds(R.id.tv_state);
        // Only views registered through addChildClickViewIds, here tv_state, reach this listener;
        // clicks on them are routed through ListenerDispatcher with this activity.
        adapter.setOnItemChildClickListener(new ListenerDispatcher(24, this));
    }

    @Override
    public final void run() {

    }

    @Override
    @Deprecated
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Overlay result: nothing is refreshed while Settings.canDrawOverlays still returns false.
        if (requestCode == 1234) {
            if (!Settings.canDrawOverlays(this)) {
                //没有悬浮窗权限
            } else {
                adapter.setList(SettingItems.getPermissionRequests(PermissionRequestActivity.this));
                // Once the overlay is granted, the application-scoped MyFloatManager attaches its
                // floating view, makes it visible and applies setting 2; then two events ask
                // listeners to refresh.
                MyFloatManager.getInstance(MyApplication.instance).addToWindow();
                MyFloatManager.getInstance(MyApplication.instance).setVisibility(View.VISIBLE);
                MyFloatManager.getInstance(MyApplication.instance).setFloatWindowSetting(2);
                DeviceUtils.postEvent("refreshPermissionList");
                DeviceUtils.postEvent("refreshData");
            }
        } else if (requestCode == 202324) {
            // The three checks are independent: each one that passes rebuilds the list and posts a
            // refresh. For example, with location and storage both granted, the list is rebuilt
            // twice. Only the Bluetooth check also posts startService.
            if (DeviceUtils.hasLocationPermissions(this)) {
                adapter.setList(SettingItems.getPermissionRequests(this));
                DeviceUtils.postEvent("refreshPermissionList");
            }
            if (DeviceUtils.hasBluetoothPermissions(this)) {
                adapter.setList(SettingItems.getPermissionRequests(this));
                DeviceUtils.postEvent("startService");
                DeviceUtils.postEvent("refreshPermissionList");
            }
            if (DeviceUtils.hasStoragePermission(this)) {
                adapter.setList(SettingItems.getPermissionRequests(this));
                DeviceUtils.postEvent("refreshPermissionList");
            }
        } else if (requestCode == 2022) {
            // The list changes only once the app is exempt from battery optimizations; otherwise
            // the old rows stay.
            if (DeviceUtils.isIgnoringBatteryOptimizations()) {
                adapter.setList(SettingItems.getPermissionRequests(this));
                DeviceUtils.postEvent("refreshPermissionList");
            }
        } else if (requestCode == 202322) {
            // The list is refreshed unconditionally. The service starts only on Android 12 (S) and
            // above, and only when both BLUETOOTH_CONNECT and BLUETOOTH_SCAN are granted, so below
            // S this branch never starts it.
            adapter.setList(SettingItems.getPermissionRequests(this));
            DeviceUtils.postEvent("refreshPermissionList");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                int hasConnectPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT);
                int hasScanPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN);
                if (hasConnectPermission == PackageManager.PERMISSION_GRANTED && hasScanPermission == PackageManager.PERMISSION_GRANTED) {
                    DeviceUtils.postEvent("startService");
                }
            }
        } else if (requestCode == 202325) {
            if (DeviceUtils.hasStoragePermission(this)) {
                adapter.setList(SettingItems.getPermissionRequests(this));
                DeviceUtils.postEvent("refreshPermissionList");
            }
        } else if (requestCode == 202114) {
            adapter.setList(SettingItems.getPermissionRequests(this));
            DeviceUtils.postEvent("refreshPermissionList");
        }
    }

    @Deprecated
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked for denial, where -1 is
        // PackageManager.PERMISSION_DENIED. The state used for refreshing is read again through
        // DeviceUtils rather than taken from grantResults.
        switch (requestCode) {
            case 202302:
                // Below Android 12 this result is ignored entirely, including the popup dismissal
                // further down.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    return;
                }
                // A denial opens the confirmation dialog with type 2; the location case uses 1 and
                // the storage case uses 3.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == -1) {
                    //权限请求失败
                    this.presenter.showConfirmDialog(2);
                }

                if (DeviceUtils.hasBluetoothPermissions(this)) {
                    adapter.setList(SettingItems.getPermissionRequests(PermissionRequestActivity.this));
                    DeviceUtils.postEvent("startService");
                    DeviceUtils.postEvent("refreshPermissionList");
                }

                // The popup is closed whether or not the Bluetooth permissions were granted.
                if (popup != null) {
                    popup.dismiss();
                }
                break;
            case 202301:
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == -1) {
                    //权限请求失败
                    this.presenter.showConfirmDialog(1);
                }

                if (DeviceUtils.hasLocationPermissions(this)) {
                    adapter.setList(SettingItems.getPermissionRequests(PermissionRequestActivity.this));
                    DeviceUtils.postEvent("refreshPermissionList");
                }
                break;
            case 202326:
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == -1) {
                    //权限请求失败
                    this.presenter.showConfirmDialog(3);
                }

                if (DeviceUtils.hasStoragePermission(this)) {
                    adapter.setList(SettingItems.getPermissionRequests(PermissionRequestActivity.this));
                    DeviceUtils.postEvent("refreshPermissionList");
                }
                break;
        }
    }

    @Override
    public final RequestHelper createPresenter() {
        // The presenter gets this activity as its view and is also kept in the field, so the
        // permission callbacks can reach showConfirmDialog.
        PermissionRequestPresenter presenter = new PermissionRequestPresenter();
        presenter.view = this;
        this.presenter = presenter;
        return presenter;
    }
}
