package app.tutorial2;

import app.callback.ClickCallback;
import io.reactivex.functions.Consumer;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialDetailsBinding;

public final class TutorialHideConsumer implements Consumer {
    public final TutorialHelpRepository owner;

    public TutorialHideConsumer(TutorialHelpRepository tutorialHelpRepository) {
        this.owner = tutorialHelpRepository;
    }

    /**
     * On error, hides the related section (its title and its list) when a view is attached;
     * visibility 8 is View.GONE.
     * helpView must be a ProblemTutorialDetailsActivity for the cast to succeed.
     */
    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        ClickCallback helpView = this.owner.helpView;
        if (helpView != null) {
            ActivityProblemTutorialDetailsBinding binding = ((ProblemTutorialDetailsActivity) helpView).binding;
            binding.fourthText.setVisibility(8);
            binding.list.setVisibility(8);
        }
    }
}
