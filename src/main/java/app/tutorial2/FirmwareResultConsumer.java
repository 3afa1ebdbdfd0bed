/*
 * Handles ResultMsg replies for MainDeviceController, with the path fixed by the kind given at
 * construction. Kind 0 fills MyApplication.pendingList from the reply data, or from a list built
 * by DeviceUtils when the data is null or the code is not 1000. Every other kind stores the first
 * FWInfo of a successful reply as the application's firmware info, but only when the view is a
 * MainActivity. Both paths act only while the presenter's view is attached.
 */
package app.tutorial2;

import android.util.Log;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.ResultMsg;
import com.qx.shootingplus.entities.FWInfo;
import com.qx.shootingplus.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.dispatch3.DeviceUtils;
import io.reactivex.functions.Consumer;

public final class FirmwareResultConsumer implements Consumer {
    /**
     * 0 selects the IC-list path; every other value selects the firmware path.
     */
    public final int kind;
    public final MainDeviceController presenter;

    public FirmwareResultConsumer(final MainDeviceController presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(final Object o) {
        final MainDeviceController p = presenter;
        switch (kind) {
            case 0 -> {
                final ResultMsg resultMsg = (ResultMsg) o;
                Log.d("MainPresenter-getICName", "accept:" + resultMsg.toString());
                // Code 1000 with null data and any other code end the same way, with
                // DeviceUtils.buildIcInfoList as the pending list.
                if (resultMsg.code == 1000) {
                    if (p.view != null) {
                        // The cast is unchecked: data of another type throws ClassCastException.
                        ArrayList data = (ArrayList) resultMsg.data;
                        MyApplication.pendingList = data == null ? DeviceUtils.buildIcInfoList() : data;
                    }
                } else if (p.view != null) {
                    MyApplication.pendingList = DeviceUtils.buildIcInfoList();
                }
            }
            default -> {
                final ResultMsg resultMsg2 = (ResultMsg) o;
                if (resultMsg2.code == 1000) {
                    if (p.view != null) {
                        resultMsg2.toString();
                        // A view that is not a MainActivity leaves firmwareInfo unchanged.
                        if (p.view instanceof MainActivity) {
                            List data2 = (List) resultMsg2.data;
                            p.activity.getClass();
                            // Only the first entry is kept; an empty or missing list is
                            // ignored.
                            if (data2 != null && !data2.isEmpty()) {
                                MyApplication.instance.firmwareInfo = (FWInfo) data2.get(0);
                            }
                        }
                    }
                } else {
                    // A failed firmware reply is only logged; no application state changes.
                    Log.d("固件升级-测试版-获取固件数据",
                            "accept:" + resultMsg2.toString());
                    if (p.view != null) {
                    }
                }
            }
        }
    }
}
