/*
 * Fills the related-help list on the tutorial detail screen from a GetAppHelpRelatedListBean
 * response, using the repository's helpView. A code other than 1000, or a null or empty data list,
 * hides the section. Otherwise the activity's list is replaced with the new entries and given to
 * its adapter.
 */
package app.tutorial2;

import io.reactivex.functions.Consumer;
import com.qx.shootingplus.bean.GetAppHelpRelatedListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialDetailsBinding;

public final class RelatedHelpConsumer implements Consumer {
    public final TutorialHelpRepository owner;

    public RelatedHelpConsumer(TutorialHelpRepository tutorialHelpRepository) {
        this.owner = tutorialHelpRepository;
    }

    @Override
    public final void accept(Object obj) {
        GetAppHelpRelatedListBean bean = (GetAppHelpRelatedListBean) obj;
        TutorialHelpRepository tutorialHelpRepository = this.owner;
        // With no attached view the response is ignored.
        if (tutorialHelpRepository.helpView != null) {
            // Any code other than 1000 hides the related section (its title and its list);
            // visibility 8 is View.GONE.
            if (bean.getCode() != 1000) {
                ActivityProblemTutorialDetailsBinding binding = ((ProblemTutorialDetailsActivity) tutorialHelpRepository.helpView).binding;
                binding.fourthText.setVisibility(8);
                binding.list.setVisibility(8);
                return;
            }
            // helpView must be a ProblemTutorialDetailsActivity, as in the branch above.
            ProblemTutorialDetailsActivity problemTutorialDetailsActivity = (ProblemTutorialDetailsActivity) tutorialHelpRepository.helpView;
            problemTutorialDetailsActivity.getClass();
            if (bean.getData() == null || bean.getData().isEmpty()) {
                problemTutorialDetailsActivity.binding.fourthText.setVisibility(8);
                problemTutorialDetailsActivity.binding.list.setVisibility(8);
                return;
            }
            // Clearing before addAll replaces the entries rather than appending them, so a second
            // response for the same screen does not repeat them. The same list object is then
            // passed to setNewInstance.
            problemTutorialDetailsActivity.list.clear();
            problemTutorialDetailsActivity.list.addAll(bean.getData());
            problemTutorialDetailsActivity.adapter.setNewInstance(problemTutorialDetailsActivity.list);
        }
    }
}
