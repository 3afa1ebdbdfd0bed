/*
 * Returns the language string to use: the saved language when StringUtils finds it not blank,
 * otherwise the default locale's toString(), such as "en_US".
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;

import java.util.Locale;

import app.base.RequestHelper;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

public final class LocaleHelper extends RequestHelper {

    /**
     * 当前语言
     */
    public static String currentLocale(LocaleHelper helper) {
        String locale = StringUtils.isNotBlank(DeviceUtils.getSavedLanguage(MyApplication.instance))
                ? DeviceUtils.getSavedLanguage(MyApplication.instance)
                : Locale.getDefault().toString();
        return locale;
    }
}
