package app.callback;

/**
 * The tutorial tab that a help list request reports to; the result opens the first help entry
 * from it.
 */
public interface TutorialCallback {
}
