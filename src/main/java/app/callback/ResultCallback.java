/*
 * Narrows Callback2 to a separate type while declaring no methods of its own.
 */
package app.callback;

import app.base.Callback2;

public interface ResultCallback extends Callback2 {
}
