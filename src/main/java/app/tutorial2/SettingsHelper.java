/*
 * A RequestHelper whose only addition is a constructor that hands the given Callback2 to
 * setCallback.
 */
package app.tutorial2;

import app.base.Callback2;
import app.base.RequestHelper;

public final class SettingsHelper extends RequestHelper {

    public SettingsHelper(Callback2 callback2) {
        setCallback(callback2);
    }
}
