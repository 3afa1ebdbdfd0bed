/*
 * Maps the saved or default app language to a numeric code and submits help question-and-answer
 * count requests. currentLanguageCode prefers the language saved through DeviceUtils and otherwise
 * uses MyApplication.defaultLocale, then sorts the locale by its string form. submitHelpQA builds
 * the same request as AppHelpQASubmitter but sends the response to HelpQACallback kinds 2 and 3,
 * which read this presenter's listener.
 */
package app.tutorial2;

import app.base.RequestHelper;
import app.callback.TagCallback;
import app.dispatch3.DeviceUtils;
import app.dispatch3.LocaleManager;
import app.dispatch3.StringUtils;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.SetAppHelpInfoQACountEntity;
import com.qx.shootingplus.gamepad.entities.Phone;

import java.util.Locale;

public final class CustomerPresenter extends RequestHelper {
    public TagCallback listener;

    /** Returns 0 for simplified Chinese, 2 for other Chinese variants and 1 for any other language. */
    public static int currentLanguageCode() {
        Locale locale;
        String savedLanguage = DeviceUtils.getSavedLanguage(MyApplication.instance);
        // A null or empty saved value falls back to the application's default locale.
        if (savedLanguage != null && !"".equals(savedLanguage)) {
            // The three Chinese region codes are split into language and country so that toString
            // gives back the underscore form, for example "zh_TW". Any other saved value is taken
            // as a bare language.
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
        String localeName = locale.toString();
        // Worked cases: saved "zh_CN" prints "zh_CN" and gives 0. Saved "zh_TW" prints "zh_TW",
        // which contains "zh" but matches none of the three names, so it gives 2. Saved "en" gives
        // 1. A default locale printing as "zh_CN_#Hans" gives 0.
        if (localeName.contains("zh")) {
            if (localeName.equalsIgnoreCase("zh-Hans") || localeName.equalsIgnoreCase("zh_CN") || localeName.equalsIgnoreCase("zh_CN_#Hans")) {
                return 0;
            }
            return 2;
        }
        return 1;
    }

    /**
     * The language sent comes from LocaleManager, not from currentLanguageCode.
     */
    public final void submitHelpQA(int helpId, String title, String link) {
        SetAppHelpInfoQACountEntity setAppHelpInfoQACountEntity = new SetAppHelpInfoQACountEntity();
        SetAppHelpInfoQACountEntity.ParamsBean paramsBean = new SetAppHelpInfoQACountEntity.ParamsBean();
        if (helpId > 0) {
            paramsBean.setHelp_id(helpId);
        }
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
        Phone phone = MyApplication.getPhone();
        appInfoBean.setBrand(phone.getBrand());
        appInfoBean.setModel(phone.getModel());
        appInfoBean.setImei(phone.getImei());
        setAppHelpInfoQACountEntity.setAppInfo(appInfoBean);
        // Kind 2 receives the ResultMsg and kind 3 the error.
        observeResponse(getApiService().setAppHelpInfoQACount(setAppHelpInfoQACountEntity))
                .subscribe(new HelpQACallback(this, 2), new HelpQACallback(this, 3));
    }
}
