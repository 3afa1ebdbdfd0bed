package app.dispatch3;

/**
 * Told of a new app state; MultiListener with MyApplication as owner keeps it as the app's
 * currentState and lastState.
 * Told of a new state value (MultiListener records it as the application's current and last
 * state).
 */
public interface StateChangeListener {
    void onStateChanged(int state);
}
