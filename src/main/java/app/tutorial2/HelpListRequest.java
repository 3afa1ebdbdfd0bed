/*
 * Builds and sends the app help-list request. It includes the phone's brand, model and IMEI, the
 * requested use type, the connected device's project name, and a numeric language code derived
 * from the saved app language. Responses go to a TaskDispatcher that carries useType, and errors
 * go to a CallbackDispatcher. Both are bound to this request so they can reach the callback set in
 * the constructor.
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.AppHelpInfoListEntity;
import com.qx.shootingplus.gamepad.entities.Phone;

import java.util.Locale;

import app.base.Callback2;
import app.base.RequestHelper;
import app.callbacks2.TaskDispatcher;
import app.dispatch3.CallbackDispatcher;
import app.dispatch3.DeviceUtils;

public final class HelpListRequest extends RequestHelper {

    public HelpListRequest(Callback2 callback) {
        setCallback(callback);
    }

    public final void loadAppHelp(int useType) {
        AppHelpInfoListEntity appHelpInfoListEntity = new AppHelpInfoListEntity();
        appHelpInfoListEntity.setType(0);
        AppHelpInfoListEntity.AppInfoBean appInfoBean = new AppHelpInfoListEntity.AppInfoBean();
        Phone phone = MyApplication.getPhone();
        appInfoBean.setBrand(phone.getBrand());
        appInfoBean.setModel(phone.getModel());
        appInfoBean.setImei(phone.getImei());
        appHelpInfoListEntity.setAppInfo(appInfoBean);
        AppHelpInfoListEntity.ParamsBean paramsBean = new AppHelpInfoListEntity.ParamsBean();
        paramsBean.setUse_type(useType);
        paramsBean.setDevice(MyApplication.instance.gameDeviceBean.getDeviceInfo().getProjectName());
        String savedLanguage = DeviceUtils.getSavedLanguage(MyApplication.instance);
        // A null or empty saved language falls back to the app's default locale. zh_CN, zh_HK and
        // zh_TW, matched ignoring case, get a country part; any other value is used as a bare
        // language.
        Locale locale = !(savedLanguage == null || "".equals(savedLanguage)) ? savedLanguage.equalsIgnoreCase("zh_CN") ? new Locale("zh", "CN") : savedLanguage.equalsIgnoreCase("zh_HK") ? new Locale("zh", "HK") : savedLanguage.equalsIgnoreCase("zh_TW") ? new Locale("zh", "TW") : new Locale(savedLanguage) : MyApplication.defaultLocale;
        locale.toString();
        locale.getLanguage();
        String localeName = locale.toString();
        // 0 = simplified Chinese, 1 = non-Chinese, 2 = other Chinese variants
        int language = 0;
        // Example: saved zh_TW gives locale zh_TW, which contains zh but is none of the three
        // simplified names, so language becomes 2. Saved en gives 1, and zh_CN stays 0.
        if (localeName.contains("zh")) {
            if (!localeName.equalsIgnoreCase("zh-Hans") && !localeName.equalsIgnoreCase("zh_CN") && !localeName.equalsIgnoreCase("zh_CN_#Hans")) {
                language = 2;
            }
        } else {
            language = 1;
        }
        paramsBean.setLanguage(language);
        appHelpInfoListEntity.setParams(paramsBean);
        observeResponse(RequestHelper.getApiService().getAppHelpInfoList(appHelpInfoListEntity)).subscribe(new TaskDispatcher(useType, 16, this), new CallbackDispatcher(21, this));
    }
}
