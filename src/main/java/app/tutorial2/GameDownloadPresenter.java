/*
 * Sends a download request for one game id. The request carries type 0 and the phone's IMEI. The
 * reply goes to ActionDispatcher, which also gets the id, and errors go to CountFormatter. The
 * fragment passed to the constructor becomes the inherited callback.
 */
package app.tutorial2;

import com.qx.shootingplus.base.BaseFragment;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.SetGameDownloadEntity;

import app.base.RequestHelper;
import app.dispatch.ActionDispatcher;
import app.dispatch3.CountFormatter;

public final class GameDownloadPresenter extends RequestHelper {

    public GameDownloadPresenter(BaseFragment baseFragment) {
        setCallback(baseFragment);
    }

    public final void downloadGame(final int n) {
        final SetGameDownloadEntity setGameDownloadEntity = new SetGameDownloadEntity();
        setGameDownloadEntity.setType(0);
        final SetGameDownloadEntity.AppInfoBean appInfoBean = new SetGameDownloadEntity.AppInfoBean();
        appInfoBean.setImei(MyApplication.getPhone().getImei());
        setGameDownloadEntity.setAppInfo(appInfoBean);
        final SetGameDownloadEntity.ParamsBean paramsBean = new SetGameDownloadEntity.ParamsBean();
        paramsBean.setGameId(n);
        setGameDownloadEntity.setParams(paramsBean);
        // observeResponse wraps the API call before subscribing. ActionDispatcher receives n as
        // well, so the reply handler has the requested game id.
        this.observeResponse(this.getApiService().setGameDownload(setGameDownloadEntity))
                .subscribe(new ActionDispatcher(this, n), new CountFormatter());
    }
}
