package com.qx.shootingplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.start.AppHost;
import com.qx.shootingplus.start.AppHostTest;
import com.qx.shootingplus.start.UsbCable;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplus.ui.setting.DeviceInfoActivity;
import com.qx.shootingplusv5application.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** The device link from the launcher: connect and status, device info, chip warnings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DeviceLinkTest extends AppHostTest {
    MainActivity main;
    DeviceFragment device;
    android.hardware.usb.UsbDevice cable;

    @After
    public void unplugCable() throws Exception {
        if (cable != null) {
            UsbCable.unplug(host.app, cable);
            host.run(500);
        }
    }

    /** Launcher, consent, tour: the main screen's Device tab. */
    private void start() throws Exception {
        // The USB tests call this after plugging the cable in, so the device is already present
        // when the app launches.
        host.launch();
        host.run(500);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.btn_confirm);
        host.run(2000);
        main = (MainActivity) host.current();
        host.walkGuide(main);
        // Index 1 of the pager's fragments is the Device tab. tabPagerHelper is static on
        // MainActivity.
        device = (DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1);
    }

    /** The start as a user makes it, until the Bluetooth service has linked and read the controller. */
    private void startConnected() throws Exception {
        main = host.startToMain();
        device = (DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1);
        waitForName(host.controller.state.name);
        host.run(2000);
    }

    private void waitForName(String name) throws InterruptedException {
        // At most 100 rounds of 200 ms, 20 s of run time. It returns quietly on timeout, which is
        // why callers assert the name afterwards.
        for (int i = 0; i < 100 && !name.equals(device.binding.tvDeviceName.getText().toString()); i++) {
            host.run(200);
        }
    }

    @Test
    public void theControllerLinksOnceAndLinksAgainAfterPowerOffAndOn() throws Exception {
        startConnected();
        assertEquals(host.controller.state.name, device.binding.tvDeviceName.getText().toString());
        assertEquals(1, host.controller.opened);

        host.controller.powerOff();
        host.run(2000);
        assertEquals(main.getString(R.string.no_device_connected), device.binding.tvDeviceName.getText().toString());

        host.controller.powerOn();
        waitForName(host.controller.state.name);
        assertEquals(host.controller.state.name, device.binding.tvDeviceName.getText().toString());
        // Once the name is back, the connection state read back must be 1.
        assertEquals(1, MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState());
        assertEquals(2, host.controller.opened);

        // a link that drops as soon as it is made is looked for again too
        host.controller.powerOff();
        host.run(2000);
        host.controller.powerOn();
        waitForName(host.controller.state.name);
        assertEquals(3, host.controller.opened);
    }

    @Test
    public void aboutDeviceShowsTheProjectNameAndTheIcProject() throws Exception {
        // Set before the start so the controller reports Q42 from its first read.
        host.controller.state.project = "Q42";
        startConnected();
        AppHost.tap(main.binding.tabLayout.getTabAt(2).view);
        host.run(500);
        AppHost.tap(main.getWindow().getDecorView(), main.getString(R.string.about_device));
        host.run(1000);

        Activity info = host.current();
        assertTrue(info instanceof DeviceInfoActivity);
        String texts = AppHost.texts(info.getWindow().getDecorView());
        // texts puts a label and its value on separate lines, so each pair is matched as label,
        // newline, value, newline.
        assertTrue(texts, texts.contains(main.getString(R.string.product_mode) + "\nQ42\n"));
        assertTrue(texts, texts.contains(main.getString(R.string.ic_project) + "\n769\n"));
    }

    @Test
    public void anMtkPhoneIsWarnedOnceAndA759ControllerUntilConfirmed() throws Exception {
        ShadowBuild.setHardware("mt6895");
        host.controller.state.manufacturer = "BM-759";
        startConnected();

        int mtk = 0;
        Dialog warning = null;
        Dialog chip = null;
        // the chip warning comes once the backend has answered
        for (int i = 0; i < 50 && (mtk == 0 || warning == null); i++) {
            host.run(200);
            mtk = 0;
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                mtk += dialog instanceof app.dialog.MtkChipDialog && dialog.isShowing() ? 1 : 0;
                chip = dialog instanceof app.dialog.MtkChipDialog ? dialog : chip;
                warning = dialog == main.deviceParamDialog ? dialog : warning;
            }
        }
        // Exactly one chip dialog is showing, so it was not shown twice.
        assertEquals(1, mtk);
        assertTrue(warning.isShowing());
        // the two come in the order their causes arrive (the chip check waits for the backend): the
        // one on top is put away first, the chip warning with Cancel (its OK ends the app)
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // lastIndexOf tells which dialog was shown later; that one is on top and is dismissed
        // first. If chip came after warning, the order is chip then warning.
        for (Dialog top : shown.lastIndexOf(chip) > shown.lastIndexOf(warning) ? new Dialog[]{chip, warning} : new Dialog[]{warning, chip}) {
            AppHost.tap(top.getWindow().getDecorView(), top == chip ? R.id.btn_cancel : R.id.btn_confirm);
            host.run(500);
            assertFalse(top.isShowing());
        }
    }

    @Test
    @Config(shadows = UsbCable.class)
    public void overUsbTheDeviceTabShowsTheControllerFromItsAnswers() throws Exception {
        host.controller.powerOff();
        host.controller.state.workMode = 1; // work-mode code 1, its gamepad mode, as the app reads it over USB
        cable = UsbCable.plugIn(host.app, host.controller.state);
        start();
        // over the cable the controller goes by its project name
        waitForName(host.controller.state.project);

        assertEquals(host.controller.state.project, device.binding.tvDeviceName.getText().toString());
        assertFalse(MyApplication.instance.gameDeviceBean.getDeviceInfo().isBLEConnection());
        // No Bluetooth link was opened, so the name came over USB only.
        assertEquals(0, host.controller.opened);
        // the device-info command went out on bulk OUT and its answer came back on bulk IN
        assertTrue(java.util.Arrays.equals(new byte[]{0x10, 3, 3}, UsbCable.written().get(0)));
        assertEquals("1.05", MyApplication.instance.gameDeviceBean.getDeviceInfo().getFwVerCode());
    }

    /** A controller of that vendor offering one interface only is passed over, and the app goes on without a link. */
    @Test
    @Config(shadows = UsbCable.class)
    public void overUsbAControllerWithOneInterfaceIsPassedOver() throws Exception {
        host.controller.powerOff();
        // The single interface passed in receives the bulk endpoints itself, so the device has
        // data endpoints but only one interface.
        cable = UsbCable.plugIn(host.app, host.controller.state, new android.hardware.usb.UsbInterface(0, 0, "data", android.hardware.usb.UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0));
        start();
        host.run(3000);

        // An empty log means the app wrote nothing over bulk OUT.
        assertTrue(UsbCable.written().isEmpty());
        assertFalse(host.controller.state.project.equals(device.binding.tvDeviceName.getText().toString()));
    }
}
