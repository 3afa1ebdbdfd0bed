package app.tutorial2;

import app.callback.ClickCallback;
import io.reactivex.functions.Consumer;

public final class HelpYesErrorCallback implements Consumer {
    public final TutorialHelpRepository owner;

    public HelpYesErrorCallback(TutorialHelpRepository tutorialHelpRepository) {
        this.owner = tutorialHelpRepository;
    }

    /**
     * Casts the error and reads helpView, but takes no further action.
     */
    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        ClickCallback helpView = this.owner.helpView;
    }
}
