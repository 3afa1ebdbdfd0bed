/*
 * A click action keyed by kind, with an untyped target. onAction switches on kind and casts target
 * to the type that kind expects, so the pair given to the constructor must match or the cast
 * throws ClassCastException. Only kind 7 acts; every other kind returns without touching target.
 */
package actions;

import app.dialog.ViewListener;
import app.dispatch3.DeviceUtils;
import com.qx.shootingplus.ui.setting.fw.NewFirmwareUpgradeActivity769;

/**
 * Cancel button of a firmware screen's restart dialog. Kind 7 closes the restart dialog of
 * NewFirmwareUpgradeActivity769, broadcasts FINISH_SETTING and finishes the screen, as the
 * confirm button does.
 */
public final class CancelAction implements ViewListener {
    /**
     * Chosen at construction and never changed; it picks the branch of onAction.
     */
    public final int kind;
    public final Object target;

    public CancelAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            case 7: {
                NewFirmwareUpgradeActivity769 activity = (NewFirmwareUpgradeActivity769) this.target;
                activity.restartDialog.dismiss();
                DeviceUtils.postEvent("FINISH_SETTING");
                activity.finish();
                return;
            }
            default:
                return;
        }
    }
}
