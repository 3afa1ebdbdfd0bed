/*
 * Runs jobs from the Device tab's banners and from the settings under the About tab, each from a
 * full start through startToMain. Buttons are found by their string resources, so taps follow the
 * language in use. Each job taps through screens with fixed runs between steps, then checks the
 * activity now on top, the intent it started or the value saved.
 */
package com.qx.shootingplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.qx.shootingplus.start.AppHost;
import com.qx.shootingplus.start.AppHostTest;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplus.ui.setting.AdvancedSettingsActivity;
import com.qx.shootingplusv5application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Jobs reached from the Device tab's banners and the About tab's settings, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DeviceTabAndSettingsJobsTest extends AppHostTest {
    /** the permission banner of the Device tab opens the permission page, and no dialog is left up after the start. */
    @Test
    public void permissionBannerOpensThePermissionPage() throws Exception {
        MainActivity main = host.startToMain();
        assertNull(AppHost.dialog());
        DeviceFragment device = (DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1);
        // The tap searches the whole window for the to_open text, so it reaches the banner on the
        // Device tab.
        AppHost.tap(main.getWindow().getDecorView(), main.getString(R.string.to_open));
        host.run(500);

        assertEquals(PermissionRequestActivity.class, host.current().getClass());
    }

    /** About tab, Advanced settings: the screen that holds the app's general settings. */
    private android.view.View advancedSettings(MainActivity main) throws InterruptedException {
        AppHost.tap(main.binding.tabLayout.getTabAt(2).view);
        host.run(500);
        AppHost.tap(main.getWindow().getDecorView(), main.getString(R.string.advanced_settings));
        host.run(500);
        return host.current().getWindow().getDecorView();
    }

    /** Advanced settings, battery optimisation, Allow: the app asks Android to stop optimising it. */
    @Test
    public void batteryPromptAllowAsksToIgnoreOptimisation() throws Exception {
        MainActivity main = host.startToMain();
        AppHost.tap(advancedSettings(main), main.getString(R.string.battery_optimization));
        // The screen is taken right after the tap; run(300) then lets the battery prompt show as a
        // dialog.
        AdvancedSettingsActivity advanced = (AdvancedSettingsActivity) host.current();
        host.run(300);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), main.getString(R.string.permit));

        // Robolectric records started activities rather than opening system settings, so the
        // request is read back from the settings screen's shadow.
        Intent request = Shadows.shadowOf(advanced).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", request.getAction());
        assertEquals("package:" + main.getPackageName(), request.getDataString());
    }

    /** About, Language, Deutsch, Save: the restarted main screen names its tabs in German; Follow system brings English back. */
    @Test
    public void languageIsPickedAndSaved() throws Exception {
        MainActivity german = pickLanguage(host.startToMain(), "Deutsch");
        // The escape keeps the source ASCII; the label reads Über.
        assertEquals("\u00dcber", german.binding.tabLayout.getTabAt(2).getText().toString());

        MainActivity english = pickLanguage(german, german.getString(R.string.change_language2));
        assertEquals("About", english.binding.tabLayout.getTabAt(2).getText().toString());
        // Follow system stores an empty string under language instead of removing the key; the
        // null default would tell the two apart.
        assertEquals("", android.preference.PreferenceManager.getDefaultSharedPreferences(english).getString("language", null));
    }

    private MainActivity pickLanguage(MainActivity main, String language) throws InterruptedException {
        AppHost.tap(advancedSettings(main), main.getString(R.string.change_language1));
        host.run(500);
        android.view.View screen = host.current().getWindow().getDecorView();
        AppHost.tap(screen, language);
        host.run(200);
        AppHost.tap(screen, main.getString(R.string.save));
        // Saving restarts the main screen. The loop waits up to 50 rounds of 100 ms for a
        // MainActivity other than the one passed in, so the old instance is never returned.
        for (int i = 0; i < 50 && (host.current() == main || !(host.current() instanceof MainActivity)); i++) {
            host.run(100);
        }
        return (MainActivity) host.current();
    }

    /** About, Change network, line 2, Save, confirm the restart notice: the server line is kept. */
    @Test
    public void serverLineIsPickedAndSaved() throws Exception {
        MainActivity main = host.startToMain();
        AppHost.tap(advancedSettings(main), main.getString(R.string.change_network));
        host.run(500);
        android.view.View screen = host.current().getWindow().getDecorView();
        AppHost.tap(screen, main.getString(R.string.line2_network));
        host.run(200);
        AppHost.tap(screen, main.getString(R.string.save));
        host.run(300);
        // The notice is confirmed with its sure button, and the check runs after a further 300 ms.
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), main.getString(R.string.sure));
        host.run(300);

        // The value is read straight from the app's key-value store under server_ip.
        assertEquals("https://mirror-b.example/", com.qx.shootingplus.base.MyApplication.kv.decodeString("server_ip"));
    }

    /** a controller linked in HID mode brings the wrong-mode dialog, whose "View tutorial" opens the tutorial. */
    @Test
    public void wrongModeDialogOpensTheTutorial() throws Exception {
        // Set before the start so the controller reports this service mode when it links.
        host.controller.state.serviceMode = 3;
        MainActivity main = host.startToMain();
        // Up to 20 rounds of 200 ms for the dialog to appear after linking.
        for (int i = 0; i < 20 && AppHost.dialog() == null; i++) {
            host.run(200);
        }
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), main.getString(R.string.view_tutorial));
        host.run(500);

        assertEquals(NewProblemTutorialDetailsActivity.class, host.current().getClass());
    }
}
