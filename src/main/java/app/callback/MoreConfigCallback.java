package app.callback;

import app.base.Callback2;

/**
 * The screen that shows the official preset list of "more configs"; the list response is handed
 * to it when the presenter's callback is one.
 */
public interface MoreConfigCallback extends Callback2 {
}
