/*
 * Extends Callback2 with five methods for its receiver: a help list bean, a raw content list, an
 * FWInfo, reset and dismiss.
 */
package app.callback;

import app.base.Callback2;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.entities.FWInfo;

import java.util.List;

/**
 * Callback interface.
 */
public interface HelpInfoCallback extends Callback2 {
    void showHelpList(AppHelpInfoListBean contents);

    void setHelpList(List contentsBeans);

    void showFeedbackInfo(FWInfo fwInfo);

    void reset();

    void dismiss();
}
