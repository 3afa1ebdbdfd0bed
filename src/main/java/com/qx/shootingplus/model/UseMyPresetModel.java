/*
 * Reads a preset that an app-list entry holds, turns it into bytes, converts those bytes with
 * DeviceUtils.buildKeyViews unless the device can take them as they are, stores them as the device
 * bean's save data and posts them to the Bluetooth service handler as message 202302. The callback
 * then gets onSuccess with the entry's package name, after a 1000 ms delay when launchApp is true
 * and at once otherwise. Empty preset data gives onFailure. launchApp(String) opens an installed
 * app by package name and ignores empty names.
 */
package com.qx.shootingplus.model;

import android.os.Message;
import android.text.TextUtils;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.protocol.service.MyBluetoothService;

import app.dispatch3.DeviceUtils;

import app.collections.KeyMapUtils;

import download.DownloadCallback;

public class UseMyPresetModel {

    public void launchApp(String packageName) {
        if (TextUtils.isEmpty(packageName)) return;
        DeviceUtils.launchAppByPackage(MyApplication.instance, packageName);
    }

    public void loadMyPresetFromLocal(AppListBean appListBean, boolean launchApp, DownloadCallback downloadCallback) {
        String presetData=
            appListBean.getPresetData()
           ;

        if (!TextUtils.isEmpty(presetData)) {
            // Byte 3 of the result is compared with KeyMapUtils.mapVersion() and byte 4 selects
            // the special cases below.
            byte[] dataSend2Device = KeyMapUtils.readFile(presetData);
            DeviceInfos gDI = MyApplication.instance.gameDeviceBean.getDeviceInfo();
            // In device mode 1, a preset whose byte 4 is 1 or 3 needs map version 7 or higher;
            // below that the method returns without sending and without calling either callback
            // method.
            if (gDI.getDeviceMode() == 1) {
                if (dataSend2Device[4] == 1 || dataSend2Device[4] == 3) {
                    if (gDI.getMapVersion() < 7) {
                         return;
                    }
                }
            }
            // Convert the preset unless it can be sent to the device as it is
            if (!(dataSend2Device[3] == KeyMapUtils.mapVersion()
                    && (!MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection()
                    || !KeyMapUtils.isV31Mode()
                    || dataSend2Device[4] == 8 || dataSend2Device[4] == 9))) {
                // The bytes go as they are only when byte 3 equals the current map version and at
                // least one of these holds: the link is not BLE, V31 mode is off, or byte 4 is 8
                // or 9. For example, a matching version over BLE in V31 mode with byte 4 = 1 is
                // converted, using the entry's key, macro and macro-point limits.
                dataSend2Device = DeviceUtils.buildKeyViews(dataSend2Device, MyApplication.instance,
                        appListBean.getMaxKey(), appListBean.getMaxMacro(),
                        appListBean.getMaxMacroPoint());
            }

            // With no service handler nothing is sent or saved, and neither callback method is
            // called.
            if (MyBluetoothService.handler != null) {

                Message message = new Message();
                message.what = 202302;
                message.obj = dataSend2Device;

                // The save data is set before the message is queued, so it already holds the sent
                // bytes when the service handles 202302.
                MyApplication.instance.gameDeviceBean.setSaveData(dataSend2Device);

                MyBluetoothService.handler.sendMessage(message);
                if (launchApp) {
                    // The delayed success runs on the service handler's thread, 1000 ms after the
                    // preset message was queued.
                    MyBluetoothService.handler.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (downloadCallback!=null){
                                        downloadCallback.onSuccess(appListBean.getPackageName());
                                    }
                                }
                            },
                            1000
                    );


                }else {
                    if (downloadCallback!=null){
                        downloadCallback.onSuccess(appListBean.getPackageName());
                    }

                }
            }


        } else {
            // Failure is reported only for empty preset data.
            if (downloadCallback != null) {
                downloadCallback.onFailure();
            }
        }

    }






}
