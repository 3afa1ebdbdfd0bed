/*
 * Holds the app's single-thread background executor behind a lazily created singleton.
 */
package app.dispatch3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executors; getInstance() creates them on first use.
 */
public final class AppExecutors {
    /**
     * Volatile, so the write of diskIO inside the lock is visible to any thread that sees instance
     * as non-null.
     */
    public static volatile AppExecutors instance;
    // Single thread, so file downloads and writes run one after another.
    public static ExecutorService diskIO;

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    // diskIO is set before instance is published, so it stays null until the first
                    // getInstance call.
                    diskIO = Executors.newSingleThreadExecutor();
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }
}
