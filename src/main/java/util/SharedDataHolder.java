package util;

/**
 * Process-wide holder of the installed-app list, so the app pickers load it once and reuse it.
 */
public final class SharedDataHolder {
    public static volatile SharedDataHolder instance;

    /**
     * The last loaded list of AppListBean, or null before the first load.
     */
    public Object target;

    public static SharedDataHolder getInstance() {
        if (instance == null) {
            synchronized (SharedDataHolder.class) {
                if (instance == null) {
                    instance = new SharedDataHolder();
                }
            }
        }
        return instance;
    }
}
