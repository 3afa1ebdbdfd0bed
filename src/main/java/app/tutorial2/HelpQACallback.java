/*
 * Mirrors HelpInfoCallback for CustomerPresenter. Kind 0 opens the first help entry from a list
 * response, kind 2 logs a count update with code 1000, and kind 1 and every other kind take a
 * Throwable and leave the UI alone. Here the listener is the IntelligentCustomerActivity itself,
 * so the detail activity is started from that context.
 */
package app.tutorial2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.callback.TagCallback;
import io.reactivex.functions.Consumer;
import com.qx.shootingplus.bean.AppHelpInfoListBean;
import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.ui.IntelligentCustomerActivity;
import com.qx.shootingplus.ui.ProblemTutorialDetailsActivity;

import java.util.Objects;

public final class HelpQACallback implements Consumer {
    /**
     * Chooses the branch and the type obj is cast to. Pairing a kind with the wrong value type
     * throws ClassCastException.
     */
    public final int kind;
    public final CustomerPresenter owner;

    public HelpQACallback(CustomerPresenter customerPresenter, int kind) {
        this.kind = kind;
        this.owner = customerPresenter;
    }

    @Override
    public final void accept(Object obj) {
        CustomerPresenter customerPresenter = this.owner;
        switch (this.kind) {
            case 0: {
                AppHelpInfoListBean bean = (AppHelpInfoListBean) obj;
                TagCallback tagCallback = customerPresenter.listener;
                // A presenter with no listener drops the list response.
                if (tagCallback != null) {
                    Objects.toString(bean);
                    if (bean.getCode() == 1000 && bean.getData() != null && !bean.getData().isEmpty()) {
                        // The listener must be an IntelligentCustomerActivity, and it also serves
                        // as the Context for the intent.
                        Context context = (IntelligentCustomerActivity) tagCallback;
                        // Only the first entry is opened. An empty data list opens nothing.
                        AppHelpInfoListBean.DataBean dataBean = bean.getData().get(0);
                        if (dataBean != null) {
                            Intent intent = new Intent(context, ProblemTutorialDetailsActivity.class);
                            // The chosen entry travels as the "helpInfo" extra.
                            intent.putExtra("helpInfo", dataBean);
                            context.startActivity(intent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                Throwable error = (Throwable) obj;
                TagCallback tagCallback = customerPresenter.listener;
                return;
            }
            case 2: {
                ResultMsg msg = (ResultMsg) obj;
                // A missing listener, or any code other than 1000, produces no log.
                if (customerPresenter.listener != null) {
                    Objects.toString(msg);
                    if (msg.code == 1000) {
                        Log.i("setAppHelpInfoQACount", "set success");
                        return;
                    }
                    return;
                }
                return;
            }
            // Kind 3, which submitHelpQA uses for errors, ends up here.
            default: {
                Throwable error = (Throwable) obj;
                TagCallback tagCallback = customerPresenter.listener;
                return;
            }
        }
    }
}
