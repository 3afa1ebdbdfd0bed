package app.callback;

import app.base.Callback2;
import com.qx.shootingplus.bean.AppVersionInfoBean;
import com.qx.shootingplus.entities.FWInfo;

import java.util.List;

/**
 * Callback interface.
 */
public interface VersionInfoCallback extends Callback2 {
    void reset();

    void showFeedbackInfo(FWInfo fwInfo);

    void setVersionList(List list);

    /**
     * Signals a failed load, so the screen can leave its loading state without calling setVersionList.
     */
    void retry();

    void dismiss();

    void showVersionInfo(AppVersionInfoBean versionInfo);
}
