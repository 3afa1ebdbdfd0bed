/*
 * Marker interface with no members; implementing it adds a type tag only.
 */
package app.refresh;

public interface RefreshMarker {
}
