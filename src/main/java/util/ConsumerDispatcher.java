/*
 * An RxJava consumer that, whatever its kind, caches the loaded app list and shows it in the
 * picker screen its presenter serves.
 */
package util;

import com.qx.shootingplus.ui.AddGameActivity;
import com.qx.shootingplus.ui.AppInstalledActivity;

import java.util.ArrayList;

import app.dispatch3.ActionDispatcher;
import app.tutorial2.PermissionRequestPresenter;
import io.reactivex.functions.Consumer;

/**
 * Receives a loaded result by kind. Kind 1: the installed-app list of the app pickers; it is kept
 * in ActionDispatcher.getInstance() (its icons are what preset uploads send) for the next visit
 * and shown in the screen of the presenter.
 */
public final class ConsumerDispatcher implements Consumer {
    public final int kind;
    public final Object target;

    public ConsumerDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Only a default case exists, so every kind takes this path.
        switch (kind) {
            default: {
                // value must be an ArrayList, or the cast throws ClassCastException.
                ArrayList list = (ArrayList) value;
                // The cache is filled before any screen check, so it is kept even when the view is
                // neither picker.
                ActionDispatcher.getInstance().target = list;
                // target must be a PermissionRequestPresenter.
                Object view = ((PermissionRequestPresenter) target).view;
                if (view instanceof AddGameActivity) {
                    ((AddGameActivity) view).adapter.setNewInstance(list);
                } else if (view instanceof AppInstalledActivity) {
                    ((AppInstalledActivity) view).adapter.setNewInstance(list);
                }
                return;
            }
        }
    }
}
