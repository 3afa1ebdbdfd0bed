/*
 * Callers and listeners must agree on the order and types of args.
 */
package app.events;

/**
 * Told of an event with its arguments.
 */
public interface Listener {
    void onEvent(Object... args);
}
