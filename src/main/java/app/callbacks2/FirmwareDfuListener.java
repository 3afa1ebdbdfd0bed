/*
 * Receives Nordic DFU progress callbacks and passes them to one of two firmware-upgrade screens.
 * Mode 0 treats the stored activity as a FirmwareUpgradeActivity and every other mode as a
 * TestFirmwareUpgradeActivity, cast afresh in each callback that acts. Progress values drive that
 * screen's progress view. Completion recolors the view, posts FINISH_SETTING then
 * FW_UPDATE_SUCCESS through DeviceUtils and finishes the activity. Abort and error both open a new
 * HelpDialog whose listener matches the mode, and on one device brand the disconnecting callback
 * runs the same success steps.
 */
package app.callbacks2;

import android.os.Build;

import com.qx.shootingplus.base.BaseActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgradeBinding;

import app.dialog.HelpDialog;
import app.dialog.LoadingProgressDialog;
import app.dispatch3.DeviceUtils;

import no.nordicsemi.android.dfu.DfuProgressListener;

public final class FirmwareDfuListener implements DfuProgressListener{
    /**
     * Cast to the mode's screen class only inside the callbacks that act, so a mismatch with mode
     * throws ClassCastException at the first such callback, not at construction.
     */
    public final BaseActivity activity;
    /**
     * 0 selects FirmwareUpgradeActivity; any other int, such as 1 or -1, selects
     * TestFirmwareUpgradeActivity, and the choice stays fixed for the listener's lifetime.
     */
    public final int mode;

    public FirmwareDfuListener(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    private void logStatusOne(String str){
    }

    private void logStatusTwo(String str){
    }

    private void logStatusThree(String str){
    }

    private void logStatusFour(String str){
    }

    /**
     * No action in either mode; the connected, starting, started, enabling, validating and
     * disconnected callbacks below are the same.
     */
    @Override
    public void onDeviceConnecting(String s) {
        switch (mode){
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onDeviceConnected(String s) {
        switch (mode){
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onDfuProcessStarting(String s) {
        switch (mode){
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onDfuProcessStarted(String s) {
        switch (mode){
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onEnablingDfuMode(String s) {
        switch (mode){
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * The second argument is the library's percent value and reaches the progress view unchanged,
     * so a callback reporting 42 sets the view to 42.
     */
    @Override
    public void onProgressChanged(String s, int i, float v, float v1, int i1, int i2) {
        switch (mode){
            case 0: {
                LoadingProgressDialog confirmDialog = FirmwareUpgradeActivity.confirmDialog;
                ((FirmwareUpgradeActivity) activity).binding.progressView.setProgress(i);
                break;
            }
            default: {
                LoadingProgressDialog loadingDialog = TestFirmwareUpgradeActivity.loadingDialog;
                ((TestFirmwareUpgradeActivity) activity).binding.progressView.setProgress(i);
                break;
            }
        }
    }

    @Override
    public void onFirmwareValidating(String s) {
        switch (mode){
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * For the one brand matched here, compared with equalsIgnoreCase, an impending disconnect is
     * taken as success and runs the same steps as onDfuCompleted; on every other brand nothing
     * happens here and completion comes only from onDfuCompleted.
     */
    @Override
    public void onDeviceDisconnecting(String s) {
        switch (mode){
            case 0: {
                String brand = Build.BRAND;
                if ("Xiaomi".equalsIgnoreCase(brand)) {
                    LoadingProgressDialog confirmDialog = FirmwareUpgradeActivity.confirmDialog;
                    FirmwareUpgradeActivity upgradeActivity = (FirmwareUpgradeActivity) activity;
                    // The view is recolored and both events are posted before finish() is called,
                    // so the events go out while the activity has not yet been told to finish.
                    upgradeActivity.binding.progressView.setBackgroundColor(upgradeActivity.getColor(R.color.color_1a));
                    DeviceUtils.postEvent("FINISH_SETTING");
                    DeviceUtils.postEvent("FW_UPDATE_SUCCESS");
                    upgradeActivity.finish();
                }
                break;
            }
            default: {
                String brand = Build.BRAND;
                if ("Xiaomi".equalsIgnoreCase(brand)) {
                    LoadingProgressDialog loadingDialog = TestFirmwareUpgradeActivity.loadingDialog;
                    TestFirmwareUpgradeActivity upgradeActivity = (TestFirmwareUpgradeActivity) activity;
                    upgradeActivity.binding.progressView.setBackgroundColor(upgradeActivity.getColor(R.color.color_1a));
                    DeviceUtils.postEvent("FINISH_SETTING");
                    DeviceUtils.postEvent("FW_UPDATE_SUCCESS");
                    upgradeActivity.finish();
                }
                break;
            }
        }
    }

    /**
     * Success path for every brand, run whether or not onDeviceDisconnecting has already run the
     * same steps.
     */
    @Override
    public void onDfuCompleted(String s) {
        switch (mode){
            case 0: {
                LoadingProgressDialog confirmDialog = FirmwareUpgradeActivity.confirmDialog;
                FirmwareUpgradeActivity upgradeActivity = (FirmwareUpgradeActivity) activity;
                upgradeActivity.binding.progressView.setBackgroundColor(upgradeActivity.getColor(R.color.color_1a));
                DeviceUtils.postEvent("FINISH_SETTING");
                DeviceUtils.postEvent("FW_UPDATE_SUCCESS");
                upgradeActivity.finish();
                break;
            }
            default: {
                LoadingProgressDialog loadingDialog = TestFirmwareUpgradeActivity.loadingDialog;
                TestFirmwareUpgradeActivity upgradeActivity = (TestFirmwareUpgradeActivity) activity;
                upgradeActivity.binding.progressView.setBackgroundColor(upgradeActivity.getColor(R.color.color_1a));
                DeviceUtils.postEvent("FINISH_SETTING");
                DeviceUtils.postEvent("FW_UPDATE_SUCCESS");
                upgradeActivity.finish();
                break;
            }
        }
    }

    /**
     * Each abort builds a new HelpDialog; mode 0 gives it a FirmwareUpgradeCallback, other modes a
     * TestUpgradeHelpListener, each holding the activity and the dialog.
     */
    @Override
    public void onDfuAborted(String s) {
        switch (mode){
            case 0: {
                LoadingProgressDialog confirmDialog = FirmwareUpgradeActivity.confirmDialog;
                FirmwareUpgradeActivity upgradeActivity = (FirmwareUpgradeActivity) activity;
                HelpDialog helpDialog = new HelpDialog(upgradeActivity);
                helpDialog.listener = new FirmwareUpgradeCallback(upgradeActivity, helpDialog);
                helpDialog.show();
                break;
            }
            default: {
                LoadingProgressDialog loadingDialog = TestFirmwareUpgradeActivity.loadingDialog;
                TestFirmwareUpgradeActivity upgradeActivity = (TestFirmwareUpgradeActivity) activity;
                HelpDialog helpDialog = new HelpDialog(upgradeActivity);
                helpDialog.listener = new TestUpgradeHelpListener(upgradeActivity, helpDialog);
                // Only the test branch attaches a dismiss listener, built from the value 6 and the
                // activity.
                helpDialog.setOnDismissListener(new DismissListener(6, upgradeActivity));
                helpDialog.show();
                break;
            }
        }
    }

    /**
     * Handled exactly like onDfuAborted: the same mode-specific help dialog is built and shown.
     */
    @Override
    public void onError(String s, int i, int i1, String s1) {
        switch (mode){
            case 0: {
                LoadingProgressDialog confirmDialog = FirmwareUpgradeActivity.confirmDialog;
                FirmwareUpgradeActivity upgradeActivity = (FirmwareUpgradeActivity) activity;
                HelpDialog helpDialog = new HelpDialog(upgradeActivity);
                helpDialog.listener = new FirmwareUpgradeCallback(upgradeActivity, helpDialog);
                helpDialog.show();
                break;
            }
            default: {
                LoadingProgressDialog loadingDialog = TestFirmwareUpgradeActivity.loadingDialog;
                TestFirmwareUpgradeActivity upgradeActivity = (TestFirmwareUpgradeActivity) activity;
                HelpDialog helpDialog = new HelpDialog(upgradeActivity);
                helpDialog.listener = new TestUpgradeHelpListener(upgradeActivity, helpDialog);
                helpDialog.setOnDismissListener(new DismissListener(6, upgradeActivity));
                helpDialog.show();
                break;
            }
        }
    }

    @Override
    public void onDeviceDisconnected(String s) {
        switch (mode){
            case 0: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
