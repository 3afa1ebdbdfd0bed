/*
 * Each step reports through one of three calls; event values arrive as varargs.
 */
package app.upgrade;

/**
 * Told how a background step of an upgrade ends: completed, cancelled, or an event with its
 * values.
 */
public interface Callback2 {
    void onComplete();

    void onCancel();

    void onEvent(Object... values);
}
