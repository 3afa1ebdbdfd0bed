/*
 * Covers the app's first moments and its advanced settings from the launcher: the consent dialog's
 * links and the upload of a crash log left by an earlier run, the first-start tour, the floating
 * button's overlay permission check, and the device and app resets. Settings are read back from
 * the MyID MMKV store through kv, and openAdvancedSettings reaches the advanced settings through
 * the About tab.
 */
package com.qx.shootingplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonElement;
import com.qx.shootingplus.start.AppHost;
import com.qx.shootingplus.start.AppHostTest;
import com.qx.shootingplus.ui.fragment.AboutFragment;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplus.ui.setting.AdvancedSettingsActivity;
import com.qx.shootingplus.ui.setting.ScreenAdapterSettingNew1Activity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogSwitchConnectModeBinding;
import com.qx.shootingplusv5application.databinding.FloatWindowSettingDialogBinding;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;

import app.base.BaseDialog;
import app.dialog.PromptDialog;
import app.config.ApiConfig;
import app.dispatch3.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

/** The launcher's consent and crash-log upload, the first-start tour and the advanced settings, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSettingsJobsTest extends AppHostTest {
    /**
     * Every call opens the same MyID store in multi-process mode, so values the app wrote are
     * visible here.
     */
    private static MMKV kv() {
        return MMKV.mmkvWithID("MyID", MMKV.MULTI_PROCESS_MODE);
    }

    /**
     * Tab 2 is the About page, whose advanced_settings row opens AdvancedSettingsActivity.
     */
    private AdvancedSettingsActivity openAdvancedSettings() throws Exception {
        MainActivity main = host.startToMain();
        AppHost.tap(main.binding.tabLayout.getTabAt(2).view);
        host.run(500);
        AppHost.tapSetting(((AboutFragment) MainActivity.tabPagerHelper.fragments.get(2)).binding.recyclerView, "advanced_settings");
        host.run(500);
        return (AdvancedSettingsActivity) host.current();
    }

    @Test
    public void consentLinksOpenTheirPagesAndTheLastCrashLogIsUploaded() throws Exception {
        // the last run crashed: its crash handler wrote the report and kept its path
        CrashHandler.INSTANCE.collectDeviceInfo(host.app);
        // collectDeviceInfo runs first so the report built here carries the device details;
        // buildCrashReport returns the path of the written report.
        String log = CrashHandler.INSTANCE.buildCrashReport(new IllegalStateException("last run"));
        CrashHandler.INSTANCE.storage.encode("my_log_path", log);
        host.launch();
        host.run(500);
        Dialog consent = AppHost.dialog();

        // Each consent link opens a page whose url extra must equal the ApiConfig url, and Back
        // returns to the same consent dialog.
        AppHost.tap(consent.getWindow().getDecorView(), R.id.tv_yonghuxieyi);
        host.run(500);
        assertEquals(ApiConfig.userAgreementUrl, host.current().getIntent().getStringExtra("url"));
        AppHost.back();
        host.run(300);
        AppHost.tap(consent.getWindow().getDecorView(), R.id.tv_yszc);
        host.run(500);
        assertEquals(ApiConfig.privacyPolicyUrl, host.current().getIntent().getStringExtra("url"));
        AppHost.back();
        host.run(300);
        AppHost.tap(consent.getWindow().getDecorView(), R.id.btn_confirm);
        host.run(2500);

        assertTrue(host.current() instanceof MainActivity);
        // One upload naming the report file must reach errorLogs; afterwards the file is gone and
        // my_log_path holds the string null rather than having no value.
        List<?> logs = (List<?>) host.kept("errorLogs");
        assertEquals(1, logs.size());
        assertTrue(((JsonElement) logs.get(0)).getAsString().contains(new File(log).getName()));
        assertFalse(new File(log).exists());
        assertEquals("null", kv().decodeString("my_log_path"));
    }

    @Test
    public void tourShowsOnTheFirstStartOnly() throws Exception {
        host.launch();
        host.run(500);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.btn_confirm);
        host.run(2000);
        MainActivity main = (MainActivity) host.current();
        DeviceFragment device = (DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1);
        // On the first start the Device tab shows its guide overlay until walkGuide has stepped
        // through it.
        assertTrue(device.getGuideOverlay().showing);
        host.walkGuide(main);
        assertFalse(device.getGuideOverlay().showing);

        // the user leaves and opens the app again
        main.finish();
        // The second launch needs no consent tap, so the 2500 ms wait alone must cover reaching a
        // new main screen.
        host.launch();
        host.run(2500);
        assertNotSame(main, host.current());
        device = (DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1);
        // A fresh DeviceFragment may have no overlay at all, which counts as not showing.
        assertTrue(device.getGuideOverlay() == null || !device.getGuideOverlay().showing);
    }

    @Test
    public void floatingButtonTurnsOnOnlyWithOverlayPermission() throws Exception {
        AdvancedSettingsActivity advanced = openAdvancedSettings();
        // canDrawOverlays is set after the screen opens and before the switch is tapped, so the
        // switch's check sees the new value.
        ShadowSettings.setCanDrawOverlays(false);
        AppHost.tapSetting(advanced.binding.recyclerView, "floating_button_switch");
        host.run(300);
        BaseDialog dialog = (BaseDialog) AppHost.dialog();
        AppHost.tap(((FloatWindowSettingDialogBinding) dialog.binding).switchView);
        host.run(300);
        // without the permission its guide opens instead, and nothing is switched on
        assertNotNull(AppHost.dialog().findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        // With false as the default, this passes only if float_dialog_check was never turned on.
        assertFalse(kv().decodeBool("float_dialog_check", false));
        AppHost.back();
        host.run(300);

        // With the permission granted, the same tap now turns the switch on.
        ShadowSettings.setCanDrawOverlays(true);
        AppHost.tapSetting(advanced.binding.recyclerView, "floating_button_switch");
        host.run(300);
        dialog = (BaseDialog) AppHost.dialog();
        AppHost.tap(((FloatWindowSettingDialogBinding) dialog.binding).switchView);
        host.run(300);
        assertTrue(kv().decodeBool("float_dialog_check", false));
        // The default of 1 makes this pass only when float_window was written as 2.
        assertEquals(2, MMKV.mmkvWithID("float_window", 2).decodeInt("float_window", 1));
        AppHost.tap(((FloatWindowSettingDialogBinding) dialog.binding).switchView);
        host.run(300);
        // With true as the default, this passes only if the second tap wrote false.
        assertFalse(kv().decodeBool("float_dialog_check", true));
    }

    @Test
    public void resetDeviceReachesTheControllerAndAppSettingsAreRestored() throws Exception {
        // A dead-zone value other than 10 lets the reset be seen on the controller.
        host.controller.state.deadZones[3] = 55;
        AdvancedSettingsActivity advanced = openAdvancedSettings();

        AppHost.tapSetting(advanced.binding.recyclerView, "restore_factory");
        host.run(300);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.btn_confirm);
        // the controller takes the reset, and the screen's loading closes
        for (int i = 0; i < 100 && (host.controller.state.deadZones[3] != 10 || advanced.loadingDialog != null && advanced.loadingDialog.isShowing()); i++) {
            host.run(100);
        }
        // The loop above waited up to 100 × 100 ms for both the reset value 10 and the loading
        // dialog to close.
        assertEquals(10, host.controller.state.deadZones[3]);

        // the screen adaptation set to one with direction parameters, which restoring the app settings takes back
        AppHost.tapSetting(advanced.binding.recyclerView, "screen_adaptation");
        host.run(500);
        ScreenAdapterSettingNew1Activity adaptation = (ScreenAdapterSettingNew1Activity) host.current();
        // Row 3 of the adaptation list, confirmed by tapping the dialog's message, sets
        // directionAtrributeFlag to 1 within the 3 s wait.
        AppHost.tap(AppHost.row(adaptation.binding.recyclerView, 3));
        host.run(300);
        AppHost.tap(((DialogSwitchConnectModeBinding) ((PromptDialog) AppHost.dialog()).binding).message);
        host.run(3000);
        assertEquals(1, kv().decodeInt("directionAtrributeFlag", 0));
        AppHost.tap(adaptation.getWindow().getDecorView(), R.id.iv_back);
        host.run(500);
        AppHost.tapSetting(advanced.binding.recyclerView, "restore_app_settings");
        host.run(300);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.btn_confirm);
        host.run(2000);
        // With a default of 1, this passes only when restore_app_settings wrote
        // directionAtrributeFlag back to 0.
        assertEquals(0, kv().decodeInt("directionAtrributeFlag", 1));
    }
}
