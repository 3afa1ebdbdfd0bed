/*
 * Builds the request body that submits a rating status for one help entry, identified by its
 * help_id.
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.entities.SubmitTutorialHelpOrNoEntity;
import com.qx.shootingplus.gamepad.entities.Phone;

import app.base.RequestHelper;
import app.callback.ClickCallback;

public final class TutorialHelpRepository extends RequestHelper {
    public ClickCallback helpView;

    /**
     * Static and stateless. App info carries only the phone's brand and IMEI, with no model unlike
     * the help-list request. help_id comes from the given entry, helpStatus is sent as
     * is_rate_status, and type is always 0.
     */
    public static SubmitTutorialHelpOrNoEntity buildSubmitEntity(AppHelpInfoListBean.DataBean dataBean, int helpStatus) {
        SubmitTutorialHelpOrNoEntity submit = new SubmitTutorialHelpOrNoEntity();
        SubmitTutorialHelpOrNoEntity.AppInfoBean appInfo = new SubmitTutorialHelpOrNoEntity.AppInfoBean();
        Phone phone = MyApplication.getPhone();
        appInfo.setBrand(phone.getBrand());
        appInfo.setImei(phone.getImei());
        submit.setAppInfo(appInfo);

        SubmitTutorialHelpOrNoEntity.ParamsBean params = new SubmitTutorialHelpOrNoEntity.ParamsBean();
        params.setHelp_id(dataBean.getHelp_id());
        params.setIs_rate_status(helpStatus);
        submit.setParams(params);
        submit.setType(0);
        return submit;
    }
}
