package app.tutorial2;

import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.model.UseOfficialPresetModel;

import app.base.RequestHelper;

/**
 * Holds a chosen official preset, the project and file it is saved to, its key and macro limits
 * and the model that downloads it.
 */
public final class MyGameCallback extends RequestHelper {
    public String projectName;
    public OfficialGamePresetDataBean preset;
    public String filePath;
    public int maxKey, maxMacro;

    public int maxMacroPoint;
    public UseOfficialPresetModel model;
}
