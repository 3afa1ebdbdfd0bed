/*
 * Picks the test kinds of the shared upgrade classes through the four arguments to the inherited
 * constructor, and passes connection-state values unchanged to the inherited static startUpgrade.
 */
package com.qx.shootingplus.ui.setting.fw;

/**
 * The test-line 763 upgrade screen: the same BLE block upgrade as FirmwareUpgradeActivity763,
 * served by the test kinds of the shared classes (FirmwareMessageHandler 25, MultiTaskRunnable 4,
 * TimerCallbackTask 1, ServiceRequest 2).
 */
public class TestFirmwareUpgradeActivity763 extends FirmwareUpgradeActivity763 {

    public TestFirmwareUpgradeActivity763() {
        super(25, 4, 1, 2);
    }

    public static void handleConnectionState(TestFirmwareUpgradeActivity763 activity, int value) {
        startUpgrade(activity, value);
    }
}
