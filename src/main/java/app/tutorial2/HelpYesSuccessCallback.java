/*
 * Updates the tutorial details screen after a feedback response. It acts only when the presenter's
 * helpView is set, the response code is 1000 and data is present. It then marks the activity
 * loaded, shows the good and bad counts, shows the helpful icon as selected and resets the no-help
 * icon to its default.
 */
package app.tutorial2;

import com.qx.shootingplus.bean.SubmitTutorialHelpOrNoBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialDetailsBinding;

import io.reactivex.functions.Consumer;

public final class HelpYesSuccessCallback implements Consumer {

	public final TutorialHelpRepository presenter;

	public HelpYesSuccessCallback(TutorialHelpRepository presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object obj) {
		SubmitTutorialHelpOrNoBean helpOrNoBean = (SubmitTutorialHelpOrNoBean) obj;
		if (this.presenter.helpView != null) {
			if (helpOrNoBean.getCode() == 1000) {
				// helpView must be a ProblemTutorialDetailsActivity, since the cast fails for any
				// other implementation.
				ProblemTutorialDetailsActivity activity = (ProblemTutorialDetailsActivity) this.presenter.helpView;

                SubmitTutorialHelpOrNoBean.DataBean data = helpOrNoBean.getData();
                if (data != null) {
                    // Feedback submitted successfully
                    activity.hasLoaded = true;
                    // Update feedback counts and icons
                    activity.binding.tvHelpfulCount.setTextColor(activity.getColor(R.color.color_1a));
                    // Concatenating with an empty string makes the argument a String, so setText
                    // receives text and shows the count as it is.
                    activity.binding.tvHelpfulCount.setText(data.getGood_count() + "");
                    // Ensure the Yes icon is selected
                    activity.binding.ivHelpful.setImageResource(R.mipmap.icon_helpful_selected);
                    activity.binding.tvNoHelpCount.setTextColor(activity.getColor(R.color.color_33));
                    activity.binding.tvNoHelpCount.setText(data.getBad_count() + "");
                    // Ensure the No icon is deselected
                    activity.binding.ivNoHelp.setImageResource(R.mipmap.icon_no_help_default);
                }
			}
		}
	}
}
