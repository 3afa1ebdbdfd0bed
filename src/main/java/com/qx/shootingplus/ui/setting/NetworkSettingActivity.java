/*
 * Lets the user pick one of four server lines, marking the line whose address equals the stored
 * "server_ip" value. initData must run first: it creates networkAdapter and wires row taps and the
 * toolbar's right-hand text. initView then attaches the adapter and fills it.
 */
package com.qx.shootingplus.ui.setting;

import app.callbacks.BackClickListener;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.qx.shootingplus.adapter.NetworkAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.NetworkLineBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityNetworkSettingBinding;

import app.base.RequestHelper;

import app.dispatch3.DeviceUtils;

import java.util.ArrayList;

import app.collections.KeyMapUtils;

import app.ads.MultiCallback;

public class NetworkSettingActivity extends BaseActivity<RequestHelper, ActivityNetworkSettingBinding> {

    public NetworkAdapter networkAdapter;
    public String selectedServer;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final RequestHelper createPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        // Sensor rotation in landscape setups, fixed portrait otherwise.
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_network_setting;
    }

    @Override
    public final void initView() {
        toolbarHolder.setTitle(R.string.change_network);
        // The save button may be absent from the toolbar holder, so it is only shown when present.
        View view = toolbarHolder.saveButton;
        if (view != null)
            view.setVisibility(View.VISIBLE);
        //为当前的Activity注册
        DeviceUtils.registerEventBusIfNeeded(this);
        binding.rvNetwork.setAdapter(networkAdapter);
        // equalsIgnoreCase is called on this value, so a "server_ip" entry must exist. A stored
        // address matching none of the four lines leaves every row unselected.
        String serverIp = MyApplication.kv.decodeString("server_ip");
        ArrayList<NetworkLineBean> list = new ArrayList<>();
        list.add(new NetworkLineBean(getResources().getString(R.string.line1_network), "http://mirror-a.example/",
                serverIp.equalsIgnoreCase("http://mirror-a.example/")));
        list.add(new NetworkLineBean(getResources().getString(R.string.line2_network),
                "https://mirror-b.example/", serverIp.equalsIgnoreCase("https://mirror-b.example/")));
        list.add(new NetworkLineBean(getResources().getString(R.string.line3_network),
                "https://mirror-c.example/", serverIp.equalsIgnoreCase("https://mirror-c.example/")));
        list.add(new NetworkLineBean(getResources().getString(R.string.line4_network), "http://203.0.113.10/",
                serverIp.equalsIgnoreCase("http://203.0.113.10/")));
        networkAdapter.setNewInstance(list);
    }

    @Override
    public final void initData() {
        networkAdapter = new NetworkAdapter();
        // Only taps on cl_language_content inside a row reach the child-click callback.
        networkAdapter.addChildClickViewIds(R.id.cl_language_content);
        networkAdapter.setOnItemChildClickListener(new MultiCallback(3, this));
        toolbarHolder.setRightTextOnClickListener(new BackClickListener(4, this));
    }

    @Override
    public final void run() {

    }
}
