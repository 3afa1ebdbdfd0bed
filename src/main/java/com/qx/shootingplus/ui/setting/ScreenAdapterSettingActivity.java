/*
 * Lets the user choose between V3 and V3.1 direct connection. initData stores the
 * screenAdapterPosition extra in ProjectionManager's shared v31Mode and sets up the list. initView
 * builds the two entries, sets v31Mode from KeyMapUtils and marks the matching entry. Item clicks
 * go to EventDispatcher2 tag 4. showModeChangeDialog asks the user to confirm a switch, and run
 * shows a spinning loading dialog.
 */
package com.qx.shootingplus.ui.setting;

import app.callbacks.FirmwareMessageHandler;

import android.content.pm.ActivityInfo;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback2.DialogDismissListener;
import app.callback2.ScreenAdapterDialogListener;
import app.callback2.ScreenAdapterCancelListener;

import app.base.RequestHelper;

import app.dialog.LoadingProgressDialog;
import app.dialog.PromptDialog;

import app.dispatch2.EventDispatcher2;

import app.dispatch3.ProjectionManager;

import app.tutorial2.LocaleHelper;

import com.qx.shootingplus.adapter.ScreenAdapterSettingAdapter;
import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityScreenAdapterSettingBinding;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import app.collections.KeyMapUtils;

public class ScreenAdapterSettingActivity extends BaseActivity<RequestHelper, ActivityScreenAdapterSettingBinding> {
    /**
     * List index of the V3 entry; the V3.1 entry is at 1, and v31Mode holds one of these two
     * values.
     */
    public static final int DEFAULT_POSITION = 0;
    public MMKV settingsStore;
    public LocaleHelper presenter19;
    public LoadingProgressDialog loadingDialog;
    /**
     * Bound to the main looper, so its messages are handled on the UI thread.
     */
    public final FirmwareMessageHandler handler = new FirmwareMessageHandler(this, Looper.getMainLooper(), 7);

    @Override
    public final RequestHelper createPresenter() {
        return presenter19=new LocaleHelper();
    }

    @Override
    public final int getLayoutId() {
        if (KeyMapUtils.runsInLandscape(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_screen_adapter_setting;
    }

    @Override
    public final void initView() {

        binding.commonHeaderBar.getRoot().setBackgroundColor(getColor(R.color.color_f5f5f5));
        binding.commonHeaderBar.tvTitle.setText(getString(R.string.connection_properties));

        ArrayList<ScreenAdapterSettingBean> list = new ArrayList<>();
        list.add(new ScreenAdapterSettingBean(1, getString(R.string.v3_direct_connection),
                getString(R.string.screen_adapter_setting_v3_content), false));
        list.add(new ScreenAdapterSettingBean(2, getString(R.string.v31_direct_connection),
                getString(R.string.screen_adapter_setting_v31_content), false));
        settingItems.clear();
        settingItems.addAll(list);

        // v31Mode doubles as the list index: 1 when KeyMapUtils reports V3.1 mode, otherwise 0.
        if (KeyMapUtils.isV31Mode()) {
            ProjectionManager.getInstance().v31Mode=1;
        } else {
            ProjectionManager.getInstance().v31Mode=DEFAULT_POSITION;
        }

        //In screen projection mode 2 the position is chosen again
        if (ProjectionManager.screenProjectionInfo.isOpenScreenProjection()==2){
            // When isOpenScreenProjection returns 2, isProjectionV31Mode decides the index instead
            // and replaces the value just set.
            if (KeyMapUtils.isProjectionV31Mode()){
                ProjectionManager.getInstance().v31Mode=1;
            }else {
                ProjectionManager.getInstance().v31Mode=DEFAULT_POSITION;
            }
        }

        ((ScreenAdapterSettingBean) settingItems.get(ProjectionManager.getInstance().v31Mode)).setSelected(true);
        // setList needs the adapter that initData creates, so initData must already have run.
        adapter.setList(settingItems);
    }

    public ScreenAdapterSettingAdapter adapter;
    public final ArrayList settingItems = new ArrayList();
    @Override
    public final void initData() {
        // Writes into the ProjectionManager singleton, which other screens also read and write; a
        // missing extra gives 0, the V3 entry.
        ProjectionManager.getInstance().v31Mode = getIntent().getIntExtra("screenAdapterPosition", DEFAULT_POSITION);
        int currentMode = ProjectionManager.getInstance().v31Mode;

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScreenAdapterSettingAdapter();
        binding.recyclerView.setAdapter(adapter);

        this.adapter.setOnItemClickListener(new EventDispatcher2(4, this));

    }

    /**
     * Position 0 shows the switch-to-V3 text and any other position shows the V3.1 text.
     * ScreenAdapterDialogListener receives the dialog and position for the confirm path.
     * ScreenAdapterCancelListener receives them with tag 1 for cancellation. The dismiss listener
     * is given 0.
     */
    public final void showModeChangeDialog(int position) {
        String message = position == DEFAULT_POSITION
                ? getResources().getString(R.string.change_to_v3_mode_new)
                : getResources().getString(R.string.change_to_v31_mode_new);
        PromptDialog dialog = new PromptDialog(this, getString(R.string.dialog_tips), message, 7);
        dialog.owner = new ScreenAdapterDialogListener(this, dialog, position);
        dialog.show();
        dialog.setOnDismissListener(new DialogDismissListener(DEFAULT_POSITION));
        dialog.setOnCancelListener(new ScreenAdapterCancelListener(this, position, dialog, 1));
    }

    /**
     * Creates the loading dialog once and shows it only while it is hidden. startRotation is
     * called on every call, including when the dialog is already showing.
     */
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
}
