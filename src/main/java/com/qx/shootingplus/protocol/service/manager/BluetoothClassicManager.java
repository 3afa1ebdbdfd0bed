/*
 * Keeps one shared receiver that listens for classic-Bluetooth device and adapter broadcasts on
 * the application context. init builds the action filter and registers a ServiceRequest in mode 0
 * that is handed this manager. The three name fields are what that receiver has to compare
 * connecting devices against.
 */
package com.qx.shootingplus.protocol.service.manager;

import android.content.IntentFilter;

import com.qx.shootingplus.base.MyApplication;

/**
 * Watches the classic-Bluetooth links of the phone for a controller that is in a classic mode
 * (Xbox, Switch Pro or PS4), which the app cannot use: ServiceRequest mode 0 posts an
 * XboxOrSwitchEventEntity when one of these names connects or the link drops.
 */
public final class BluetoothClassicManager {
    /**
     * Created when the class loads; receiver lives on this single instance.
     */
    public static final BluetoothClassicManager INSTANCE = new BluetoothClassicManager();

    // the names the controller takes in its Xbox, Switch and PS4 modes
    public final String xboxController = "Xbox Wireless Controller";
    public final String proController = "Pro Controller";
    public final String controller = "Wireless Controller";
    public ServiceRequest receiver;

    /** Registers once for the device and adapter broadcasts. */
    public void init() {
        // receiver doubles as the registered flag, so a second init call returns here and the
        // broadcasts are never registered twice.
        if (receiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.device.action.FOUND");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        // Passing this lets the receiver read the name fields above.
        receiver = new ServiceRequest(0, this);
        MyApplication.instance.registerReceiver(receiver, filter);
    }
}
