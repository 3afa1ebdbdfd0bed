/*
 * Handles both outcomes of the help info request for ProblemTutorialDetailsActivity, chosen by
 * kind: 0 takes an AppHelpInfoListBean and any other value takes a Throwable. With code 1000 it
 * posts a TutorialDialogDismisser of kind 1 and fills the screen from the first list item, or
 * hides the content when the list is empty or null. A different code or an error posts kind 0
 * instead. Nothing happens when helpView is null.
 */
package app.tutorial2;

import android.view.View;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplusv5application.databinding.ActivityProblemTutorialDetailsBinding;

import java.util.Objects;

import app.callback.ClickCallback;
import app.listeners.TutorialDialogDismisser;
import io.reactivex.functions.Consumer;

public final class ProblemTutorialCallback implements Consumer {

    // Field to specify which operation type this callback handles

    public final int kind;
    /**
     * Its helpView must be a ProblemTutorialDetailsActivity, since both branches cast it.
     */
    public final TutorialHelpRepository presenter;

    public ProblemTutorialCallback(TutorialHelpRepository presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0: {
                AppHelpInfoListBean helpInfoListBean = (AppHelpInfoListBean) t;
                ClickCallback helpInterface = this.presenter.helpView;
                if (helpInterface != null) {
                    Objects.toString(helpInfoListBean);
                    if (helpInfoListBean.getCode() == 1000) {
                        ProblemTutorialDetailsActivity activity = (ProblemTutorialDetailsActivity) helpInterface;
                        activity.runOnUiThread(new TutorialDialogDismisser(activity, 1));
                        // The binding changes here run directly, not through runOnUiThread, so
                        // this consumer has to be invoked on the main thread.
                        if (helpInfoListBean.getData() == null || helpInfoListBean.getData().isEmpty()) {
                            activity.binding.contentLayout.setVisibility(View.GONE);
                        } else {
                            // Only the first item is used. It is stored in helpInfo even when
                            // null, while the title, setupWebView and setupVideoPlayer run only
                            // for a non-null item.
                            AppHelpInfoListBean.DataBean data = helpInfoListBean.getData().get(0);
                            activity.helpInfo = data;
                            if (data != null) {
                                activity.binding.tvTitle.setText(data.getContent_title());
                                activity.setupWebView();
                                activity.setupVideoPlayer();
                            }
                        }
                    } else {
                        ProblemTutorialDetailsActivity activity = (ProblemTutorialDetailsActivity) helpInterface;
                        activity.runOnUiThread(new TutorialDialogDismisser(activity, 0));
                    }
                }
                break;
            }
            default: {
                Throwable th = (Throwable) t;
                ClickCallback helpInterface = this.presenter.helpView;
                if (helpInterface != null) {
                    ProblemTutorialDetailsActivity activity = (ProblemTutorialDetailsActivity) helpInterface;

                    activity.runOnUiThread(new TutorialDialogDismisser(activity, 0));
                }
                break;
            }
        }
    }
}
