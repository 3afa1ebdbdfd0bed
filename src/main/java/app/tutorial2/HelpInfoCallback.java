/*
 * One Consumer class serves four roles chosen by kind. Kind 0 opens the first entry of a help list
 * in the detail activity, kind 2 logs a count update, and kind 1 and every other kind take a
 * Throwable and change nothing on screen. Kinds 0 and 2 act only when the owner has a listener.
 */
package app.tutorial2;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.callback.TutorialListener;
import io.reactivex.functions.Consumer;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.fragment.NewTutorialFragment;

import java.util.Objects;

import org.litepal.LitePalApplication;

public final class HelpInfoCallback implements Consumer {
    /**
     * Picks the branch in accept and so fixes the type obj is cast to. Pairing a kind with the
     * wrong value type throws ClassCastException.
     */
    public final int kind;
    public final AppHelpQASubmitter owner;

    public HelpInfoCallback(AppHelpQASubmitter appHelpQASubmitter, int kind) {
        this.kind = kind;
        this.owner = appHelpQASubmitter;
    }

    @Override
    public final void accept(Object obj) {
        AppHelpQASubmitter submitter = this.owner;
        switch (this.kind) {
            case 0: {
                AppHelpInfoListBean bean = (AppHelpInfoListBean) obj;
                TutorialListener listener = submitter.listener;
                if (listener != null) {
                    Objects.toString(bean);
                    // Needs a code of 1000 and a non-empty data list. Any other response is
                    // dropped without notice.
                    if (bean.getCode() == 1000 && bean.getData() != null && !bean.getData().isEmpty()) {
                        // The listener must be a NewTutorialFragment, or this cast throws.
                        Fragment fragment = (NewTutorialFragment) listener;
                        // Only the first entry is opened. An empty data list opens nothing.
                        AppHelpInfoListBean.DataBean dataBean = bean.getData().get(0);
                        if (dataBean != null) {
                            // The intent is built from the LitePal application context but started
                            // through the fragment, with the entry as the "helpInfo" extra.
                            Intent intent = new Intent(LitePalApplication.getContext(),
                                    ProblemTutorialDetailsActivity.class);
                            intent.putExtra("helpInfo", dataBean);
                            fragment.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                TutorialListener listener = submitter.listener;
                return;
            }
            case 2: {
                ResultMsg msg = (ResultMsg) obj;
                if (submitter.listener != null) {
                    Objects.toString(msg);
                    // Only a code of 1000 is logged. Other codes produce no output.
                    if (msg.code == 1000) {
                        Log.i("setAppHelpInfoQACount", "set success");
                    }
                }
                return;
            }
            // Kind 3, which AppHelpQASubmitter uses for errors, and any unlisted kind end up here
            // and treat obj as a Throwable.
            default: {
                Throwable error = (Throwable) obj;
                TutorialListener listener = submitter.listener;
                return;
            }
        }
    }
}
