/*
 * Handles both outcomes of the app-version lookup as an RxJava consumer. caseIndex chooses which
 * outcome an instance receives: 0 receives the AppVersionInfoBean response, and any other value
 * receives the error. Both paths write version flags onto the MainActivity reached through the
 * shared MainDeviceController, then call checkNewVersion so the activity acts on them.
 */
package app.tutorial2;

import android.util.Log;

import com.qx.shootingplus.bean.AppVersionInfoBean;
import com.qx.shootingplus.ui.MainActivity;

import app.callback.OptionCallback;
import app.dispatch3.StringUtils;
import io.reactivex.functions.Consumer;

public final class AppVersionConsumer implements Consumer {

    /**
     * Fixed at construction and selects the branch in accept. An instance must be subscribed only
     * for the value type its index expects, or the cast fails.
     */
    public final int caseIndex;

    public final MainDeviceController presenter;

    public AppVersionConsumer(MainDeviceController device, int index) {
        this.caseIndex = index;
        this.presenter = device;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                AppVersionInfoBean bean = (AppVersionInfoBean) obj;
                Log.d("MainPresenter-getAppInfo", "accept:" + bean.toString());
                int code = bean.getCode();
                MainDeviceController controller = this.presenter;
                // Only a 1000 response code counts as success. Every other code clears
                // hasNewVersion.
                if (code == 1000) {
                    OptionCallback view = controller.view;
                    if (view != null) {
                        MainActivity activity = (MainActivity) view;
                        // Compares the server version code with the installed one. For example,
                        // server 120 against installed 118 sets hasNewVersion and keeps the bean.
                        // An equal or lower server code clears the flag and leaves appVersionInfo
                        // as it was.
                        if (bean.getData().getVersionCode() > StringUtils.getAppVersionCode(activity)) {
                            activity.hasNewVersion = true;
                            activity.appVersionInfo = bean;
                        } else {
                            activity.hasNewVersion = false;
                        }
                        activity.checkNewVersion();
                    }
                } else {
                    OptionCallback view = controller.view;
                    if (view != null) {
                        MainActivity activity = (MainActivity) view;
                        activity.hasNewVersion = false;
                        activity.checkNewVersion();
                    }
                }
                return;
            }
            default: {
                // Error path: logs the throwable, clears upgradeInProgress, calls checkNewVersion
                // and refreshes the activity's presenter2.
                Throwable th = (Throwable) obj;
                com.umeng.analytics.pro.AppHelpers.logErrorAppended(new StringBuilder("accept: throwable-"), th,
                        "MainPresenter-getFirmwareData");
                MainDeviceController controller = this.presenter;
                if (controller.callback != null) {
                    MainActivity activity = (MainActivity) controller.view;
                    activity.upgradeInProgress = false;
                    activity.checkNewVersion();
                    activity.presenter2.refresh();
                }
                return;
            }
        }
    }
}
