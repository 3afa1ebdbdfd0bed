/*
 * Callback with no arguments or result; implementers act when dispatch() is called.
 */
package app.refresh;

public interface RefreshAction {
    void  dispatch();
}
