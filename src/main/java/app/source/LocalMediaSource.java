/*
 * Marker interface extending ExtendedMediaSource without adding members.
 */
package app.source;

public interface LocalMediaSource extends ExtendedMediaSource {
}
