/*
 * Holds the AppInstalledActivity given at construction in a final field; it defines no behavior.
 */
package app.listeners;

import com.qx.shootingplus.ui.AppInstalledActivity;

public final class AppBackPresenter {
    public final AppInstalledActivity activity;

    public AppBackPresenter(AppInstalledActivity activity) {
        this.activity = activity;
    }
}
