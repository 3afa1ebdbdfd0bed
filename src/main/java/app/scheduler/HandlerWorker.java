/*
 * Scheduler.Worker that posts tasks to one Handler and can cancel all of them at once. Each
 * message carries the worker itself as its obj token. dispose sets the flag and then removes every
 * message with that token, and from then on schedule returns EmptyDisposable without posting.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler.Worker;

public final class HandlerWorker extends Worker {
    public final boolean async;
    /**
     * volatile, so a dispose on one thread is seen by schedule on another without locking.
     */
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        } else {
            ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);
            Message message = Message.obtain(this.handler, scheduled);
            // This token lets removeCallbacksAndMessages(this) find this worker's messages and
            // leave other users of the handler alone.
            message.obj = this;
            if (this.async) {
                message.setAsynchronous(true);
            }
            this.handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Rechecked after posting. If dispose ran on another thread between the first check
            // and sendMessageDelayed, its sweep may have missed this message, so the message is
            // removed here and an empty disposable is returned.
            if (this.disposed) {
                this.handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }
            return scheduled;
        }
    }

    @Override
    public void dispose() {
        this.disposed = true;
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
