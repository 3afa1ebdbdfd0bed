/*
 * A single-method callback, so one lambda can serve as the play-button listener.
 */
package app.player;

/**
 * Told when the user taps a video player's play button.
 */
public interface VideoListener {
    void resumeOrPause();
}
