/*
 * Builds the introduction-video request in the device's language and subscribes two handlers to
 * its response. The save path, this loader and the caller's callback travel to the first handler
 * inside a PendingInstallInfo.
 */
package app.video;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.IntroduceVideoEntity;

import app.base.RequestHelper;

import app.dispatch3.ActionDispatcher;
import app.dispatch3.DefaultResetter;
import app.dispatch3.DeviceUtils;
import app.dispatch3.PendingInstallInfo;

import java.util.Locale;

public final class IntroduceVideoLoader {

    /**
     * Returns once the request is subscribed; the callback is never called here.
     */
    public final void requestIntroduceVideo(String videoSavePath, DownloadCallback downloadCallback) {
        final RequestHelper API_CLIENT = new IntroduceApiClient();
        PendingInstallInfo installInfo = new PendingInstallInfo(10, videoSavePath, this, downloadCallback);
        final IntroduceVideoEntity introduceVideoEntity = new IntroduceVideoEntity();
        final IntroduceVideoEntity.ParamsBean paramsBean = new IntroduceVideoEntity.ParamsBean();
        String language = Locale.getDefault().toString();
        // Locale.toString() is matched by substring, so zh_CN_#Hans still gives zh_rCN and zh_HK
        // or zh_TW gives zh_rTW, while plain zh, zh_SG and all other locales fall back to en.
        if (language.contains("zh_CN")) {
            language = "zh_rCN";
        } else if (language.contains("zh_HK") || language.contains("zh_TW")) {
            language = "zh_rTW";
        } else {
            language = "en";
        }
        paramsBean.setLang(language);
        introduceVideoEntity.setParams(paramsBean);
        introduceVideoEntity.setType(0);
        final IntroduceVideoEntity.AppInfoBean appInfoBean = new IntroduceVideoEntity.AppInfoBean();
        appInfoBean.setAppVersion("v3.2.93.439");
        appInfoBean.setResolution(MyApplication.getPhone().getResolution());
        int MODE_ZERO = DeviceUtils.MODE_ZERO;
        introduceVideoEntity.setAppInfo(appInfoBean);
        API_CLIENT.observeResponse(RequestHelper.getApiService().getIntroductVideo(
                introduceVideoEntity
        )).subscribe(new ActionDispatcher(18, installInfo), new DefaultResetter());
    }
}
