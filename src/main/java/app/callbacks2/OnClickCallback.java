/*
 * Dispatches a view click on an action id fixed at construction to one of eighteen branches. Ids 0
 * to 15 each name a different firmware-upgrade screen class, 16 names the joystick setup popup,
 * and every other id goes to the press-gun widget. Each branch copies one static value of its
 * class into a local variable and returns.
 */
package app.callbacks2;

import android.os.Handler;
import android.view.View;

import com.qx.shootingplus.gamepad.dialog.SetupPressGunWidget;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.FirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewOtaFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.NewTestFirmwareUpgradeActivityNew769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity767;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeActivity769;
import com.qx.shootingplus.ui.setting.fw.OtaFirmwareUpgradeNewActivity769;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity763;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity766;
import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity769;

import app.dialog.LoadingProgressDialog;
import app.gamepad.dialog.JoystickSetupPopup;

// Each click only touches a static member of the chosen class.
public final class OnClickCallback implements View.OnClickListener{
    /**
     * Values 0 to 16 pick a named branch; any other value, such as 17 or -1, reaches default.
     */
    public final int actionId;

    public OnClickCallback(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        // Every branch ends in return, so no case falls through into the next.
        switch (actionId){
            // Ids 0 to 4 are the non-test, non-OTA upgrade screens, from the base screen through
            // the 763, 766 and 769 variants.
            case 0: {
                LoadingProgressDialog confirmDialog = FirmwareUpgradeActivity.confirmDialog;
                return;
            }
            case 1: {
                LoadingProgressDialog progressDialog = FirmwareUpgradeActivity763.progressDialog;
                return;
            }
            // Ids 2 and 14 read a held activity reference rather than a dialog.
            case 2: {
                FirmwareUpgradeActivity766 instance = FirmwareUpgradeActivity766.instance;
                return;
            }
            case 3: {
                LoadingProgressDialog progressDialog = FirmwareUpgradeActivity769.loadingDialog;
                return;
            }
            case 4: {
                LoadingProgressDialog progressDialog = NewFirmwareUpgradeActivity769.progressDialog;
                return;
            }
            // Id 5 and ids 8 to 11 are the OTA screens; 5 reads a Handler and the others a
            // LoadingProgressDialog.
            case 5: {
                Handler mainHandler = NewOtaFirmwareUpgradeActivity769.mainHandler;
                return;
            }
            // Ids 6, 7 and 12 to 15 are the test upgrade screens.
            case 6: {
                LoadingProgressDialog progressDialog = NewTestFirmwareUpgradeActivity769.loadingDialog;
                return;
            }
            case 7: {
                LoadingProgressDialog progressDialog = NewTestFirmwareUpgradeActivityNew769.progressDialog;
                return;
            }
            case 8: {
                LoadingProgressDialog progressDialog = OtaFirmwareUpgradeActivity766.loadingDialog;
                return;
            }
            case 9: {
                LoadingProgressDialog progressDialog = OtaFirmwareUpgradeActivity767.loadingDialog;
                return;
            }
            case 10: {
                LoadingProgressDialog progressDialog = OtaFirmwareUpgradeActivity769.progressDialog;
                return;
            }
            case 11: {
                LoadingProgressDialog progressDialog = OtaFirmwareUpgradeNewActivity769.progressDialog;
                return;
            }
            case 12: {
                LoadingProgressDialog loadingDialog = TestFirmwareUpgradeActivity.loadingDialog;
                return;
            }
            case 13: {
                LoadingProgressDialog progressDialog = TestFirmwareUpgradeActivity763.progressDialog;
                return;
            }
            case 14: {
                TestFirmwareUpgradeActivity766 instance = TestFirmwareUpgradeActivity766.activity;
                return;
            }
            // Ids 15, 16 and default read int values rather than object references.
            case 15: {
                int mState = TestFirmwareUpgradeActivity769.STATE_IDLE;
                return;
            }
            case 16: {
                int automatic = JoystickSetupPopup.DEFAULT_MODE;
                return;
            }
            // Reached for any id outside 0 to 16.
            default: {
                int pressLevel = SetupPressGunWidget.ZERO;
                return;
            }
        }
    }
}
