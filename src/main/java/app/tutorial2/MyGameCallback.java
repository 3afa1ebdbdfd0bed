package app.tutorial2;

import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.model.UseOfficialPresetModel;

import app.base.RequestHelper;

/**
 * Holds a chosen official preset's code, name, data, index, type, page and model.
 */
public final class MyGameCallback extends RequestHelper {
    public String presetCode;
    public OfficialGamePresetDataBean presetData;
    public String presetName;
    public int presetIndex, presetType;

    public int presetPage;
    public UseOfficialPresetModel model;

    /** Key and macro limits, device project and local file of the preset being downloaded. */
    public int maxKey, maxMacro, maxMacroPoint;
    public String projectName;
    public String filePath;
}
