/*
 * Download callback for a preset's map data. On failure it dismisses and clears the fragment's
 * tutorialCallback. On success it writes the data to the device with the presenter's preset name,
 * index, page and count, then schedules TaskRunnable mode 3 one second later.
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.model.SaveMapDataToDeviceModel;
import com.qx.shootingplus.protocol.service.MyBluetoothService;

import download.DownloadCallback;

public final class MapSaveListener implements DownloadCallback {

    public final TutorialRequest presenter;

    public MapSaveListener(TutorialRequest presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure() {
        if (presenter.fragment != null) {
            if (presenter.fragment.tutorialCallback != null) {
                presenter.fragment.tutorialCallback.dismiss();
                presenter.fragment.tutorialCallback = null;
            }
        }
    }

    @Override
    public final void onSuccess(String mapData) {
        if (presenter.fragment != null) {
            // gameDeviceBean and its device info are read without checks, so both must be set
            // before a download succeeds.
            String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();

            SaveMapDataToDeviceModel.getInstance().saveMapDataToDevice(mapData, presenter.presetData.getName(), projectName, presenter.index
                    , presenter.page, presenter.count);

            // The follow-up task runs only if the Bluetooth service handler exists; otherwise the
            // save happens with no later step.
            if (MyBluetoothService.handler != null) {
                MyBluetoothService.handler.postDelayed(new TaskRunnable(3, presenter), 1000);
            }
        }
    }
}
