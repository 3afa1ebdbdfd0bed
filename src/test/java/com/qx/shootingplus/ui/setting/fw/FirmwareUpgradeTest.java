/*
 * Runs firmware upgrades from start to finish. Each test gets a fresh AppHost whose controller
 * reports firmware 1.0.4. The test waits for the app to connect and raise its release prompt, then
 * works an upgrade screen. It then waits until both the controller's firmware array and the device
 * info's version string show the new version. Setup reads the running test's name through the
 * TestName rule, so one test can start with the controller already in upgrade mode. Many waits use
 * the wall clock, not host steps, because the app's background loops sleep in real time. Teardown
 * likewise lets the last reconnect finish before stopping the host. Frames the controller took are
 * read back from written() to count data frames and protocol requests.
 */
package com.qx.shootingplus.ui.setting.fw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.bean.SettingItemBean;
import com.qx.shootingplus.start.AppHost;
import com.qx.shootingplus.start.UsbCable;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.fragment.AboutFragment;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.ActivityFirmwareUpgrade769Binding;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Firmware upgrade from the About tab, over BLE to the controller stand-in (a BM-769 on 1.04). */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {
    AppHost host;
    MainActivity main;
    /**
     * Taken once after connect; the tests then poll this same object for the raised version after
     * each reconnect.
     */
    DeviceInfos device;

    @Rule
    public TestName name = new TestName();

    @Before
    public void startConnected() throws Exception {
        host = new AppHost();
        // The method name must match exactly, so renaming that test silently drops its
        // upgrade-mode setup.
        if (name.getMethodName().equals("updateNowOnAControllerLeftInUpgradeModeRecoversIt")) {
            // a controller an upgrade left in its upgrade mode (an older firmware's short work-mode answer)
            host.controller.state.upgradeMode = 1;
            host.controller.state.shortWorkModeReply = true;
        }
        // on connect the app asks the backend for the firmware twice, on one path (a list, which
        // this backend answers as one entry, so its error path runs, then one entry, which raises the
        // prompt): the answers come in the order the app asked
        host.requestsInTurn(true);
        // Set before startToMain so the first connect already reports 1.04. The tests expect 1.05
        // as the release and 1.06 as the beta.
        host.controller.state.firmware = new int[]{1, 0, 4};
        main = host.startToMain();
        device = MyApplication.instance.gameDeviceBean.getDeviceInfo();
        // the link offers the newer release
        for (int i = 0; i < 150 && AppHost.dialog() == null; i++) {
            host.run(200);
        }
        // The fixed answer order is needed only for the connect requests, so it is turned off
        // before the test body runs.
        host.requestsInTurn(false);
    }

    /** The prompt after connect is put off (Cancel). */
    private void putOffThePrompt() throws Exception {
        // The prompt sits over the main screen, so tests that use the About tab dismiss it first.
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.btn_cancel);
        host.run(500);
    }

    @After
    public void stopStandIns() throws Exception {
        // With the phone's clock the app's background loops sleep in real time: the link set-up of
        // the last reconnect ends before the process does (stop ends the connection checks).
        for (long until = System.currentTimeMillis() + 2500; System.currentTimeMillis() < until; ) {
            host.run(100);
        }
        host.stop();
    }

    @Test
    public void releaseUpgradeCarriesTheImageToTheControllerAndRaisesItsVersion() throws Exception {
        putOffThePrompt();
        tapAboutRow(R.string.update_fw);
        host.run(2000);
        NewFirmwareUpgradeActivity769 screen = (NewFirmwareUpgradeActivity769) host.current();
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("Version:1.05"));

        ActivityFirmwareUpgrade769Binding binding = (ActivityFirmwareUpgrade769Binding) screen.binding;
        AppHost.tap(binding.progressButton);
        // Two waits are needed. The screen closes when the transfer ends, but the version string
        // changes only after the controller restarts and links again.
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
            host.run(200);
        }
        // the controller takes the image, restarts and is linked again with its new version
        for (int i = 0; i < 200 && !"1.05".equals(device.getFwVerCode()); i++) {
            host.run(200);
        }

        // Full progress shows the whole image was sent.
        assertEquals(100, binding.progressButton.getProgress());
        assertArrayEquals(new int[]{1, 0, 5}, host.controller.state.firmware);
        assertEquals("1.05", device.getFwVerCode());
    }

    /**
     * Switched off a few data frames into the transfer, while the app still sends on its main
     * thread: the writes fail, each packet is sent again up to ten times, and the upgrade fails
     * with error 1007.
     */
    @Test
    public void aControllerSwitchedOffDuringTheTransferEndsTheUpgradeWithError1007() throws Exception {
        putOffThePrompt();
        tapAboutRow(R.string.update_fw);
        host.run(2000);
        NewFirmwareUpgradeActivity769 screen = (NewFirmwareUpgradeActivity769) host.current();
        // the user switches the controller off on the user's own time, not between the app's steps
        Thread user = new Thread(() -> {
            // Polls about once a millisecond until three data frames have gone out or 60 s pass,
            // then powers off either way. That bounds the join below.
            for (long until = System.currentTimeMillis() + 60000; System.currentTimeMillis() < until && dataFrames() < 3; ) {
                java.util.concurrent.locks.LockSupport.parkNanos(1000000);
            }
            host.controller.powerOff();
        });
        user.start();
        AppHost.tap(((ActivityFirmwareUpgrade769Binding) screen.binding).progressButton);
        // the screen's failure dialog (the restart prompt of the lost link may come over it)
        String failed = main.getString(R.string.error_code_tips) + "1007";
        // The error text is error_code_tips followed by 1007, looked for on the screen's own
        // confirmDialog.
        for (int i = 0; i < 300 && !shows(screen.confirmDialog, failed); i++) {
            host.run(200);
        }
        // Joining ensures the power-off thread has ended before the checks and teardown.
        user.join();

        assertTrue(shows(screen.confirmDialog, failed));
        // Every log entry is scanned, and the test fails on a StackOverflowError in either the
        // message or the throwable. The repeated failing writes must not recurse without end.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertTrue(item.msg, !item.msg.contains("StackOverflowError") && !(item.throwable instanceof StackOverflowError));
        }
    }

    /** The upgrade's data frames (0xBA 0x16 and 0x17) the controller has taken. */
    private int dataFrames() {
        int count = 0;
        for (byte[] frame : host.controller.written()) {
            // 0xBA is masked because as a signed byte it is negative; 0x16 and 0x17 fit a signed
            // byte and compare directly.
            count += frame.length > 1 && (frame[0] & 0xFF) == 0xBA && (frame[1] == 0x16 || frame[1] == 0x17) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void betaUpgradeRefusesAWrongCodeAndUpgradesWithTheRightOne() throws Exception {
        putOffThePrompt();
        tapAboutRow(R.string.upgrade_beta);
        host.run(2000);
        NewTestFirmwareUpgradeActivityNew769 screen = (NewTestFirmwareUpgradeActivityNew769) host.current();
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("Version:1.06"));

        // A wrong code must leave the firmware_code toast. Each enterCode call first waits out the
        // screen's tap window.
        enterCode(screen, "beta-0000");
        assertEquals(main.getString(R.string.firmware_code), ShadowToast.getTextOfLatestToast());
        enterCode(screen, "beta-1906");
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
            host.run(200);
        }
        for (int i = 0; i < 200 && !"1.06".equals(device.getFwVerCode()); i++) {
            host.run(200);
        }

        assertArrayEquals(new int[]{1, 0, 6}, host.controller.state.firmware);
        assertEquals("1.06", device.getFwVerCode());
    }

    /** On the About tab, scrolls its list to the row titled title and taps it. */
    private void tapAboutRow(int title) throws Exception {
        AppHost.tap(main.binding.tabLayout.getTabAt(2).view);
        host.run(1000);
        AboutFragment about = (AboutFragment) MainActivity.tabPagerHelper.fragments.get(2);
        // Scrolling to a matching row makes sure its view exists before it is tapped by its text.
        for (int i = 0; i < about.adapter.getData().size(); i++) {
            if (main.getString(title).equals(((SettingItemBean) about.adapter.getData().get(i)).getName())) {
                about.binding.recyclerView.scrollToPosition(i);
            }
        }
        host.run(500);
        AppHost.tap(about.binding.recyclerView, main.getString(title));
    }

    /**
     * Taps the upgrade button; once the image is downloaded the code dialog asks for the beta code.
     * The screen takes one tap in 3 s of the phone's time.
     */
    private void enterCode(NewTestFirmwareUpgradeActivityNew769 screen, String code) throws Exception {
        // The 3.5 s wall-clock wait outlasts the screen's 3 s limit on taps.
        for (long until = System.currentTimeMillis() + 3500; System.currentTimeMillis() < until; ) {
            host.run(100);
        }
        AppHost.tap(screen.binding.progressButton);
        // A dialog is not enough; the wait needs one holding the R.id.et field, which is the code
        // dialog.
        for (int i = 0; i < 100 && (AppHost.dialog() == null || AppHost.dialog().findViewById(R.id.et) == null); i++) {
            host.run(200);
        }
        AppHost.type(AppHost.dialog().findViewById(R.id.et), code);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.btn_confirm);
        host.run(500);
    }

    /**
     * Recovery: an older controller left in upgrade mode asks to be reset; once reset, the app's
     * scan finds its boot loader, offers the firmware and flashes it.
     */
    @Test
    public void aControllerLeftInUpgradeModeIsFoundByTheScanAndRecovered() throws Exception {
        putOffThePrompt();
        // The flags are set before the power cycle, so the reconnect sees upgrade mode with the
        // short reply.
        host.controller.state.upgradeMode = 1;
        host.controller.state.shortWorkModeReply = true;
        host.controller.powerOff();
        host.run(1000);
        host.controller.powerOn();
        String reset = main.getString(R.string.reset_the_controller_tips);
        for (int i = 0; i < 100 && !showing(reset); i++) {
            host.run(200);
        }
        // The reset comes only after the reset prompt shows. Then the scan is started from the
        // dialog.
        host.controller.reset();
        host.run(1000);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), main.getString(R.string.scan_upgrade_tips));
        // The scan path must open OtaFirmwareUpgradeNewActivity769, not the release screen.
        assertTrue(updateTheFoundController() instanceof OtaFirmwareUpgradeNewActivity769);
        for (int i = 0; i < 200 && !"1.05".equals(device.getFwVerCode()); i++) {
            host.run(200);
        }

        assertArrayEquals(new int[]{1, 0, 5}, host.controller.state.firmware);
        assertEquals("1.05", device.getFwVerCode());
    }

    /**
     * The app starts with the controller left in upgrade mode (no release prompt in this process):
     * Update now on the upgrade-mode dialog opens the upgrade screen, and its button flashes the release.
     */
    @Test
    public void updateNowOnAControllerLeftInUpgradeModeRecoversIt() throws Exception {
        // No prompt is dismissed first: this process raises no release prompt, only the
        // upgrade-mode dialog.
        String waiting = main.getString(R.string.detected_ota_mode_tips);
        for (int i = 0; i < 100 && !showing(waiting); i++) {
            host.run(200);
        }
        updateNow();
        for (int i = 0; i < 200 && !"1.05".equals(device.getFwVerCode()); i++) {
            host.run(200);
        }

        assertArrayEquals(new int[]{1, 0, 5}, host.controller.state.firmware);
        assertEquals("1.05", device.getFwVerCode());
        // the protocol-version request went out once: its answer came before its timeout
        assertEquals(1, host.controller.written().stream().filter(f -> f.length > 1 && (f[0] & 0xFF) == 0xBA && f[1] == 0x10).count());
    }

    /** USB: the controller's boot loader on the cable is reported, offered the firmware and flashed. */
    @Test
    @Config(shadows = UsbCable.class)
    public void aBootLoaderOnTheCableIsOfferedTheFirmwareAndFlashedOverUsb() throws Exception {
        putOffThePrompt();
        host.controller.powerOff();
        // The boot-loader flags are set while the controller is off, so only the cable presents
        // it.
        host.controller.state.inBootLoader = true;
        host.controller.state.upgradeMode = 1;
        android.hardware.usb.UsbDevice cable = UsbCable.plugInBootLoader(host.app, host.controller.state);
        android.app.Activity screen = updateTheFoundController();
        // The cable is removed before the checks, so a failed check still leaves it unplugged.
        UsbCable.unplug(host.app, cable);

        assertTrue(screen instanceof FirmwareUpgradeActivityUSB);
        assertTrue(screen.isFinishing());
        assertArrayEquals(new int[]{1, 0, 5}, host.controller.state.firmware);
    }

    /**
     * On the prompt that a controller waiting for its firmware was found, Update now; on the
     * upgrade screen it opens (which shows the release) the upgrade button, until the screen closes.
     */
    private android.app.Activity updateTheFoundController() throws Exception {
        // the app's USB and scan loops sleep in real time (the phone's clock)
        for (long until = System.currentTimeMillis() + 20000; System.currentTimeMillis() < until
                && !showing(main.getString(R.string.detected_anomalies_around)); ) {
            host.run(200);
        }
        return updateNow();
    }

    /** Update now on the dialog on top; on the upgrade screen it opens, the upgrade button. */
    private android.app.Activity updateNow() throws Exception {
        // The 2 s run lets the upgrade screen open. Every upgrade screen is expected to show 1.05
        // and to carry its button as R.id.progress. The screen is returned even if it never
        // finishes, and callers check.
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), main.getString(R.string.update_now));
        host.run(2000);
        android.app.Activity screen = host.current();
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("Version:1.05"));
        AppHost.tap(screen.getWindow().getDecorView(), R.id.progress);
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
            host.run(200);
        }
        return screen;
    }

    private static boolean showing(String text) {
        return shows(AppHost.dialog(), text);
    }

    /**
     * Null-safe: the dialog must exist, be showing and contain the text somewhere in its views.
     */
    private static boolean shows(android.app.Dialog dialog, String text) {
        return dialog != null && dialog.isShowing() && AppHost.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** The prompt after connect: a controller on an older release is offered the newer one, and its confirm opens the upgrade screen. */
    @Test
    public void theLinkOffersTheNewerRelease() throws Exception {
        // what the prompt rests on, said when it does not come
        org.junit.Assert.assertNotNull("link " + device.getConnectionState() + ", version " + device.getFwVerCode() + ", work mode " + device.getDeviceWorkMode()
                + ", offered " + (main.fwInfo == null ? null : main.fwInfo.getVersionCode()) + ", upgrade " + main.upgradeInProgress
                + ", prompted " + MyApplication.instance.isBound + ", muted " + MyApplication.instance.isMuted, AppHost.dialog());
        String texts = AppHost.texts(AppHost.dialog().getWindow().getDecorView());
        assertTrue(texts, texts.contains(main.getString(R.string.fw_update_prompt)));
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.btn_confirm);
        host.run(2000);
        android.app.Activity screen = host.current();
        // String.valueOf(screen) names the activity that opened when it is the wrong one.
        assertTrue(String.valueOf(screen), screen instanceof NewFirmwareUpgradeActivity769);
        assertTrue(AppHost.texts(screen.getWindow().getDecorView()).contains("Version:1.05"));
    }
}
