package app.callback;

/**
 * The tutorial screen that AppHelpQASubmitter reports to; the reply handlers cast it back to the
 * fragment they open pages from.
 */
public interface TutorialListener extends TutorialCallback {
}
