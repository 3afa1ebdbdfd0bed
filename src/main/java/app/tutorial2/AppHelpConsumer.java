/*
 * Delivers the result of a help-list request to the presenter's view. The mode picks the role:
 * mode 0 handles the success bean, and any other mode handles the error. Nothing happens once the
 * view has been cleared.
 */
package app.tutorial2;

import com.qx.shootingplus.bean.AppHelpInfoListBean;

import app.callback.HelpInfoCallback;
import io.reactivex.functions.Consumer;

public final class AppHelpConsumer implements Consumer {

    public final FirmwarePresenter presenter;
    public final int mode;

    public AppHelpConsumer(FirmwarePresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object data) {
        // Mode 0 expects an AppHelpInfoListBean and every other mode expects a Throwable, so a
        // payload of the wrong type fails the cast.
        switch (mode) {
            case 0: {
                AppHelpInfoListBean appHelpInfoListBean = (AppHelpInfoListBean) data;
                HelpInfoCallback callback = presenter.view;
                if (callback != null) {
                    // Only code 1000 shows the list; any other code dismisses, so the view is not
                    // left waiting.
                    if (appHelpInfoListBean.getCode() == 1000) {
                        callback.showHelpList(appHelpInfoListBean);
                    } else {
                        callback.dismiss();
                    }
                }
                break;
            }

            default: {
                Throwable throwable = (Throwable) data;
                HelpInfoCallback callback = presenter.view;
                if (callback != null) {
                    callback.dismiss();
                }
                break;
            }
        }
    }
}
