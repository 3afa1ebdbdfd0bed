/*
 * Posts a shared StartupTask to the main thread after setting its step.
 */
package presenter;

import android.os.Handler;
import android.os.Looper;

import tasks.StartupTask;

/**
 * Starts a start-up step: the task is given the step and posted to the main thread, so it runs
 * after the screen code that is running now.
 */
public final class TaskRunner {
    public final StartupTask task;

    public TaskRunner(StartupTask task) {
        this.task = task;
    }

    public void start(int step) {
        // step is a field on the one shared task, so two start calls before it runs leave only the
        // last step.
        task.step = step;
        new Handler(Looper.getMainLooper()).post(task);
    }
}
