/*
 * Builds a help question-and-answer count request from a help id, title and link, adds the current
 * app language and the phone's brand, model and IMEI, and sends it through the inherited API
 * service. The response goes to a HelpInfoCallback of kind 2 and any error to one of kind 3, both
 * holding this submitter so they can read its listener.
 */
package app.tutorial2;

import app.base.RequestHelper;
import app.callback.TutorialListener;
import app.dispatch3.LocaleManager;
import app.dispatch3.StringUtils;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.SetAppHelpInfoQACountEntity;
import com.qx.shootingplus.gamepad.entities.Phone;

public final class AppHelpQASubmitter extends TutorialPresenter {
    public TutorialListener listener;

    public AppHelpQASubmitter() {
    }

    public final void submitAppHelpQA(int helpId, String title, String link) {
        SetAppHelpInfoQACountEntity setAppHelpInfoQACountEntity = new SetAppHelpInfoQACountEntity();
        SetAppHelpInfoQACountEntity.ParamsBean paramsBean = new SetAppHelpInfoQACountEntity.ParamsBean();
        // A help id of zero or below is left unset rather than sent.
        if (helpId > 0) {
            paramsBean.setHelp_id(helpId);
        }
        // Empty titles and links are also left out, as StringUtils.isNotEmpty decides.
        if (StringUtils.isNotEmpty(title)) {
            paramsBean.setTitle(title);
        }
        if (StringUtils.isNotEmpty(link)) {
            paramsBean.setLink(link);
        }
        LocaleManager.getInstance().getClass();
        paramsBean.setLanguage(LocaleManager.getLanguage());
        setAppHelpInfoQACountEntity.setParams(paramsBean);
        setAppHelpInfoQACountEntity.setType(0);
        SetAppHelpInfoQACountEntity.AppInfoBean appInfoBean = new SetAppHelpInfoQACountEntity.AppInfoBean();
        // MyApplication.getPhone must return a phone here, since its brand, model and IMEI are
        // read with no null check.
        Phone phone = MyApplication.getPhone();
        appInfoBean.setBrand(phone.getBrand());
        appInfoBean.setModel(phone.getModel());
        appInfoBean.setImei(phone.getImei());
        setAppHelpInfoQACountEntity.setAppInfo(appInfoBean);
        observeResponse(getApiService().setAppHelpInfoQACount(setAppHelpInfoQACountEntity))
                .subscribe(new HelpInfoCallback(this, 2), new HelpInfoCallback(this, 3));
    }
}
