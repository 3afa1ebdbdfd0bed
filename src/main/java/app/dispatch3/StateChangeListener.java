/*
 * A single-method callback taking an integer state code, usable as a lambda.
 */
package app.dispatch3;

/**
 * Told of a new app state; MultiListener with MyApplication as owner keeps it as the app's
 * currentState and lastState.
 */
public interface StateChangeListener {
    void onStateChanged(int state);
}
