package app.tutorial2;

import app.base.RequestHelper;

/**
 * Requests the help lists of the tutorial page for the view it serves (a NewTutorialFragment,
 * which fills its hot list from the reply).
 */
public final class TutorialPresenter extends RequestHelper {
    public Object view;
}
