/*
 * Runnable and Disposable wrapper for a scheduled task, with two behaviours chosen by which
 * constructor ran: kind 0 keeps a Handler in target, and kind 1 keeps a Worker. run() and
 * dispose() switch on kind, while isDisposed() reads the same volatile flag for both.
 */
package app.scheduler;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.Disposable;


import io.reactivex.rxjava3.core.Scheduler.Worker;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Runnable delegate;
    public volatile boolean disposed;
    public final int kind;
    public final Object target;

    public ScheduledRunnable(Handler handler, Runnable delegate) {
        this.kind = 0;
        this.target = handler;
        this.delegate = delegate;
    }

    /**
     * Kind 1: run() skips the task once it is disposed, and disposing it also disposes the Worker
     * held in target.
     */
    public ScheduledRunnable(Runnable decoratedRun, Worker worker) {
        this.kind = 1;
        this.delegate = decoratedRun;
        this.target = worker;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                try {
                    this.delegate.run();
                    return;

                } catch (Throwable t) {
                    // The failure goes to RxJava 3's global error handler and is not rethrown, so the handler's thread
                    // carries on.
                    io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(t);
                    return;
                }
            default:
                // Only kind 1 checks the flag before running; kind 0 depends on dispose having
                // removed its pending message from the handler.
                if (!this.disposed) {
                    try {
                        this.delegate.run();
                        return;

                    } catch (Throwable ex) {
                        // A throwing task disposes the Worker held in target first. The failure is
                        // then reported to RxJavaPlugins and rethrown on the handler's thread,
                        // unlike kind 0, which swallows it.
                        dispose();
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(ex);
                        throw ex;
                    }
                }
                return;
        }
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 0:
                ((Handler) this.target).removeCallbacks(this);
                // removeCallbacks drops the message if it is still pending; a task that is already
                // running is not interrupted.
                this.disposed = true;
                return;
            default:
                // The flag is set first, so a run() that has not yet checked it will skip the
                // task, and then the owning Worker is disposed.
                this.disposed = true;
                ((Worker) this.target).dispose();
                return;
        }
    }

    @Override
    public boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }
}
