/*
 * A Runnable that runs MainActivityTask for the main screen with the chosen step.
 */
package tasks;

import com.qx.shootingplus.ui.MainActivity;

import app.listeners.MainActivityTask;

/**
 * One main-screen step run at start-up, chosen by step as MainActivityTask's action: the step
 * MainActivity starts, 6, falls to its default case (the game, custom and preset lists are loaded
 * and the device's details reported), so it must run after setupTabs.
 */
public final class StartupTask implements Runnable {
    public int step;

    @Override
    public void run() {
        // MainActivity.instance is read when run executes, not when the task is posted.
        new MainActivityTask(MainActivity.instance, step).run();
    }
}
