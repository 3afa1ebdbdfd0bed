/*
 * RxJava 3 Scheduler that runs work on the Looper thread of a given Android Handler. Direct tasks
 * are posted as Message callbacks wrapped in ScheduledRunnable, whose dispose removes them from
 * the handler. createWorker hands out HandlerWorker instances over the same handler.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Scheduler.Worker;

public final class HandlerScheduler extends Scheduler {
    public final boolean async;
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        // Fixed to true, so every posted message is marked asynchronous and is not held back by a
        // synchronization barrier in the looper's queue.
        this.async = true;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else {
            ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
            Message message = Message.obtain(this.handler, scheduled);
            if (this.async) {
                message.setAsynchronous(true);
            }
            // The delay is truncated to whole milliseconds: 2 SECONDS becomes 2000, and 500
            // MICROSECONDS becomes 0. No obj token is set here, so a worker's dispose does not
            // remove these messages.
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            return scheduled;
        }
    }
}
