/*
 * Nordic DFU service whose notification, when tapped, opens NotificationActivity instead of a
 * default screen.
 */
package com.qx.shootingplus.protocol.service;

import android.app.Activity;

import com.qx.shootingplus.ui.setting.fw.NotificationActivity;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {
    @Override
    public Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}
