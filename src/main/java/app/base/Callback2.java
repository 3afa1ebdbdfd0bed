/*
 * A no-argument callback that RequestHelper stores and release clears.
 */
package app.base;

public interface Callback2 {
    void run();
}
