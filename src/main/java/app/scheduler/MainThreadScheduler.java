package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class MainThreadScheduler {
    public static final HandlerScheduler MAIN_THREAD;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so every task it schedules runs on the main thread.
        MAIN_THREAD = new HandlerScheduler(new Handler(mainLooper));
        // reading the holder forces its class initialization, whose callable returns MAIN_THREAD,
        // so this comes after it is set
        Scheduler scheduler = SchedulerHolder.scheduler;
    }
}
