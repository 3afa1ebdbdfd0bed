/*
 * Prepends one line to a static on-screen log and refreshes its TextView. Kind 0 writes to
 * NewOtaFirmwareUpgradeActivity769's log, and every other kind writes to
 * TestFirmwareUpgradeActivity's. It calls setText on a view, so it must run on the UI thread.
 */
package app.callbacks2;

import app.dispatch3.StringUtils;

import com.qx.shootingplus.ui.setting.fw.TestFirmwareUpgradeActivity;
import com.qx.shootingplus.ui.setting.fw.NewOtaFirmwareUpgradeActivity769;

public final class SetTextRunnable implements Runnable {

    public final int kind;

    public final String text;

    public SetTextRunnable(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void run() {
        String text2;
        switch (kind) {
            default:
                text2 = this.text;
                // Newest line goes on top
                if (StringUtils.isNotEmpty(text2)) {
                    TestFirmwareUpgradeActivity.logText = text2 + "\n" + TestFirmwareUpgradeActivity.logText;
                } else {
                    TestFirmwareUpgradeActivity.logText = text2;
                }
                TestFirmwareUpgradeActivity.logView.setText(TestFirmwareUpgradeActivity.logText);
                return;
            case 0:
                String text3 = this.text;
                if (StringUtils.isNotEmpty(text3)) {
                    NewOtaFirmwareUpgradeActivity769.logText = text3 + "\n" + NewOtaFirmwareUpgradeActivity769.logText;
                } else {
                    NewOtaFirmwareUpgradeActivity769.logText = text3;
                }
                NewOtaFirmwareUpgradeActivity769.logView.setText(NewOtaFirmwareUpgradeActivity769.logText);
                return;
        }
    }
}
