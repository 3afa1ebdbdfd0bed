/*
 * Consumer for two settings requests, chosen by caseIndex. Index 0 handles the app-info error by
 * clearing hasNewVersion and calling checkNewVersion. Any other index handles a ResultMsg carrying
 * the firmware list, which is copied into MainActivity's static firmwareList, shared by every
 * reader of that field. A follow-up MainActivityTask is posted only when the list is non-empty.
 */
package app.tutorial2;

import android.os.Handler;
import android.util.Log;

import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.ui.MainActivity;

import app.callback.OptionCallback;
import app.listeners.MainActivityTask;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class SettingListConsumer implements Consumer {


    public final int caseIndex;
    public final MainDeviceController presenter;

    public SettingListConsumer(MainDeviceController device, int index) {
        this.caseIndex = index;
        this.presenter = device;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Throwable th = (Throwable) obj;
                com.umeng.analytics.pro.AppHelpers.logErrorAppended(new StringBuilder("accept: throwable-"), th,
                        "MainPresenter-getAppInfo");
                OptionCallback view = this.presenter.view;
                if (view != null) {
                    MainActivity mainActivity = (MainActivity) view;
                    mainActivity.hasNewVersion = false;
                    mainActivity.checkNewVersion();
                }
                return;
            default:
                ResultMsg resultMsg = (ResultMsg) obj;
                Log.d("SettingPresenter", "accept:" + resultMsg.toString());
                MainDeviceController controller = this.presenter;
                if (resultMsg.code == 1000) {
                    OptionCallback resultView = controller.view;
                    if (resultView != null) {
                        List list = (List) resultMsg.data;
                        MainActivity activity = (MainActivity) resultView;
                        // The static list is cleared before copying, so each reply replaces the
                        // list rather than appending to it. An empty reply leaves it empty and
                        // posts nothing.
                        MainActivity.firmwareList.clear();
                        if (list.size() > 0) {
                            MainActivity.firmwareList.addAll(list);
                            // Posted rather than run directly, so task index 3 runs after accept
                            // returns, on the Looper of the calling thread.
                            new Handler().post(new MainActivityTask(activity, 3));
                        }
                    }
                } else if (controller.view != null) {
                    // A failure code also empties the list, but only while a view is attached.
                    MainActivity.firmwareList.clear();
                }
                return;
        }
    }
}
