/*
 * Empty standalone interface; implementing it adds a type and no obligations.
 */
package app.callback;

public interface OptionCallback {
}
