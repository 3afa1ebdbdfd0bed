package app.activity;

/**
 * A window that the recommended-game and preset-upload requests report to (the test upload
 * preset dialog); those requests hold it and cast it back to show their result.
 */
public interface RecommendHolder {
}
