/*
 * Builds one help request from the phone and the connected device and sends it for the hot
 * question list. A MultiCallback and an ActionDispatcher, both of kind 20 and built around this
 * presenter, take the reply and the error.
 */
package app.tutorial2;

import app.ads.MultiCallback;
import app.base.RequestHelper;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.AppHelpQAInfoEntity;
import com.qx.shootingplus.gamepad.entities.Phone;

/**
 * Requests the help lists of the tutorial page for the view it serves (a NewTutorialFragment,
 * which fills its hot list from the reply).
 */
public class TutorialPresenter extends RequestHelper {
    public Object view;

    /**
     * The hot questions; MultiCallback kind 20 lists them on the view.
     */
    public final void getHotList() {
        // The request is sent on every call and nothing is cached here. In subscribe, the first
        // argument takes items and the second takes errors.
        observeResponse(getApiService().getAppHelpInfoHotList(helpRequest()))
                .subscribe(new MultiCallback(20, this), new app.dispatch5.ActionDispatcher(20, this));
    }

    /**
     * A help request: type 0, the phone, the device and the language. It asks for the hot
     * questions as it is; the bot's questions add the question.
     */
    public static AppHelpQAInfoEntity helpRequest() {
        // A new entity is built on every call, so a caller can add fields to its copy without
        // touching later requests.
        AppHelpQAInfoEntity entity = new AppHelpQAInfoEntity();
        entity.setType(0);
        AppHelpQAInfoEntity.AppInfoBean appInfo = new AppHelpQAInfoEntity.AppInfoBean();
        Phone phone = MyApplication.getPhone();
        appInfo.setBrand(phone.getBrand());
        appInfo.setModel(phone.getModel());
        appInfo.setImei(phone.getImei());
        entity.setAppInfo(appInfo);
        AppHelpQAInfoEntity.ParamsBean params = new AppHelpQAInfoEntity.ParamsBean();
        // Needs MyApplication.instance.gameDeviceBean and its device info to be set; if either is
        // null, this line throws NullPointerException.
        params.setDevice(MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName());
        params.setLanguage(CustomerPresenter.currentLanguageCode());
        entity.setParams(params);
        return entity;
    }
}
