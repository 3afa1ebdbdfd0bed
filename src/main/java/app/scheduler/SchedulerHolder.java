package app.scheduler;

import io.reactivex.rxjava3.internal.util.b_2;

import v4.Scheduler;

public abstract class SchedulerHolder {
    public static final Scheduler scheduler;

    static {
        Scheduler results;
        try {
            results = (Scheduler) new MainThreadCallable().call();
            // A null scheduler is turned into an exception, so the field is never assigned null.
            if (results == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            throw b_2.e(ex);
        }
        scheduler = results;
    }
}
