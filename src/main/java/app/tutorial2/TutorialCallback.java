/*
 * Handles the help-list reply made by HelpListRequest: caseIndex 0 receives the
 * AppHelpInfoListBean, and any other index receives the error. The reply is used only when the
 * request's callback is a DeviceFragment. On code 1000 the first help entry opens
 * ProblemTutorialDetailsActivity from that fragment; other codes and errors cause no visible
 * change.
 */
package app.tutorial2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;
import com.qx.shootingplus.ui.fragment.DeviceFragment;

import java.util.Objects;

import org.litepal.LitePalApplication;

import app.base.Callback2;
import app.base.RequestHelper;
import io.reactivex.functions.Consumer;

public final class TutorialCallback implements Consumer {

    public final int caseIndex;
    /**
     * Read as a RequestHelper to reach its callback field, which HelpListRequest's constructor
     * sets.
     */
    public final HelpListRequest presenter;

    public TutorialCallback(HelpListRequest presenter, int index) {
        this.caseIndex = index;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        RequestHelper request = this.presenter;
        switch (this.caseIndex) {
            case 0: {
                AppHelpInfoListBean appHelpInfoListBean = (AppHelpInfoListBean) obj;
                Callback2 callback = request.callback;
                if (callback != null && callback instanceof DeviceFragment) {
                    Objects.toString(appHelpInfoListBean);
                    if (appHelpInfoListBean.getCode() == 1000) {
                        Fragment fragment = (DeviceFragment) request.callback;
                        fragment.getClass();
                        // Only the first entry is used. The intent is built with the application
                        // context but started through the fragment, so the fragment must still be
                        // attached to an activity.
                        AppHelpInfoListBean.DataBean dataBean = appHelpInfoListBean.getData().get(0);
                        if (dataBean != null) {
                            Intent intent = new Intent(LitePalApplication.getContext(), ProblemTutorialDetailsActivity.class);
                            intent.putExtra("helpInfo", dataBean);
                            fragment.startActivity(intent);
                        }
                    } else {
                        ((DeviceFragment) request.callback).getClass();
                    }
                }
                return;
            }
            default: {
                Throwable th = (Throwable) obj;
                Callback2 callback = request.callback;
                if (callback != null) {
                    DeviceFragment deviceFragment = (DeviceFragment) callback;
                }
                return;
            }
        }
    }

}
