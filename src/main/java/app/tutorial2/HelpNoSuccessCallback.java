/*
 * Applies a SubmitTutorialHelpOrNoBean response to the detail screen held by the repository. On a
 * code of 1000 with data, it shows both vote counts, marks the no-help control as selected and
 * resets the helpful control.
 */
package app.tutorial2;

import io.reactivex.functions.Consumer;
import com.qx.shootingplus.bean.SubmitTutorialHelpOrNoBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialDetailsBinding;

public final class HelpNoSuccessCallback implements Consumer {
    public final TutorialHelpRepository owner;

    public HelpNoSuccessCallback(TutorialHelpRepository tutorialHelpRepository) {
        this.owner = tutorialHelpRepository;
    }

    @Override
    public final void accept(Object obj) {
        SubmitTutorialHelpOrNoBean bean = (SubmitTutorialHelpOrNoBean) obj;
        TutorialHelpRepository tutorialHelpRepository = this.owner;
        // With no attached view the response is thrown away.
        if (tutorialHelpRepository.helpView != null) {
            // Any code other than 1000 leaves the screen untouched.
            if (bean.getCode() != 1000) {
                tutorialHelpRepository.helpView.getClass();
                return;
            }
            // helpView must be a ProblemTutorialDetailsActivity for this cast to succeed.
            ProblemTutorialDetailsActivity problemTutorialDetailsActivity = (ProblemTutorialDetailsActivity) tutorialHelpRepository.helpView;
            problemTutorialDetailsActivity.getClass();
            SubmitTutorialHelpOrNoBean.DataBean data = bean.getData();
            if (data != null) {
                // hasLoaded is set before the views change. A null data object leaves both the
                // flag and the views as they were.
                problemTutorialDetailsActivity.hasLoaded = true;
                problemTutorialDetailsActivity.binding.tvNoHelpCount.setTextColor(problemTutorialDetailsActivity.getColor(R.color.color_1a));
                // Joining with "" turns the count into text, so a bad count of 5 shows as "5".
                problemTutorialDetailsActivity.binding.tvNoHelpCount.setText("" + data.getBad_count());
                problemTutorialDetailsActivity.binding.ivNoHelp.setImageResource(R.mipmap.icon_no_help_selected);
                problemTutorialDetailsActivity.binding.tvHelpfulCount.setTextColor(problemTutorialDetailsActivity.getColor(R.color.color_33));
                problemTutorialDetailsActivity.binding.tvHelpfulCount.setText("" + data.getGood_count());
                problemTutorialDetailsActivity.binding.ivHelpful.setImageResource(R.mipmap.icon_helpful_default);
            }
        }
    }
}
