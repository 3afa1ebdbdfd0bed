/*
 * Maps the app's chosen language to a numeric code. getLanguage reads the saved setting, builds a
 * Locale from it or falls back to MyApplication.defaultLocale, then classifies the locale's text
 * form; the instance method only forwards to it.
 */
package app.dispatch3;

import com.qx.shootingplus.base.MyApplication;

import java.util.Locale;

/**
 * The language code the backend takes: 0 = simplified Chinese, 1 = not Chinese, 2 = another
 * Chinese variant. It comes from the language saved in the settings, else the default locale.
 */
public final class LocaleManager {

    public static volatile LocaleManager instance;

    /**
     * Same double-checked locking on a volatile field as the other singletons.
     */
    public static LocaleManager getInstance() {
        if (instance == null) {
            synchronized (LocaleManager.class) {
                if (instance == null) {
                    instance = new LocaleManager();
                }
            }
        }
        return instance;
    }

    public static int getLanguage() {
        String saved = DeviceUtils.getSavedLanguage(MyApplication.instance);
        Locale locale;
        // An unset or empty setting uses the default locale, whose text may carry a script, as
        // "zh_CN_#Hans".
        if (saved == null || saved.isEmpty()) {
            locale = MyApplication.defaultLocale;
        } else if (saved.equalsIgnoreCase("zh_CN")) {
            locale = new Locale("zh", "CN");
        } else if (saved.equalsIgnoreCase("zh_HK")) {
            locale = new Locale("zh", "HK");
        } else if (saved.equalsIgnoreCase("zh_TW")) {
            locale = new Locale("zh", "TW");
        } else {
            locale = new Locale(saved);
        }
        String name = locale.toString();
        if (!name.contains("zh")) {
            return 1;
        }
        // Examples: saved "zh_CN" builds Locale zh_CN with text "zh_CN", so 0; "zh_TW" gives 2;
        // "en" has no "zh" and gave 1 above.
        return name.equalsIgnoreCase("zh-Hans") || name.equalsIgnoreCase("zh_CN") || name.equalsIgnoreCase("zh_CN_#Hans") ? 0 : 2;
    }

    public int getLanguageType() {
        return getLanguage();
    }
}
