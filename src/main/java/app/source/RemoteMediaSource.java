/*
 * Marker interface extending MediaSource with no members of its own.
 */
package app.source;

public interface RemoteMediaSource extends MediaSource {
}
