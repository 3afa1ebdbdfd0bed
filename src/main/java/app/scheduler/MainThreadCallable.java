/*
 * Callable that always returns the shared main-looper scheduler, MainThreadScheduler.MAIN_THREAD.
 */
package app.scheduler;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;

public final class MainThreadCallable implements Callable<Scheduler> {
  @Override
  public Scheduler call() {
    return MainThreadScheduler.MAIN_THREAD;
  }
}
