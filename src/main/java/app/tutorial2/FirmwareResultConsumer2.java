/*
 * Applies the firmware-info request result to MainActivity through the presenter's view. caseIndex
 * 0 receives the error, and any other index receives the ResultMsg. A success reply stores the
 * FWInfo on the activity and on the shared device info. With device work mode 0 it then decides
 * whether an upgrade is flagged; in any other work mode it marks an upgrade as running and
 * schedules a delayed activity task. Failure codes clear upgradeInProgress. Both success with data
 * and failure end by refreshing presenter2.
 */
package app.tutorial2;

import android.os.Handler;
import android.util.Log;

import app.callback.OptionCallback;
import app.dispatch3.StringUtils;
import app.listeners.MainActivityTask;
import io.reactivex.functions.Consumer;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplusv5application.R;

public final class FirmwareResultConsumer2 implements Consumer {

    /**
     * Chosen at construction: 0 expects a Throwable, anything else a ResultMsg.
     */
    public final int caseIndex;
    public final MainDeviceController presenter;

    public FirmwareResultConsumer2(MainDeviceController device, int index) {
        this.caseIndex = index;
        this.presenter = device;
    }

    @Override
    public final void accept(Object obj) {
        MainDeviceController controller = this.presenter;
        switch (this.caseIndex) {
            case 0: {
                Throwable th = (Throwable) obj;
                // Only logs the failure under the firmware-upgrade tag; none of the activity's
                // flags are touched here.
                com.umeng.analytics.pro.AppHelpers.logErrorAppended(new StringBuilder("accept: throwable-"), th,
                        "固件升级-getFirmwareData");
                if (controller.callback != null) {
                    ((MainActivity) controller.view).getClass();
                }
                return;
            }
            default: {
                ResultMsg resultMsg = (ResultMsg) obj;
                Log.d("MainPresenter-获取固件数据", "accept:" + resultMsg.toString());
                if (resultMsg.code == 1000) {
                    OptionCallback view = controller.view;
                    if (view != null) {
                        // data is cast to FWInfo and stored even when null. A reply without data
                        // therefore clears any earlier fwInfo on the activity before the toast
                        // below.
                        FWInfo fwInfo = (FWInfo) resultMsg.data;
                        MainActivity activity = (MainActivity) view;
                        activity.fwInfo = fwInfo;
                        if (fwInfo != null) {
                            // Work mode 0 takes the version-comparison path. Any other work mode
                            // skips it and goes straight to the running/bound state.
                            if (MyApplication.instance.gameDeviceBean.getDeviceInfo().getDeviceWorkMode() == 0) {
                                DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
                                // With device mode 0 nothing is decided and checkNewVersion is not
                                // called; only the refresh and setFwInfo below run.
                                if (deviceInfo.getDeviceMode() != 0) {
                                    // The device's own firmware version becomes the activity's
                                    // target version, which is compared against the server's
                                    // versionCode.
                                    activity.targetVersion = deviceInfo.getFwVerCode();
                                    String fwHostVerCode = deviceInfo.getFwHostVerCode();
                                    if (StringUtils.isNotEmpty(activity.targetVersion)) {
                                        // upgradeInProgress becomes true only when PID and VID
                                        // match ignoring case, device mode is non-zero, and either
                                        // the server version is newer or the device param is
                                        // "760" and the sub-version is newer than the host version
                                        // (AboutFragment.showFeedbackInfo's match).
                                        if (!StringUtils.isNewerVersion(fwInfo.getVersionCode(), activity.targetVersion)
                                                && (!StringUtils.isNotEmpty(deviceInfo.getDeviceParam())
                                                || !deviceInfo.getDeviceParam().equals("760")
                                                || !StringUtils.isNewerVersion(fwInfo.getSub_versionCode(), fwHostVerCode))
                                                || deviceInfo.getDeviceMode() == 0
                                                || !deviceInfo.getDevicePid().equalsIgnoreCase(fwInfo.getPid())
                                                || !deviceInfo.getDeviceVid().equalsIgnoreCase(fwInfo.getVid())) {
                                            activity.upgradeInProgress = false;
                                        } else {
                                            activity.upgradeInProgress = true;
                                        }
                                    } else {
                                        // An empty device version cannot be compared, so no
                                        // upgrade is flagged.
                                        activity.upgradeInProgress = false;
                                    }
                                    activity.checkNewVersion();
                                }
                            } else {
                                // The upgrade is marked as running and the app as bound.
                                // MainActivityTask with index 2 then runs 500 ms later on a
                                // Handler built on the calling thread's Looper, so this path needs
                                // a thread that has one.
                                activity.upgradeInProgress = true;
                                MyApplication.instance.isBound = true;
                                new Handler().postDelayed(new MainActivityTask(activity, 2), 500L);
                            }
                            // Runs for every non-null fwInfo whichever branch was taken above. It
                            // also copies fwInfo into the shared device info so later readers see
                            // the same data.
                            activity.presenter2.refresh();
                            MyApplication.instance.gameDeviceBean.getDeviceInfo().setFwInfo(fwInfo);
                        } else {
                            // A success code with no firmware data shows the contact-support tip,
                            // and no refresh or checkNewVersion follows.
                            MyApplication.showToast(activity.getString(R.string.contact_customer_tips));
                        }
                    }
                } else {
                    OptionCallback view = controller.view;
                    if (view != null) {
                        MainActivity activity = (MainActivity) view;
                        // Any code other than 1000 clears the upgrade flag, rechecks the version
                        // and refreshes presenter2.
                        activity.upgradeInProgress = false;
                        activity.checkNewVersion();
                        activity.presenter2.refresh();
                    }
                }
                return;
            }
        }
    }
}
