/*
 * Shared per-thread date formatters: one for "yyyy-MM-dd HH:mm:ss" and one for "yyyy-MM-dd".
 */
package app.dispatch3;

public abstract class ThreadLocalFormats {
    public static final ThreadLocalFactory dateTimeFormat = new ThreadLocalFactory(0);
    public static final ThreadLocalFactory dateFormat = new ThreadLocalFactory(1);
}
