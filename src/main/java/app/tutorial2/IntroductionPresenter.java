/*
 * Requests the app introduction list with a fixed app type of 9, type 0 and ispublic 0, and
 * identifies the phone only by its IMEI. Replies and errors go to the dispatch3 ActionDispatcher
 * and ActionDispatcher2, both created with kind 20 and this presenter.
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.entities.GetAppIntroductionListEntity;

import app.base.RequestHelper;
import app.dispatch3.ActionDispatcher;
import app.dispatch3.ActionDispatcher2;

public final class IntroductionPresenter extends RequestHelper {


    /**
     * 获取APP介绍
     */
    public final void loadAppIntroduction() {
        GetAppIntroductionListEntity  appIntroductionEntity = new GetAppIntroductionListEntity();
        appIntroductionEntity.setType(0);

        GetAppIntroductionListEntity.ParamsBean  paramsBean = new GetAppIntroductionListEntity.ParamsBean();
        paramsBean.setApptype("9");
        appIntroductionEntity.setParams(paramsBean);

        GetAppIntroductionListEntity.AppInfoBean  appInfoBean = new  GetAppIntroductionListEntity.AppInfoBean();
        appInfoBean.setImei(MyApplication.getPhone().getImei());
        appIntroductionEntity.setAppInfo(appInfoBean);
        appIntroductionEntity.setIspublic(0);
        observeResponse(getApiService().getAppIntroductList(appIntroductionEntity))
                .subscribe(
                        new ActionDispatcher( 20, this),
                        new ActionDispatcher2(20, this)
                );
    }


}
