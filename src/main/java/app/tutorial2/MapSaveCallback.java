/*
 * Completes a preset map download. On success, the downloaded data is saved to the device under
 * the preset's name and current project, with the presenter's key and macro limits. A TaskRunnable
 * of type 1 is then posted one second later to launch the preset's app and close the helper popup.
 * On failure, the popup is only dismissed.
 */
package app.tutorial2;

import android.os.Handler;
import android.widget.PopupWindow;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.model.SaveMapDataToDeviceModel;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.qx.shootingplus.ui.PresetDownloadGuideActivity;

import app.dispatch3.DeviceUtils;
import download.DownloadCallback;

/* 预设下载 */
public final class MapSaveCallback implements DownloadCallback {
    public final CountPresenter presetHolder;

    public MapSaveCallback(CountPresenter presetHolder) {
        this.presetHolder = presetHolder;
    }

    @Override
    public final void onFailure() {
        PresetDownloadGuideActivity activity = this.presetHolder.activity;
        if (activity != null) {
            PopupWindow popup = activity.helper;
            if (popup != null) {
                popup.dismiss();
                activity.helper = null;
            }
        }
    }

    @Override
    public final void onSuccess(String data) {
        CountPresenter p = this.presetHolder;
        if (p.activity != null) {
            String curProj = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
            int temp = DeviceUtils.SCAN_MODE_ONLY_SCAN;
            SaveMapDataToDeviceModel.getInstance().saveMapDataToDevice(data, p.presetData.getName(), curProj, p.maxKey, p.maxMacro, p.maxMacroPoint);
            Handler h = MyBluetoothService.handler;
            // This is skipped when the Bluetooth service has no handler, so in that case the app
            // is not launched.
            if (h != null) h.postDelayed(new TaskRunnable(1, p), 1000L);
        }

    }
}
