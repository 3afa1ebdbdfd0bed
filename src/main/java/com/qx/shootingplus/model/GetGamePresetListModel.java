/*
 * Builds the preset-list request from the app's current device info, phone info and locale, in two
 * shapes with the same fields: a typed entity and plain nested maps. Both read the shared state at
 * call time and cache nothing, so the device info must already be set in MyApplication.
 */
package com.qx.shootingplus.model;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.entities.GetGamePresetListEntity;

import java.util.HashMap;

import app.dispatch3.LocaleManager;

/**
 * Builds the request of the official preset list (getGamePresetList): the phone's id and screen,
 * the connected controller, the language and the Android platform "1".
 */
public class GetGamePresetListModel {

    public GetGamePresetListModel() {
    }

    public GetGamePresetListEntity createParams() {
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        GetGamePresetListEntity entity = new GetGamePresetListEntity();
        GetGamePresetListEntity.AppInfo appInfo = new GetGamePresetListEntity.AppInfo();
        appInfo.setImei(MyApplication.getPhone().getImei());
        entity.setAppInfo(appInfo);
        GetGamePresetListEntity.ParamsBean params = new GetGamePresetListEntity.ParamsBean();
        params.setDevice(deviceInfo.getProjectName());
        // Only connection state 1 sends "1"; every other state, including 0, sends "0".
        params.setIs_device_connect(deviceInfo.getConnectionState() == 1 ? "1" : "0");
        // The language type is sent as a decimal string, not as a number.
        params.setLanguage(String.valueOf(LocaleManager.getInstance().getLanguageType()));
        params.setPlatform("1");
        params.setResolution(MyApplication.getPhone().getResolution());
        entity.setParams(params);
        // Both builders put type 0 at the top level; keep them in step when either changes.
        entity.setType(0);
        return entity;
    }

    /**
     * The same request as createParams, as nested maps.
     */
    public HashMap<String, Object> createParamsByHashMap() {
        DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        HashMap<String, Object> appInfo = new HashMap<>();
        appInfo.put("imei", MyApplication.getPhone().getImei());
        HashMap<String, Object> params = new HashMap<>();
        params.put("device", deviceInfo.getProjectName());
        params.put("is_device_connect", deviceInfo.getConnectionState() == 1 ? "1" : "0");
        params.put("language", String.valueOf(LocaleManager.getInstance().getLanguageType()));
        params.put("platform", "1");
        params.put("resolution", MyApplication.getPhone().getResolution());
        // Resulting shape: {"type": 0, "appInfo": {"imei": …}, "params": {device,
        // is_device_connect, language, platform, resolution}}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 0);
        map.put("appInfo", appInfo);
        map.put("params", params);
        return map;
    }
}
