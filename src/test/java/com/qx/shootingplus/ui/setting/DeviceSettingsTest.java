/*
 * Robolectric tests that walk the device settings screens from the launcher's About tab while a
 * simulated controller stands in for the hardware. Each test presets fields of
 * host.controller.state, opens a row through openAboutRow, and taps through dialogs and lists. It
 * then polls with runUntil and asserts on what the controller now holds or what the screen shows.
 * The dragTo, mapSent and mapBytesSince helpers turn UI values into touch coordinates and compare
 * the key-map bytes the app sent with the bytes the controller kept or received.
 */
package com.qx.shootingplus.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.Display;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.ui.AdapterActivity;
import com.qx.shootingplus.ui.fragment.RockerDeadBandFragment;
import com.qx.shootingplusv5application.databinding.DialogHintBinding;
import com.qx.shootingplusv5application.databinding.DialogSwitchConnectModeBinding;

import app.dialog.PromptDialog;
import app.dispatch3.ProjectionManager;

import java.util.Arrays;

import com.qx.shootingplus.start.AppHost;
import com.qx.shootingplus.start.AppHostTest;
import com.qx.shootingplus.start.UsbCable;
import com.qx.shootingplus.ui.MainActivity;
import com.qx.shootingplus.ui.fragment.AboutFragment;
import com.qx.shootingplusv5application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDisplayManager;

/** The device settings screens, from the launcher with the controller linked. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest extends AppHostTest {
    /**
     * Opens the third launcher tab, runs 500 ms so its fragment exists in tabPagerHelper, and taps
     * the About row whose flag matches. The screen that opens is read afterwards with
     * host.current(), not from the returned activity.
     */
    private MainActivity openAboutRow(String flag) throws Exception {
        MainActivity main = host.startToMain();
        AppHost.tap(main.binding.tabLayout.getTabAt(2).view);
        host.run(500);
        AboutFragment about = (AboutFragment) MainActivity.tabPagerHelper.fragments.get(2);
        host.tapRow(about.binding.recyclerView, flag, R.id.cl_content);
        return main;
    }

    /** Lets time pass until done holds: the controller answers from threads that run in real time. */
    private void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 100 rounds of host.run(200) and returns quietly if done never holds, so
        // the assertion after each call is what reports a timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            host.run(200);
        }
    }

    private static int shown(ImageView view) {
        // Gives the resource id the drawable was inflated from, so a test can compare it with
        // R.mipmap ids instead of comparing drawables.
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void keyTestShowsThePressesTheControllerReports() throws Exception {
        openAboutRow("test_interface");
        KeyTestActivity test = (KeyTestActivity) host.current();
        // The assertions below expect code 166 to light the first key image and the first trigger
        // value to appear as text.
        host.controller.state.keysDown = new int[] {166};
        host.controller.state.triggers[0] = 200;
        runUntil(() -> test.keyStates[0] == 1);
        assertEquals(R.mipmap.icon_key_a_selected, shown(test.keyImages[0]));
        assertEquals("200", test.binding.leftTriggerValue.getText().toString());

        // Replacing the array presses 164 and releases 166 in one step, so the first image must
        // fall back to its unselected icon.
        host.controller.state.keysDown = new int[] {164};
        runUntil(() -> test.keyStates[1] == 1);
        assertEquals(R.mipmap.icon_key_b_selected, shown(test.keyImages[1]));
        assertEquals(R.mipmap.icon_key_a, shown(test.keyImages[0]));
    }

    @Test
    public void listedControllersGetTheDesignKeyTest() throws Exception {
        host.controller.state.pid = 95;
        host.controller.state.vid = 1;
        openAboutRow("test_interface");
        // Lets layout finish so the pad view has a measured height to check.
        host.run(1000);
        KeyTestByDesignActivity test = (KeyTestByDesignActivity) host.current();
        // the pad of the "951" controller
        assertTrue(test.binding.handleView.mainLayout.getHeight() > 0);
        host.controller.state.triggers[0] = 200;
        // contentEquals compares the CharSequence directly, so each poll needs no String copy.
        runUntil(() -> "200".contentEquals(test.binding.tvLeftTriggerValue.getText()));
        assertEquals("200", test.binding.tvLeftTriggerValue.getText().toString());
    }

    private static void tapItem(RecyclerView list, int position) {
        AppHost.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private boolean mapSent() {
        byte[] sent = MyApplication.instance.gameDeviceBean.getDatapro();
        byte[] kept = host.controller.state.map;
        // Compares only the first sent.length bytes, because the controller's map may be longer.
        // Null on either side gives false instead of throwing, so it can sit inside a runUntil
        // condition.
        return sent != null && kept != null && Arrays.equals(sent, Arrays.copyOf(kept, sent.length));
    }

    /** The map the app last sent is the one the controller keeps. */
    private void assertControllerKeepsTheSentMap() {
        byte[] sent = MyApplication.instance.gameDeviceBean.getDatapro();
        // Unlike mapSent, a missing or empty map fails the test at once.
        assertTrue(sent != null && sent.length > 0);
        assertArrayEquals(sent, Arrays.copyOf(host.controller.state.map, sent.length));
    }

    @Test
    public void hardwareSetupCalibratesAndWritesTheStickDeadBand() throws Exception {
        openAboutRow("hardware_setup");
        HardwareSetupActivity setup = (HardwareSetupActivity) host.current();
        host.tapRow(setup.binding.recyclerView, "rocker_calibration", R.id.tv_name);
        AppHost.tap(setup.getWindow().getDecorView(), R.id.btn_rocker_calibration);
        // Calibration goes to the controller asynchronously, so the test waits for the counter to
        // move.
        runUntil(() -> host.controller.state.calibrations > 0);
        // Exactly one: a repeated command would show up as 2.
        assertEquals(1, host.controller.state.calibrations);

        host.tapRow(setup.binding.recyclerView, "rocker_dead_band", R.id.tv_name);
        RockerDeadBandFragment band = (RockerDeadBandFragment) setup.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The bar opens at 10, the value the simulated controller reports before any change.
        assertEquals("10", band.binding.joystick2YText.getText().toString());
        // the user drags the right stick's Y bar from its thumb to 25
        dragTo(band.binding.joystick2YBar.seekBar, 25);
        runUntil(() -> host.controller.state.deadZones[6] != 10);
        // Index 6 is the axis the right stick's Y bar writes. Index 7 staying at 10 shows that
        // only that axis changed.
        assertEquals(25, host.controller.state.deadZones[6]);
        assertEquals(10, host.controller.state.deadZones[7]);
    }

    @Test
    public void stickDeadBandOfTheFirstStickOnlyKeepsTheSecondStick() throws Exception {
        // the "951" controller reports two sticks; its page sets the first one only
        host.controller.state.pid = 95;
        host.controller.state.vid = 1;
        openAboutRow("hardware_setup");
        HardwareSetupActivity setup = (HardwareSetupActivity) host.current();
        host.tapRow(setup.binding.recyclerView, "rocker_dead_band", R.id.tv_name);
        RockerDeadBandFragment band = (RockerDeadBandFragment) setup.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        dragTo(band.binding.joystick1XBar.seekBar, 25);
        runUntil(() -> host.controller.state.deadZones[4] != 10);
        assertEquals(25, host.controller.state.deadZones[4]);
        // Indices 6 to 8 keep 10, so the first stick's page leaves the second stick's dead zones
        // untouched.
        assertArrayEquals(new byte[] {10, 10, 10}, Arrays.copyOfRange(host.controller.state.deadZones, 6, 9));
    }

    /** The user drags the bar from its thumb to the value to. */
    private static void dragTo(SeekBar bar, int to) {
        // Maps a progress value to an x on the bar's track. For a 300 px bar with no padding, min
        // 0, max 100 and progress 10, the drag runs from x+30 to x+75 for a target of 25, along
        // the bar's vertical centre.
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        float y = at[1] + bar.getHeight() / 2f;
        AppHost.drag(at[0] + bar.getPaddingLeft() + track * (bar.getProgress() - bar.getMin()) / (bar.getMax() - bar.getMin()), y,
                at[0] + bar.getPaddingLeft() + track * (to - bar.getMin()) / (bar.getMax() - bar.getMin()), y);
    }

    @Test
    public void gearModeChangeIsSavedToTheController() throws Exception {
        host.controller.state.pid = 78;
        host.controller.state.vid = 1;
        // gears X-input, Switch, HID Android; supported codes 1, 3, 9, 10, 11
        host.controller.state.gears[0] = 9;
        host.controller.state.gears[1] = 11;
        host.controller.state.gears[2] = 1;
        // Trigger modes are preset so the mode screen has them to read along with the gears.
        host.controller.state.triggerModes[0] = 0x0A;
        host.controller.state.triggerModes[1] = 0x0E;
        // the About list shows the gear-mode row once the controller has reported its gears
        openAboutRow("mode_settings");
        host.run(500);
        ModeSettingsActivity modes = (ModeSettingsActivity) host.current();
        // its guide shows first; the user reads it and taps I know
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.tv_model_help_know);
        host.run(300);
        host.tapRow(modes.binding.rvGear, "s_gear", R.id.cl_content);
        RecyclerView list = ((com.qx.shootingplusv5application.databinding.DialogModeSettingsListBinding) modes.gearConfig.binding).rvModes;
        // Finds the PS3 entry by its name rather than a fixed position. If several match, the last
        // one wins; -1 remains if none does.
        int ps3 = -1;
        for (int i = 0; i < modes.gearConfig.items.size(); i++) {
            if ("PS3".equals(((com.qx.shootingplus.bean.SettingItemBean) modes.gearConfig.items.get(i)).name)) {
                ps3 = i;
            }
        }
        AppHost.tap(list.findViewHolderForAdapterPosition(ps3).itemView, R.id.cl_language_content);
        AppHost.tap(((com.qx.shootingplusv5application.databinding.DialogModeSettingsListBinding) modes.gearConfig.binding).tvConfirm);
        host.run(300);
        // Picking PS3 changes the middle LED text straight away, before anything is saved.
        assertEquals("LED:" + modes.getString(R.string.white), modes.midLedText);

        // leaving the screen after the change asks whether to save it
        AppHost.tap(modes.binding.includeTitle.getRoot(), R.id.iv_back);
        host.run(300);
        // Leaving brings up two dialogs in turn: first the save prompt, then a confirmation.
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), modes.getString(R.string.save));
        host.run(300);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), modes.getString(R.string.sure));
        runUntil(() -> host.controller.state.gears[1] != 11);
        // Only the second gear changes, from 11 to 10. The first and third keep 9 and 1.
        assertArrayEquals(new byte[] {9, 10, 1}, Arrays.copyOf(host.controller.state.gears, 3));
    }

    @Test
    @Config(shadows = UsbCable.class)
    public void connectionModeChoiceReachesTheController() throws Exception {
        // the mode switch row shows on a link other than BLE: the controller on the cable
        host.controller.powerOff();
        host.controller.state.workMode = 1;
        android.hardware.usb.UsbDevice cable = UsbCable.plugIn(host.app, host.controller.state);
        openAboutRow("advanced_settings");
        host.tapRow(((AdvancedSettingsActivity) host.current()).binding.recyclerView, "mode_switch", R.id.cl_content);
        host.run(500);
        ModeSwitchSettingsActivity modeSwitch = (ModeSwitchSettingsActivity) host.current();
        tapItem(modeSwitch.binding.rvModeSwitch, 1);
        runUntil(() -> host.controller.state.connectionMode != 0);
        // Unplugging comes before the assertion, so the cable is removed even when the mode check
        // fails.
        UsbCable.unplug(host.app, cable);
        assertEquals(4, host.controller.state.connectionMode);
    }

    @Test
    public void screenAdaptationChangeEndsAndReachesTheController() throws Exception {
        openAboutRow("advanced_settings");
        AdvancedSettingsActivity advanced = (AdvancedSettingsActivity) host.current();
        host.tapRow(advanced.binding.recyclerView, "screen_adaptation", R.id.cl_content);
        ScreenAdapterSettingNew1Activity adaptation = (ScreenAdapterSettingNew1Activity) host.current();
        // Choosing the second entry opens a PromptDialog whose message view is the control that
        // accepts the change.
        tapItem(adaptation.binding.recyclerView, 1);
        host.run(300);
        AppHost.tap(((DialogSwitchConnectModeBinding) ((PromptDialog) AppHost.dialog()).binding).message);
        // Waits until the loading dialog has appeared and closed and the key map has reached the
        // controller.
        runUntil(() -> adaptation.loadingDialog != null && !adaptation.loadingDialog.isShowing() && mapSent());

        assertFalse(adaptation.loadingDialog.isShowing());
        // The phone's model is recorded in tagSet once the adaptation is applied.
        assertTrue(MyApplication.tagSet.contains(Build.MODEL));
        assertControllerKeepsTheSentMap();
    }

    /** The key-map bytes that frames written from index from on carry (command 4 by packet, 0x35 by offset). */
    private int mapBytesSince(int from) {
        // Counts payload bytes in frames written after index from. For a frame 0x10, 20, 4 of
        // length 20, min(20, 20) - 5 adds 15. Frames of five bytes or fewer, or with another
        // header, add nothing.
        java.util.List<byte[]> written = host.controller.written();
        int bytes = 0;
        for (byte[] frame : written.subList(from, written.size())) {
            if (frame.length > 5 && frame[0] == 0x10 && (frame[2] == 4 || frame[2] == 0x35)) {
                bytes += Math.min(frame[1] & 0xFF, frame.length) - 5;
            }
        }
        return bytes;
    }

    @Test
    public void projectionButtonSaysWhatItDoesAndSendsTheMap() throws Exception {
        host.startToMain();
        // a TV is plugged in while the app runs: an external display, announced with its presentation flag set
        ShadowDisplayManager.addDisplay("w1920dp-h1080dp", Display.TYPE_EXTERNAL);
        host.run(500);
        android.view.View dialog = ProjectionManager.getInstance().dialog.getWindow().getDecorView();
        // The frame count before the tap marks where mapBytesSince starts counting.
        int before = host.controller.written().size();
        // the one button says what it does
        AppHost.tap(dialog, host.app.getString(R.string.confirm_screen_projection));
        // the map the app sends (read from the controller first when it holds none yet)
        runUntil(() -> MyApplication.instance.gameDeviceBean.getDatapro() != null
                && mapBytesSince(before) >= MyApplication.instance.gameDeviceBean.getDatapro().length);

        // Confirming switches ProjectionManager to mode 1.
        assertEquals(1, ProjectionManager.getInstance().projectionMode);
        // Also checks that the bytes held match what was sent, not just that enough were written.
        assertControllerKeepsTheSentMap();
        // the whole map went to the controller again after confirm
        assertEquals(MyApplication.instance.gameDeviceBean.getDatapro().length, mapBytesSince(before));
    }

    @Test
    public void adapterInfoShowsTheBackendsEntries() throws Exception {
        openAboutRow("adapter_info");
        host.run(1000);
        AdapterActivity adapter = (AdapterActivity) host.current();
        // The joined text is also the failure message, so a mismatch prints everything the screen
        // showed.
        String texts = AppHost.texts(adapter.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Pick the screen ratio of your phone\nPhone M1: V3.1 direct connection\nTablet T2: Advanced V3 with direction"));
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp")
    public void adapterInfoOnATabletKeepsItsEntriesWhenTurned() throws Exception {
        // The tablet qualifiers give a 600 dp wide layout, so this runs the tablet form of the
        // screen.
        openAboutRow("adapter_info");
        host.run(1000);
        AdapterActivity before = (AdapterActivity) host.current();
        // rotate returns the activity rebuilt for the new orientation, which must reload or keep
        // its entries.
        AdapterActivity adapter = (AdapterActivity) host.rotate();
        host.run(1000);
        // the screen was rebuilt for the new orientation, its tabs with it
        assertTrue(adapter != before);
        String texts = AppHost.texts(adapter.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Pick the screen ratio of your phone\nPhone M1: V3.1 direct connection"));
    }
}
