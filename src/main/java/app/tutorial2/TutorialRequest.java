/*
 * Mutable request state shared with the collect consumer and with TaskRunnable type 3, which read
 * fragment and presetData from it.
 */
package app.tutorial2;

import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.model.TutorialModel;
import com.qx.shootingplus.ui.fragment.PresetTutorialFragment;

import app.base.RequestHelper;

public final class TutorialRequest extends RequestHelper {
    public int page;
    public int index;
    public int count;
    public OfficialGamePresetDataBean presetData;
    public PresetTutorialFragment fragment;
    public TutorialModel model;
}
