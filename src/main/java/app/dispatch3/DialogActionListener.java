package app.dispatch3;

import android.content.Intent;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.entities.OtaDevice;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769;

import app.dialog.DialogActionCallback;

/**
 * Buttons of MainActivity's upgrade767Dialog. Kind 13: "update now" hands the controller found in
 * OTA mode and its firmware to the OTA upgrade screen; "update later" leaves it.
 */
public final class DialogActionListener implements DialogActionCallback {

    public final int kind;
    public final MainActivity activity;
    public final OtaDevice device;
    public final FWInfo fwInfo;

    public DialogActionListener(MainActivity activity, OtaDevice device, FWInfo fwInfo, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.device = device;
        this.fwInfo = fwInfo;
    }

    @Override
    public final void onConfirm() {
        switch (kind) {
            case 13:
                activity.upgrade767Dialog.dismiss();
                activity.otaDevice = device;
                MyApplication.instance.gameDeviceBean.getDeviceInfo().setHostFwInfo(fwInfo);
                activity.startActivity(new Intent(activity, OtaFirmwareUpgradeActivity769.class));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCancel() {
    }
}
