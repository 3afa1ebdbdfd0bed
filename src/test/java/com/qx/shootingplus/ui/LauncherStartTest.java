/*
 * Launches the app cold and answers its consent dialog both ways: accepting must lead to the main
 * screen with the controller linked and shown on the Device tab, and declining must close the app
 * and leave the consent flag unset.
 */
package com.qx.shootingplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplus.start.AppHost;
import com.qx.shootingplus.start.AppHostTest;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplusv5application.R;
import com.tencent.mmkv.MMKV;

import app.dispatch3.SettingItems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The app from its launcher: the consent dialog decides whether the main screen comes. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest extends AppHostTest {
    @Test
    public void acceptingConsentReachesTheDeviceTabWithTheControllerConnected() throws Exception {
        // The battery level is set on the controller before launch, so the first reading the app
        // takes already reports 40.
        host.controller.state.battery = 40;
        host.launch();
        host.run(500);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.btn_confirm);
        host.run(2000);
        MainActivity main = (MainActivity) host.current();
        // walkGuide takes the first-start tour out of the way before the Device tab is inspected.
        host.walkGuide(main);
        DeviceFragment device = (DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1);
        // the Bluetooth service finds the controller, links up and reads its name and battery
        for (int i = 0; i < 100 && device.binding.ivDeviceState.getDrawable() == null; i++) {
            // Polls up to 100 × 200 ms = 20 s, because the battery icon is only set once the link
            // is up.
            host.run(200);
        }

        // Connection state 1 on the shared device bean and page 1 of the view pager show both the
        // link and the Device tab.
        assertEquals(1, MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState());
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertEquals(host.controller.state.name, device.binding.tvDeviceName.getText().toString());
        // With the battery at 40, the icon must be created from main_device_battery_status2.
        assertEquals(R.mipmap.main_device_battery_status2, Shadows.shadowOf(device.binding.ivDeviceState.getDrawable()).getCreatedFromResId());
        // the dead-zone reply is kept by frame position: its trigger bits (position 19) offer the trigger row
        boolean triggerRow = false;
        for (Object item : SettingItems.getDeviceFeatureSettings(main)) {
            // One item flagged trigger_dead_band is enough; the OR keeps the result true once it
            // is found.
            triggerRow |= "trigger_dead_band".equals(((SettingItemBean) item).flag);
        }
        assertTrue(triggerRow);
    }

    @Test
    public void decliningConsentClosesTheApp() throws Exception {
        Activity welcome = host.launch();
        host.run(500);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.btn_cancel);
        host.run(2000);

        assertTrue(welcome.isFinishing());
        assertNull(host.current());
        // With false as the default, this passes whether is_agree_policy was never written or was
        // written as false.
        assertFalse(MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE).decodeBool("is_agree_policy", false));
    }
}
