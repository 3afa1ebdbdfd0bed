package app.tutorial;

/**
 * Callback the tutorial list hands its play events to; PresetGuideScrollListener holds the tutorial screen and its presenter.
 */
public interface ScrollCallback {
}
