/*
 * Handles the device list reply and its error in one class, chosen by kind: kind 0 takes a
 * V31DeviceListBean and any other kind takes a Throwable. A non-empty list with code 1000 is
 * merged with the device names cached in MMKV under v31DevicesList and published as
 * MyApplication.tagSet. An empty list, another code or an error falls back to
 * DeviceWhitelistLoader.loadDeviceWhitelist(). Nothing happens when callback is null.
 */
package app.tutorial2;

import android.util.Log;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.V31DeviceListBean;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import keymap.KeyMapManager;
import io.reactivex.functions.Consumer;

public final class DeviceListCallback implements Consumer {

	public final DeviceWhitelistLoader presenter;

	public final KeyMapManager callback;

	public final int kind;

	public DeviceListCallback(DeviceWhitelistLoader presenter, KeyMapManager callback, int kind) {
		this.kind = kind;
		this.presenter = presenter;
		this.callback = callback;
	}

	@Override
    public final void accept(Object obj) {
		switch ( kind) {
			case 0: {
				V31DeviceListBean deviceListBean = (V31DeviceListBean) obj;
				if (deviceListBean.getCode() == 1000) {
					if (this.callback != null) {
						List<V31DeviceListBean.DataBean> deviceList = deviceListBean.getData();
						DeviceWhitelistLoader presenter = this.presenter;
						presenter.getClass();
						if (deviceList.isEmpty()) {
							DeviceWhitelistLoader.loadDeviceWhitelist();
						} else {
							// 合并已缓存的 v31DevicesList 与服务端返回的设备
							MMKV storage = MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE);
							// Example: cached {A, B} plus server devices B and C gives tagSet {A,
							// B, C}. The merged set is only assigned to tagSet here and is not
							// encoded back to storage.
							Set<String> deviceSet = storage.decodeStringSet("v31DevicesList");
							// When nothing is stored under the key the decode yields null, so an
							// empty set is started instead.
							if (deviceSet == null) {
								deviceSet = new HashSet<>();
							}
							for (V31DeviceListBean.DataBean deviceData : deviceList) {
								deviceData.getDevice();
								deviceSet.add(deviceData.getDevice());
							}
							MyApplication.tagSet = deviceSet;
						}
					}
				} else {
					if (this.callback != null) {
						this.presenter.getClass();
						DeviceWhitelistLoader.loadDeviceWhitelist();
					}
				}
				break;
			}
			default:
				Throwable throwable = (Throwable) obj;
				StringBuilder sb = new StringBuilder("accept: throwable-");
				sb.append(throwable);
				// Errors are logged at info level, then take the same fallback as a failed
				// response.
				Log.i("MainPresenter-getFilterWatchList", sb.toString());
				if (this.callback != null) {
					this.presenter.getClass();
					DeviceWhitelistLoader.loadDeviceWhitelist();
				}
				break;
		}
	}
}
