/*
 * Double-checked locking. The volatile field lets the unlocked first check see a fully built
 * instance, and the second check inside the lock stops two threads from each creating one.
 */
package app.analytics;

/**
 * The app's analytics reporter, made on first use; callers fetch it before they send their Umeng
 * events (MobclickAgent).
 */
public final class AnalyticsReporter {
    public static volatile AnalyticsReporter instance;

    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                if (instance == null) {
                    instance = new AnalyticsReporter();
                }
            }
        }
        return instance;
    }
}
