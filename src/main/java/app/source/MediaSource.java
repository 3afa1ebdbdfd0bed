package app.source;

/**
 * The root marker type of the media sources; it declares no members.
 */
public interface MediaSource {
}
