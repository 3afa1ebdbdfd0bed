/*
 * Stores an official preset's key and macro limits and downloads its preset file into the app's
 * files directory, named after the connected device's project. The Callback2 constructor sets the
 * callback and creates the download model. setPreset needs that model, so an instance from the
 * no-argument constructor cannot download. The download result goes to a CallbackDispatcher that
 * holds this downloader.
 */
package app.tutorial2;

import android.text.TextUtils;

import app.base.Callback2;
import app.base.RequestHelper;
import app.dispatch3.CallbackDispatcher;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.model.UseOfficialPresetModel;

import java.io.File;

public final class PresetDownloader extends RequestHelper {
    public String localPath;
    /**
     * maxKey, maxMacro and maxMacroPoint take the preset's limits on every setPreset call, even
     * when no download follows.
     */
    public int maxKey;
    public int maxMacro;
    public int maxMacroPoint;
    public String projectName;
    public OfficialGamePresetDataBean preset;
    public UseOfficialPresetModel presetModel;
    public boolean useOfficial;

    public PresetDownloader() {
    }

    public final void setPreset(OfficialGamePresetDataBean presetBean, boolean useOfficial) {
        String url;
        this.maxKey = presetBean.getMaxKey();
        this.maxMacro = presetBean.getMaxMacro();
        this.maxMacroPoint = presetBean.getMaxMacroPoint();
        this.preset = presetBean;
        this.useOfficial = useOfficial;
        // Prefer the "eurl" address and fall back to the plain url
        if (!TextUtils.isEmpty(presetBean.getEurl())) {
            url = presetBean.getEurl();
        } else {
            url = presetBean.getUrl();
        }
        String projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
        // An empty url skips the download but keeps the stored limits, preset and flag.
        if (!TextUtils.isEmpty(url)) {
            presetBean.getPresetTxtFileUrl();
            // ".txt" is checked first. A url containing both ".txt" and ".ini" goes to
            // <project>.txt, one with only ".ini" goes to <project>.ini, and a url with neither
            // leaves localPath as it was.
            if (url.contains(".txt")) {
                this.localPath = MyApplication.instance.getFilesDir().getPath() + "/" + projectName + ".txt";
            } else if (url.contains(".ini")) {
                this.localPath = MyApplication.instance.getFilesDir().getPath() + "/" + projectName + ".ini";
            }
            File file = new File(this.localPath);
            if (file.exists()) {
                file.delete();
            }
            String path = this.localPath;
            UseOfficialPresetModel useOfficialPresetModel = this.presetModel;
            CallbackDispatcher callbackDispatcher = new CallbackDispatcher(23, this);
            useOfficialPresetModel.downloadFile(url, path, callbackDispatcher);
        }
    }

    public PresetDownloader(Callback2 callback) {
        this.localPath = null;
        // The project name is fixed here, while setPreset reads it again when it builds the path.
        this.projectName = MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName();
        setCallback(callback);
        this.presetModel = new UseOfficialPresetModel();
    }
}
