package app.dispatch3;

/**
 * Told of a new state value (MultiListener records it as the application's current and last
 * state).
 */
public interface StateChangeListener {
    void onStateChanged(int state);
}
