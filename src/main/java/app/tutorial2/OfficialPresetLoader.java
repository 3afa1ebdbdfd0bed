/*
 * Gets presets for the connected device in one of two ways: it downloads an official preset file,
 * or it reads the user's own preset from local storage. Each path hands the work to a model object
 * and passes this loader into the dispatcher that receives the model's result. The Callback2 given
 * to the constructor is set on the inherited helper.
 */
package app.tutorial2;

import app.base.Callback2;
import app.base.RequestHelper;
import app.dispatch3.ActionDispatcher2;
import app.video.BluetoothState;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.model.UseMyPresetModel;
import com.qx.shootingplus.model.UseOfficialPresetModel;

public final class OfficialPresetLoader extends RequestHelper {
    public final boolean useOfficial;
    /**
     * Read once at construction from the connected device info, so gameDeviceBean must be set
     * before a loader is created.
     */
    public final String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
    public final UseMyPresetModel myPresetModel;

    public OfficialPresetLoader(Callback2 callback, boolean useOfficial) {
        setCallback(callback);
        this.useOfficial = useOfficial;
        this.myPresetModel = new UseMyPresetModel();
    }

    public final void downloadOfficialPreset(AppListBean appListBean) {
        String presetUrlByTransmission = appListBean.getPresetUrlByTransmission();
        String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
        // The download target is <files dir>/<project name>.txt, whatever the preset url's
        // extension. For example, project "P1" gets P1.txt.
        String localPath = MyApplication.instance.getFilesDir().getPath() + "/" + projectName + ".txt";
        UseOfficialPresetModel useOfficialPresetModel = new UseOfficialPresetModel();
        BluetoothState bluetoothState = new BluetoothState(29, this, appListBean);
        useOfficialPresetModel.downloadFile(presetUrlByTransmission, localPath, bluetoothState);
    }

    public final void loadMyPreset(AppListBean appListBean) {
        ActionDispatcher2 actionDispatcher2 = new ActionDispatcher2(23, this);
        // useOfficial, fixed at construction, is passed through to the local load.
        this.myPresetModel.loadMyPresetFromLocal(appListBean, this.useOfficial, actionDispatcher2);
    }
}
