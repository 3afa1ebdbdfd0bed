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

    void showFwInfo(FWInfo fwInfo);

    void setList(List list);

    /**
     * Signals a failed load, so the screen can leave its loading state without calling setList.
     */
    void onLoadFailed();

    void dismiss();

    void showVersionInfo(AppVersionInfoBean versionInfo);
}
