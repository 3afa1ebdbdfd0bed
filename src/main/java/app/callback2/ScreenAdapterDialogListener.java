/*
 * Confirm and cancel callbacks for two kinds of screen-adapter PromptDialog on
 * ScreenAdapterSettingActivity, with the kind fixed by the constructor used. Kind 0 handles the
 * direction attribute and reopens the mode change dialog for the position on either button. Kind 1
 * handles the V3.1 projection mode: confirm saves the chosen mode and, with a connected device,
 * rebuilds and sends the key data, while cancel flips the selection back.
 */
package app.callback2;

import android.app.Dialog;
import android.os.Build;
import android.os.Message;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.ScreenAdapterSettingBean;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingActivity;

import app.dialog.DialogActionCallback;
import app.dialog.PromptDialog;
import app.dispatch3.DeviceUtils;
import app.dispatch3.ProjectionManager;
import app.dispatch3.StringUtils;

/**
 * 屏幕适配 PromptDialog 的确认/取消回调：kind 0 确认时重置方向属性后切换到所选项；
 * kind 1 确认时保存 V3.1 屏幕适配模式，设备已连接时重新发送配置数据，取消时恢复选择。
 */
public final class ScreenAdapterDialogListener implements DialogActionCallback {

    public final int kind;
    public final ScreenAdapterSettingActivity activity;
    public final int position;
    public final PromptDialog dialog;

    /**
     * Builds a kind 0 listener; the parameter order, position before dialog, is what separates
     * this constructor from the kind 1 one below.
     */
    public ScreenAdapterDialogListener(ScreenAdapterSettingActivity activity, int position, PromptDialog dialog) {
        this.kind = 0;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    public ScreenAdapterDialogListener(ScreenAdapterSettingActivity activity, PromptDialog dialog, int position) {
        this.kind = 1;
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onConfirm() {
        Dialog dialog = this.dialog;
        ScreenAdapterSettingActivity activity = this.activity;
        switch (kind) {

            case 1: {
                // Scans every item and keeps the last selected index as the mode; for example,
                // items [false, true] give v31Mode 1, and with nothing selected the previous mode
                // stays.
                for (int i = 0; i < activity.settingItems.size(); i++) {
                    if (((ScreenAdapterSettingBean) activity.settingItems.get(i)).isSelected()) {
                        ProjectionManager.getInstance().v31Mode = i;
                    }
                }
                // Mode 0 removes this phone's model from the tag set and any other mode adds it;
                // the set is then persisted under v31DevicesList.
                if (ProjectionManager.getInstance().v31Mode == 0) {
                    MyApplication.tagSet.remove(Build.MODEL);
                } else {
                    MyApplication.tagSet.add(Build.MODEL);
                }
                int v31Mode = ProjectionManager.getInstance().v31Mode;
                MyApplication.kv.encode("v31DevicesList", MyApplication.tagSet);
                DeviceUtils.postEvent("changeScreenAdapterNew");
                // The resend happens only when the device's connection state is non-zero;
                // otherwise the choice is just saved and the event posted.
                if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 0) {
                    activity.handler.sendEmptyMessage(1);

                    DeviceInfos deviceInfos = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                    int maxKey = deviceInfos.getMaxKey();
                    int maxMacro = deviceInfos.getMaxMacro();
                    int maxMacroPoint = deviceInfos.getMaxMacroPoint();

                    byte[] gpData = MyApplication.instance.gameDeviceBean.getGpDatapro();
                    // Without a service messenger nothing is sent or saved, but the delayed
                    // handler message 0 is still posted.
                    if (MyBluetoothService.messenger != null) {
                        Message msg = new Message();
                        msg.what = 202302;
                        // The data is built from the stored device data and the device's key,
                        // macro and macro-point limits, then sent to the service, kept as the
                        // saved data and logged.
                        byte[] bt = DeviceUtils.buildKeyViews(gpData, MyApplication.instance, maxKey, maxMacro, maxMacroPoint);
                        msg.obj = bt;
                        DeviceUtils.sendMessage(MyBluetoothService.messenger, msg.what, msg.obj);
                        MyApplication.instance.gameDeviceBean.setSaveData(bt);
                        StringUtils.logBytes(bt);
                    }
                    activity.handler.sendEmptyMessageDelayed(0, 500);


                }
                dialog.dismiss();
                break;
            }

            case 0: {
                // Confirm resets the stored direction flag to 0 and posts an event before it
                // reopens the mode change dialog.
                activity.settingsStore.encode("directionAtrributeFlag", 0);
                DeviceUtils.postEvent("chanageDirectionAttribute");
                activity.showModeChangeDialog(position);
                dialog.dismiss();
                break;
            }
        }
    }

    @Override
    public final void onCancel() {
        Dialog dialog = this.dialog;
        ScreenAdapterSettingActivity activity = this.activity;
        int position = this.position;
        switch (kind) {

            case 0: {
                int add = ScreenAdapterSettingActivity.DEFAULT_POSITION;
                // Cancel skips the reset and only reopens the mode change dialog for the same
                // position.
                activity.showModeChangeDialog(position);
                dialog.dismiss();
                break;
            }

            case 1: {
                // This assumes two modes: cancelling on item 0 restores mode 1, any other position
                // restores mode 0, and that mode's index is reselected.
                if (position == 0) {
                    ProjectionManager.getInstance().v31Mode = 1;
                } else {
                    ProjectionManager.getInstance().v31Mode = 0;
                }
                activity.adapter.getData().get(position).setSelected(false);
                activity.adapter.getData().get(ProjectionManager.getInstance().v31Mode).setSelected(true);
                activity.adapter.notifyDataSetChanged();
                dialog.dismiss();
                break;
            }
        }
    }
}
