/*
 * Builds and sends a help-info list request. It carries the phone's brand, model and IMEI, the
 * current device's project name, a language index taken from the saved language, and an optional
 * title. Success goes to ListenerDispatcher kind 19 and errors to DialogDismissListener kind 23.
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.AppHelpInfoListEntity;
import com.qx.shootingplus.gamepad.entities.Phone;

import java.util.Locale;

import app.base.RequestHelper;
import app.callback.StateCallback;
import app.callbacks.ListenerDispatcher;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.dispatch6.DialogDismissListener;

public final class HelpInfoPresenter extends RequestHelper {
    /**
     * Assigned from outside; submitHelpInfo does not read it.
     */
    public StateCallback view;

    public final void submitHelpInfo(final String helpInfoStr) {
        final AppHelpInfoListEntity listEntity = new AppHelpInfoListEntity();
        listEntity.setType(0);
        final AppHelpInfoListEntity.AppInfoBean appInfoBean = new AppHelpInfoListEntity.AppInfoBean();
        final Phone phone = MyApplication.getPhone();
        appInfoBean.setBrand(phone.getBrand());
        appInfoBean.setModel(phone.getModel());
        appInfoBean.setImei(phone.getImei());
        listEntity.setAppInfo(appInfoBean);
        AppHelpInfoListEntity.ParamsBean paramsBean = new AppHelpInfoListEntity.ParamsBean();
        paramsBean.setUse_type(0);
        // Needs MyApplication.instance.gameDeviceBean to hold device info; otherwise this throws
        // before any request is made.
        paramsBean.setDevice(MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName());
        final String savedLanguage = DeviceUtils.getSavedLanguage(MyApplication.instance);
        Locale locale;
        // The three Chinese codes get locales with a country, any other saved value becomes a
        // language-only locale, and null or empty falls back to MyApplication.defaultLocale.
        if (savedLanguage != null && !"".equals(savedLanguage)) {
            if (savedLanguage.equalsIgnoreCase("zh_CN")) {
                locale = new Locale("zh", "CN");
            } else if (savedLanguage.equalsIgnoreCase("zh_HK")) {
                locale = new Locale("zh", "HK");
            } else if (savedLanguage.equalsIgnoreCase("zh_TW")) {
                locale = new Locale("zh", "TW");
            } else {
                locale = new Locale(savedLanguage);
            }
        } else {
            locale = MyApplication.defaultLocale;
        }
        locale.toString();
        locale.getLanguage();
        // 0: simplified Chinese, 2: other Chinese variants, 1: any other language
        int index = 0;
        final String string2 = locale.toString();
        // Worked cases: "zh_CN" and "zh_CN_#Hans" keep 0, "zh_HK" and "zh_TW" give 2, and "en" or
        // "fr" give 1.
        if (string2.contains("zh")) {
            if (!string2.equalsIgnoreCase("zh-Hans") && !string2.equalsIgnoreCase("zh_CN") && !string2.equalsIgnoreCase("zh_CN_#Hans")) {
                index = 2;
            }
        } else {
            index = 1;
        }
        paramsBean.setLanguage(index);
        // A title is set only when StringUtils.isNotEmpty accepts it; otherwise the title
        // parameter stays unset.
        if (StringUtils.isNotEmpty(helpInfoStr)) {
            paramsBean.setTitle(helpInfoStr);
        }
        listEntity.setParams(paramsBean);
        this.observeResponse(this.getApiService().getAppHelpInfoList(listEntity))
                .subscribe(new ListenerDispatcher(19, this), new DialogDismissListener(23, this));
    }
}
