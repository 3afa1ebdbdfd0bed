/*
 * Lets the user choose between two parameter options, default and advanced, shown as selectable
 * entries, and hands a rebuilt key map to the Bluetooth service. initData loads the stored choice
 * from MMKV and wires the adapter. initView then builds the two ScreenAdapterSettingBean entries
 * and marks the stored one as selected. Taps go through an ActionDispatcher, and selectItem
 * updates which entry is selected. sendAttributeData packs the controller map with its key and
 * macro limits into save data, posts it to MyBluetoothService and stores it in gameDeviceBean,
 * while messages 1 and 0 to the FirmwareMessageHandler bracket the work; run shows the spinning
 * loading dialog.
 */
package com.qx.shootingplus.ui.setting;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback2.DirectionAttributeCancelListener;

import com.qx.shootingplus.adapter.DirectionAttributeAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityDirectionAttributeBinding;
import com.tencent.mmkv.MMKV;

import app.base.RequestHelper;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import app.callback2.DirectionAttributeCallback;

import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.dispatch5.ActionDispatcher;

import app.callbacks.FirmwareMessageHandler;

import java.util.ArrayList;
import java.util.List;

import app.collections.KeyMapUtils;

import app.tutorial2.LocaleHelper;

public class DirectionAttributeActivity extends BaseActivity<RequestHelper, ActivityDirectionAttributeBinding>  {
    public static final int DEFAULT_VALUE = 0;
    public LocaleHelper directionPresenter;
    public MMKV mmkv;
    public final ArrayList settingList = new ArrayList();
    public DirectionAttributeAdapter directionAdapter;
    public LoadingProgressDialog loadingDialog;
    /**
     * Index into settingList of the entry shown as selected; it is loaded from the MMKV key
     * directionAtrributeFlag, so the stored value must be 0 or 1 for the lookup in initView to
     * succeed.
     */
    public int selectedIndex = 0;
    /**
     * Bound to the main looper, so messages posted from sendAttributeData, including those posted
     * from the readMap callback, are handled on the UI thread.
     */
    public final FirmwareMessageHandler handler = new FirmwareMessageHandler(this, Looper.getMainLooper(), 3);

    // Toggles the tapped entry and clears the selection of all others
    public static void selectItem(DirectionAttributeActivity activity, int position) {
        // position indexes the adapter data and must be in range; the loop compares ids, so every
        // bean that shares the tapped bean's id is toggled.
        List<ScreenAdapterSettingBean> data = activity.directionAdapter.getData();
        if (data != null && data.size() > 0) {
            for (ScreenAdapterSettingBean bean : data) {
                if (bean.getId() == data.get(position).getId()) {
                    // Toggling means a second tap on the selected entry leaves none selected: with
                    // ids 1 and 2, tapping entry 1 twice leaves both false.
                    bean.setSelected(!bean.isSelected());
                    continue;
                }
                bean.setSelected(false);
            }
            activity.directionAdapter.notifyDataSetChanged();
        }
    }

    // Builds the key data, hands it to the Bluetooth service and keeps it as the saved data
    public static void sendAttributeData(DirectionAttributeActivity activity) {
        Handler handler = activity.handler;
        // Message 1 is sent first on every call, including the rerun after readMap.
        handler.sendEmptyMessage(1);
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        int maxKey = deviceInfo.getMaxKey();
        int maxMacro = deviceInfo.getMaxMacro();
        int maxMacroPoint = deviceInfo.getMaxMacroPoint();
        byte[] gpDatapro = MyApplication.instance.gameDeviceBean.getGpDatapro();
        // With no map read yet, it is read from the controller and the data is sent then.
        if (gpDatapro == null && MyBluetoothService.handler != null) {
            MyBluetoothService.readMap(new Runnable() {
                @Override
                public void run() {
                    sendAttributeData(activity);
                }
            });
            // Returning here skips message 0; the rerun schedules it.
            return;
        }
        if (MyBluetoothService.handler != null) {
            Message message = new Message();
            message.what = 202302;
            // The limits read from DeviceInfos are passed to buildSaveData together with the raw
            // map and the application.
            byte[] data = DeviceUtils.buildSaveData(gpDatapro, MyApplication.instance, maxKey, maxMacro, maxMacroPoint);
            message.obj = data;
            MyBluetoothService.handler.sendMessage(message);
            // The same array that was posted becomes the stored save data.
            MyApplication.instance.gameDeviceBean.setSaveData(data);
            StringUtils.toHexString(data);
        }
        // Message 0 follows 500 ms later, whether or not any data was posted.
        handler.sendEmptyMessageDelayed(0, 500L);
    }

    @Override
    public final RequestHelper createPresenter() {
        return directionPresenter = new LocaleHelper();
    }

    @Override
    public final int getLayoutId() {
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(4);
        } else {
            setRequestedOrientation(1);
        }
        return R.layout.activity_direction_attribute;
    }

    @Override
    public final void run() {
        // The dialog is created once and reused; startRotation runs on every call, even when the
        // dialog was already showing.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingProgressDialog(this, 1);
        }

        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }

        this.loadingDialog.startRotation();
    }

    @Override
    public final void initView() {
        (this.binding).layoutPublicHeader.getRoot().setBackgroundColor(this.getColor(R.color.color_f5f5f5));
        (this.binding).layoutPublicHeader.tvTitle.setText(this.getString(R.string.identify_parameters));
        ArrayList settings = this.settingList;
        this.directionPresenter.getClass();
        ArrayList list = new ArrayList();
        list.add(new ScreenAdapterSettingBean(1, this.getString(R.string.default_parameters), this.getString(R.string.screen_adapter_setting_Identify_content), false));
        list.add(new ScreenAdapterSettingBean(2, this.getString(R.string.advanced_parameters), this.getString(R.string.screen_adapter_setting_v31_content), false));
        // Clearing first keeps settingList at exactly two entries even if initView runs again.
        settings.clear();
        settings.addAll(list);
        ((ScreenAdapterSettingBean)settings.get(this.selectedIndex)).setSelected(true);
        this.directionAdapter.setList(settings);
    }

    @Override
    public final void initData() {
        // initData must run before initView, which uses both the selectedIndex read here and the
        // directionAdapter created below.
        this.mmkv = MMKV.mmkvWithID("MyID", 2);
        this.selectedIndex = this.mmkv.decodeInt("directionAtrributeFlag", DEFAULT_VALUE);
        (this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.directionAdapter = new DirectionAttributeAdapter();
        (this.binding).recyclerView.setAdapter(this.directionAdapter);
        this.directionAdapter.setOnItemClickListener(new ActionDispatcher(2, this));
    }

    public final void showAdvancedDialog() {
        String message = this.getResources().getString(R.string.change_to_advanced);
        PromptDialog dialog = new PromptDialog(this, this.getString(R.string.dialog_tips), message, 7);
        dialog.owner = new DirectionAttributeCallback(this, dialog, 2);
        dialog.show();
        // The cancel listener and the owner callback are both built from this activity, the dialog
        // and the same code 2.
        dialog.setOnCancelListener(new DirectionAttributeCancelListener(this, dialog, 2));
    }
}
