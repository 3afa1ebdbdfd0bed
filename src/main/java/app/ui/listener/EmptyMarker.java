/*
 * Declares no methods, so implementing it only tags a type.
 */
package app.ui.listener;

public interface EmptyMarker {
}
