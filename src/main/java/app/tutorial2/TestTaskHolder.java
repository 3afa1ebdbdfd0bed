/*
 * Consumes both outcomes of the related-help request. With kind 3 the argument is a bean that
 * fills the app-wide recentList; any other kind treats the argument as a Throwable and logs it.
 */
package app.tutorial2;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppHelpInfoListBean;

import io.reactivex.functions.Consumer;

/**
 * Kind 3 takes the related help list that MainDeviceController.fetchHelpRelated asked for, kind 4
 * that request's Throwable.
 */
public final class TestTaskHolder implements Consumer {

    public final int kind;
    public final MainDeviceController target;

    public TestTaskHolder(MainDeviceController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 3: {
                AppHelpInfoListBean bean = (AppHelpInfoListBean) obj;
                // Only a 1000 reply with data replaces the list; the screen projection reads its
                // first entry.
                if (bean.getCode() == 1000 && bean.getData() != null) {
                    // Clearing before addAll replaces the list outright: a code 1000 reply with
                    // three entries leaves exactly those three. Any other code, or null data,
                    // keeps the previous list.
                    MyApplication.instance.recentList.clear();
                    MyApplication.instance.recentList.addAll(bean.getData());
                }
                return;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                com.umeng.analytics.pro.AppHelpers.logErrorAppended(new StringBuilder("accept: throwable-"), throwable,
                        "MainPresenter-getAppHelpRelatedList");
                return;
            }
        }
    }
}
