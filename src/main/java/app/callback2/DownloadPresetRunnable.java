/*
 * Runnable posted back to the preset download screen. Mode 0 ends a batch: it clears allChecked
 * and selectAll, refreshes the icon and list, posts the list-update event and shows the success
 * toast. Both modes then dismiss the activity's popup window when one exists.
 */
package app.callback2;

import android.widget.PopupWindow;

import app.dispatch3.DeviceUtils;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.setting.DownloadPresetActivity;
import com.qx.shootingplusv5application.R;

public final class DownloadPresetRunnable implements Runnable {
    public final int mode;
    public final DownloadPresetActivity activity;

    public DownloadPresetRunnable(DownloadPresetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DownloadPresetActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Clearing allChecked lets the next download press start a new batch.
                activity.allChecked = false;
                activity.selectAll = false;
                activity.updateSelectIcon();
                activity.toggleSelectAll();
                DeviceUtils.postEvent("upDateCustomListByPresetTransmission");
                MyApplication.showToast(activity.getString(R.string.download_preset_success));
                PopupWindow popupWindow = activity.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    break;
                }
                break;
            default:
                PopupWindow popupWindow2 = activity.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    break;
                }
                break;
        }
    }
}
