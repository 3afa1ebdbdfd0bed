/*
 * A RequestHelper subclass that adds nothing beyond an empty no-argument constructor.
 */
package app.tutorial2;

import app.base.RequestHelper;

public final class BaseHelper extends RequestHelper {
    public BaseHelper() {
    }
}
