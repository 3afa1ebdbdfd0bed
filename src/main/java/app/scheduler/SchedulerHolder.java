/*
 * Resolves the main-thread scheduler once, during class initialization, through
 * MainThreadCallable. A null result or any thrown failure is rethrown through
 * Exceptions.propagate, so class initialization fails instead of leaving the field null.
 */
package app.scheduler;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class SchedulerHolder {
    public static final Scheduler scheduler;

    static {
        Scheduler results;
        try {
            results = new MainThreadCallable().call();
            if (results == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
        scheduler = results;
    }
}
