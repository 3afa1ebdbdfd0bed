/*
 * Offers four screen-adaptation choices: V3 or V3.1, each with or without the direction attribute.
 * initView registers for EventBus and opens the multi-process MMKV store "MyID". It shows the
 * restore button in the toolbar and derives the selected row from v31Mode and
 * directionAtrributeFlag. It also saves the mode, the flag and the device's gp data under temp
 * keys, but only when none is stored yet. Row clicks go to ActionDispatcher tag 4 and the toolbar
 * text to BackClickListener tag 6. A disconnect event closes the screen, and onDestroy unregisters
 * from EventBus.
 */
package com.qx.shootingplus.ui.setting;

import app.callbacks.BackClickListener;
import app.callbacks.FirmwareMessageHandler;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.RequestHelper;
import app.base.ToolbarHolder;

import app.dialog.LoadingProgressDialog;

import app.dispatch3.ActionDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ProjectionManager;

import org.greenrobot.eventbus.Subscribe;

import app.tutorial2.LocaleHelper;

import com.qx.shootingplus.adapter.ScreenAdapterSettingNewAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplus.bean.evnetbus.UpdateConnectMsgBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityScreenAdapterSettingNew1Binding;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.collections.KeyMapUtils;

import org.greenrobot.eventbus.ThreadMode;

public class ScreenAdapterSettingNew1Activity extends BaseActivity<RequestHelper, ActivityScreenAdapterSettingNew1Binding> {
    public final ArrayList settingItems = new ArrayList<>();
    public int selectedIndex;
    /**
     * Direction attribute read from MMKV, 0 or 1; it is combined with v31Mode to pick the selected
     * row.
     */
    public int directionFlag;
    public int unusedIndex;
    public ScreenAdapterSettingNewAdapter adapter;
    public LocaleHelper presenter20;
    public LoadingProgressDialog loadingDialog;
    public MMKV mmkv;
    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    public final FirmwareMessageHandler handler = new FirmwareMessageHandler(this, Looper.getMainLooper(), 8);

    @Override
    public final RequestHelper createPresenter() {
        return presenter20=new LocaleHelper();
    }
    @Override
    public final int getLayoutId() {
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_screen_adapter_setting_new1;
    }

    @Override
    public final void initView() {
        // Paired with DeviceUtils.unregisterEventBus in onDestroy, which lets updateConnected
        // receive events while the screen exists.
        DeviceUtils.registerEventBusIfNeeded(this);
        // MULTI_PROCESS_MODE lets other processes of the app read and write the same "MyID" store.
        mmkv = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE);

        binding.commonHeaderBar.getRoot().setBackgroundColor(getColor(R.color.color_f5f5f5));
        binding.commonHeaderBar.tvTitle.setText(getString(R.string.screen_adaptation));
        ToolbarHolder toolbar = this.toolbarHolder;
        int restoreSettingsTips = R.string.restore_settings_tips;
        TextView rightText = toolbar.saveButton;
        // saveButton may be null, so its text and its visibility are each set only when it exists.
        if (rightText != null) {
            rightText.setText(restoreSettingsTips);
        }
        View rightTextView = this.toolbarHolder.saveButton;
        if (rightTextView != null) {
            rightTextView.setVisibility(View.VISIBLE);
        }

        ArrayList list = new ArrayList<>();
        list.add(new ScreenAdapterSettingBean(1, getString(R.string.v3_direct_connection), "", false));
        list.add(new ScreenAdapterSettingBean(2, getString(R.string.v31_direct_connection), "", false));
        list.add(new ScreenAdapterSettingBean(3, getString(R.string.advanced_v3_tips), "", false));
        list.add(new ScreenAdapterSettingBean(4, getString(R.string.advanced_v31_tips), "", false));
        settingItems.clear();
        settingItems.addAll(list);

        // 1 when KeyMapUtils reports V3.1 mode, otherwise 0; projection mode 2 overrides this just
        // below.
        if (KeyMapUtils.isV31Mode()) {
            ProjectionManager.getInstance().v31Mode=1;
        } else {
            ProjectionManager.getInstance().v31Mode=0;
        }

        //In screen projection mode 2 the position is chosen again
        if (ProjectionManager.screenProjectionInfo.isOpenScreenProjection()==2){
            if (KeyMapUtils.isProjectionV31Mode()){
                ProjectionManager.getInstance().v31Mode=1;
            }else {
                ProjectionManager.getInstance().v31Mode=0;
            }
        }

        int setMode = ProjectionManager.getInstance().v31Mode;
        directionFlag = mmkv.decodeInt("directionAtrributeFlag", 0);
        // Mode and direction map to rows: (0,0) is row 0 for V3, (1,0) row 1 for V3.1, (0,1) row 2
        // for advanced V3 and (1,1) row 3 for advanced V3.1. A direction other than 0 or 1 matches
        // no branch and keeps the previous selectedIndex, which is 0 on first use.
        if (setMode == 0 && directionFlag == 0) {
            selectedIndex = 0;
        } else if (setMode == 0 && directionFlag == 1) {
            selectedIndex = 2;
        } else if (setMode == 1 && directionFlag == 0) {
            selectedIndex = 1;
        } else if (setMode == 1 && directionFlag == 1) {
            selectedIndex = 3;
        }

        ((ScreenAdapterSettingBean) settingItems.get(selectedIndex)).setSelected(true);

        // setList needs the adapter that initData creates, so initData must already have run.
        adapter.setList(settingItems);


        // -1 marks the key as absent, so the first visit stores the current mode and later visits
        // keep it while the key remains. For example, entering with mode 1, switching to 0 and
        // entering again still finds 1 stored.
        int setting = mmkv.decodeInt("tempScreenAdapterPosition", -1);
        if (setting == -1) {
            mmkv.encode("tempScreenAdapterPosition", setMode);
        }

        // The same -1 rule keeps the first stored direction flag.
        setting = mmkv.decodeInt("tempDirectionAtrributeFlag", -1);
        if (setting == -1) {
            mmkv.encode("tempDirectionAtrributeFlag", directionFlag);
        }

        //Back up the current gp data once
        byte[] tempDataPro = mmkv.decodeBytes("tempDatapro", null);
        // decodeBytes returns the null default when tempDatapro is absent; only then is the
        // current device's gp data copied in.
        if (tempDataPro == null) {
            byte[] gpDatapro = MyApplication.instance.gameDeviceBean.getGpDatapro();
            mmkv.encode("tempDatapro", gpDatapro);
        }
    }

    @Override
    public final void initData() {
        // This value is replaced in initView by the KeyMapUtils checks, so the extra does not decide the
        // selection.
        ProjectionManager.getInstance().v31Mode = getIntent().getIntExtra("screenAdapterPosition", 0);
        int currentMode = ProjectionManager.getInstance().v31Mode;

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScreenAdapterSettingNewAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Row clicks go to ActionDispatcher tag 4, and the toolbar text that initView labels as
        // restore goes to BackClickListener tag 6.
        adapter.setOnItemClickListener(new ActionDispatcher(4, this));
        this.toolbarHolder.setRightTextOnClickListener(new BackClickListener(6, this));
    }

    @Override
    public final void run() {
        // Show the loading dialog
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(this, 1);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.startRotation();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so no events reach this activity after it is
        // destroyed.
        DeviceUtils.unregisterEventBus(this);
    }
    /**
     * Runs on the main thread for each UpdateConnectMsgBean posted. A disconnected state finishes
     * the activity; a connected one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateConnected(UpdateConnectMsgBean bean) {
        if (!bean.isConnect()) {
            finish();
        }
    }

}
