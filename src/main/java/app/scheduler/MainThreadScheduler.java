package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class MainThreadScheduler {
    public static final HandlerScheduler MAIN_THREAD;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // reading the holder forces its class initialization first
        Scheduler scheduler = SchedulerHolder.scheduler;
        // Bound to the main looper, so every task it schedules runs on the main thread.
        MAIN_THREAD = new HandlerScheduler(new Handler(mainLooper));
    }
}
