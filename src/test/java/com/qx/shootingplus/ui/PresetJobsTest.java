/*
 * Exercises the Device tab's preset features from the launcher: the Recommend, Custom and More
 * config lists, sharing one preset under a code, and uploading and downloading presets through the
 * transfer screens. The @Before method registers a launchable activity for com.sample.skyracer
 * with the shadow package manager, reports overlay permission as granted, and keeps the main
 * activity and its Device fragment for each test. Tests act through taps and a row helper that
 * scrolls a list before taking a view holder. They then check three places: adapter data, rows
 * saved through LitePal, and the answers the backend gives to direct HTTP POSTs.
 * assertSkyRacerKeys compares the controller's keys with catalogue coordinates scaled to this
 * screen.
 */
package com.qx.shootingplus.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qx.shootingplus.bean.AppListBean;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;
import com.qx.shootingplus.gamepad.KeyMapEditorTest;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.start.AppHost;
import com.qx.shootingplus.start.AppHostTest;
import com.qx.shootingplus.ui.fragment.AboutFragment;
import com.qx.shootingplus.ui.fragment.CustomFragment;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplus.ui.fragment.MoreConfigFragment;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplus.ui.setting.AdvancedSettingsActivity;
import com.qx.shootingplus.ui.setting.DownloadPresetActivity;
import com.qx.shootingplus.ui.setting.PresetTransmissionActivity;
import com.qx.shootingplus.ui.setting.UploadPresetActivity;
import com.qx.shootingplusv5application.R;
import com.qx.shootingplusv5application.databinding.DialogInputUploadPresetBinding;
import com.qx.shootingplusv5application.databinding.DialogUploadPresetSuccessBinding;
import com.qx.shootingplusv5application.databinding.WindowShareMyPresetBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.litepal.LitePal;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.dispatch3.StringUtils;

import app.dialog.MultiLayoutDialog;
import app.dialog.PromptDialog;
import app.gamepad.dialog.SharePresetDialog2;
import app.list.item.AddGameItem;
import app.list.item.MultiItemWrapper;

/** The Device tab's presets from the launcher: Recommend, Custom, More config, sharing and moving them. */
@RunWith(RobolectricTestRunner.class)
public class PresetJobsTest extends AppHostTest {
    /**
     * Both fields are set in startConnected before each test; device is index 1 of the main tab
     * pager.
     */
    MainActivity main;
    DeviceFragment device;

    /** The app from its launcher to the Device tab with the controller linked; one catalogue game installed. */
    @Before
    public void startConnected() throws Exception {
        // The component uses the platform Activity class name; the same ComponentName is expected
        // later, when Use on the Custom tab launches the game.
        ComponentName game = new ComponentName("com.sample.skyracer", Activity.class.getName());
        Shadows.shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(game);
        // A MAIN/LAUNCHER filter lets queries for launchable activities find the package, so it
        // counts as an installed game.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        Shadows.shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(game, launcher);
        ShadowSettings.setCanDrawOverlays(true);
        main = host.startToMain();
        device = (DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1);
    }

    @Test
    public void recommendStarTogglesAndAddGameTileOpensAddGame() throws Exception {
        MyGameFragment recommend = (MyGameFragment) device.tabManager.fragments.get(0);
        int row = 0;
        // Skips items that are not MultiItemWrapper to find the first game row;
        // IndexOutOfBoundsException is thrown if there is none.
        while (!(recommend.gameAdapter.getData().get(row) instanceof MultiItemWrapper)) {
            row++;
        }
        int gameId = ((MultiItemWrapper) recommend.gameAdapter.getData().get(row)).bean.getGameId();
        // Two star taps: the first must set collect status 1 both in the adapter and in the
        // backend's catalogue, the second must set both back to 0.
        for (int status : new int[] {1, 0}) {
            AppHost.tap(row(recommend.binding.rvCustom, row), R.id.tv_star_count);
            host.run(1500);
            assertEquals(status, ((MultiItemWrapper) recommend.gameAdapter.getData().get(row)).bean.getIs_collect_status());
            assertEquals(status, preset(gameId).get("is_collect_status").getAsInt());
        }

        // Use puts the official preset's keys on the controller
        AppHost.tap(row(recommend.binding.rvCustom, row), R.id.btn_game);
        host.run(4000);
        assertSkyRacerKeys();
        // the game it launched is left with Back
        AppHost.back();
        host.run(500);

        // The add-game tile is the adapter's last item, so its row is size - 1.
        AppHost.tap(row(recommend.binding.rvCustom, recommend.gameAdapter.getData().size() - 1), R.id.item_add_game_default);
        host.run(500);
        assertEquals(AddGameActivity.class, host.current().getClass());
    }

    /** In the installed apps' list (read off the main thread) the user taps Sky Racer's button. */
    private void pickSkyRacer(AddGameActivity add) throws InterruptedException {
        // The apps' list fills asynchronously; polls up to 50 x 200 ms = 10 s for it to be
        // non-empty.
        for (int i = 0; i < 50 && add.adapter.getData().isEmpty(); i++) {
            host.run(200);
        }
        int app = 0;
        // Linear search by package name; IndexOutOfBoundsException is thrown if the package never
        // appears.
        while (!"com.sample.skyracer".equals(add.adapter.getData().get(app).getPackageName())) {
            app++;
        }
        AppHost.tap(row(add.binding.rvAddGame, app), R.id.btn_connected);
        host.run(1000);
    }

    /** With the add tile of the Custom tab the user adds Sky Racer; the row of its new entry. */
    private int addSkyRacer(CustomFragment custom) throws InterruptedException {
        AppHost.tap(row(custom.binding.rvCustom, custom.gameAdapter.getData().size() - 1), R.id.item_add_game_default);
        host.run(2000);
        pickSkyRacer((AddGameActivity) host.current());
        int added = 0;
        // Returns the first AddGameItem in the list, which is the new entry only when the Custom
        // list held none before.
        while (!(custom.gameAdapter.getData().get(added) instanceof AddGameItem)) {
            added++;
        }
        return added;
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp")
    public void customGameLinkedAgainOnATurnedTabletStaysOneEntry() throws Exception {
        AppHost.tap(device.binding.tabLayout.getTabAt(1).view);
        host.run(1000);
        CustomFragment custom = (CustomFragment) device.tabManager.fragments.get(1);
        int added = addSkyRacer(custom);
        // Link opens the apps' list for the entry; the user turns the tablet there and picks again
        AppHost.tap(row(custom.binding.rvCustom, added), R.id.tv_game_connect);
        host.run(2000);
        AddGameActivity link = (AddGameActivity) host.rotate();
        host.run(1000);
        pickSkyRacer(link);

        // Counts every AddGameItem: picking the same game again after the rotation must keep one
        // entry, not add a second.
        long entries = custom.gameAdapter.getData().stream().filter(item -> item instanceof AddGameItem).count();
        assertEquals(1, entries);
    }

    @Test
    public void customAddsAnInstalledGameAndUseLaunchesIt() throws Exception {
        AppHost.tap(device.binding.tabLayout.getTabAt(1).view);
        host.run(1000);
        CustomFragment custom = (CustomFragment) device.tabManager.fragments.get(1);
        int added = addSkyRacer(custom);
        assertEquals("com.sample.skyracer", ((AddGameItem) custom.gameAdapter.getData().get(added)).presetBean.getPkgname());
        AppHost.tap(row(custom.binding.rvCustom, added), R.id.btn_game);
        // peekNextStartedActivity reads the launch intent without consuming it; its component must
        // be the one registered in startConnected.
        Intent launched = Shadows.shadowOf(main).peekNextStartedActivity();
        assertEquals(new ComponentName("com.sample.skyracer", Activity.class.getName()), launched.getComponent());
    }

    @Test
    public void moreConfigMarksUninstalledGamesAndSendsThemToTheStore() throws Exception {
        AppHost.tap(device.binding.tabLayout.getTabAt(2).view);
        host.run(1000);
        MoreConfigFragment more = (MoreConfigFragment) device.tabManager.fragments.get(2);
        int row = 0;
        // Finds the first catalogue game not installed; its button must read uninstalled, and
        // tapping it must send a store intent for com.sample.dunepatrol.
        while (((OfficialGamePresetDataBean) more.moreAdapter.getData().get(row)).isInstalledApp()) {
            row++;
        }
        View game = row(more.binding.rvGridMode, row);
        assertEquals(main.getString(R.string.uninstalled), ((TextView) game.findViewById(R.id.btn_game)).getText().toString());
        AppHost.tap(game, R.id.btn_game);
        Intent store = Shadows.shadowOf(main).peekNextStartedActivity();
        assertEquals("market://details?id=com.sample.dunepatrol", store.getDataString());

        // The first installed row is then used; Use must load the catalogue keys just as it does
        // on Recommend.
        host.run(1000);
        row = 0;
        while (!((OfficialGamePresetDataBean) more.moreAdapter.getData().get(row)).isInstalledApp()) {
            row++;
        }
        AppHost.tap(row(more.binding.rvGridMode, row), R.id.btn_game);
        host.run(4000);
        assertSkyRacerKeys();
    }

    /** The controller keeps Sky Racer's catalogue keys, A at 1900, 820 and B at 2150, 600 of 2400 x 1080, as this screen shows them. */
    void assertSkyRacerKeys() {
        // getScreenSize(1) is used as {width, height}; catalogue points refer to 2400 x 1080, so
        // each is scaled, e.g. on 1200 x 540 A's 1900, 820 becomes 950, 410, within a tolerance of
        // 1.
        int[] size = StringUtils.getScreenSize(1);
        List<CommonAdvancedKeyView> keys = KeyMapEditorTest.controllerKeys(host);
        assertEquals(2, keys.size());
        assertEquals("A", keys.get(0).getName());
        assertEquals(1900f * size[0] / 2400, keys.get(0).getX1(), 1);
        assertEquals(820f * size[1] / 1080, keys.get(0).getY1(), 1);
        assertEquals("B", keys.get(1).getName());
        assertEquals(2150f * size[0] / 2400, keys.get(1).getX1(), 1);
    }

    @Test
    public void sharePublishesThePresetUnderAnEightCharacterCode() throws Exception {
        KeyMapEditorTest.makePreset(host, "Alpha", "A", 200, 150);
        // The saved preset file's bytes are kept so the shared download can be compared with them
        // byte for byte.
        byte[] data = Files.readAllBytes(new File(LitePal.findAll(AppListBean.class).get(0).getPresetData()).toPath());
        AppHost.tap(device.binding.tabLayout.getTabAt(1).view);
        host.run(500);
        CustomFragment custom = (CustomFragment) device.tabManager.fragments.get(1);
        // the list is pulled down to refresh it
        AppHost.drag(custom.binding.refreshLayout, 0, 500);
        host.run(2000);
        AppHost.tap(row(custom.binding.rvCustom, 0), R.id.tv_game_share);
        host.run(500);
        SharePresetDialog2 dialog = (SharePresetDialog2) AppHost.dialog();
        WindowShareMyPresetBinding share = (WindowShareMyPresetBinding) dialog.binding;

        // A seven-character code is refused with the hint below; the eight-character one after it
        // is accepted.
        AppHost.type(share.shareCodeEdit, "AB12CD3");
        AppHost.tap(dialog.getWindow().getDecorView(), R.id.btn_window_share_submit);
        // a short message over the editor says what the code needs (it closes itself after 2 s)
        assertEquals(main.getString(R.string.text_share_code_input),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCustomToast)).getText().toString());
        // Waits out the 2 s message before typing again.
        host.run(2000);
        AppHost.type(share.shareCodeEdit, "AB12CD34");
        AppHost.tap(dialog.getWindow().getDecorView(), R.id.btn_window_share_submit);
        host.run(3000);

        // Asks the backend for the code directly: it must report maxKey 24 and a url whose content
        // matches the local file.
        JsonObject shared = post("games/post/getSharePreset", "{\"pwd\":\"AB12CD34\"}");
        assertEquals(24, shared.get("maxKey").getAsInt());
        assertArrayEquals(data, new URL(shared.get("url").getAsString()).openStream().readAllBytes());
    }

    @Test
    public void transferUploadsPresetsForACodeThatDownloadsThemBack() throws Exception {
        KeyMapEditorTest.makePreset(host, "Alpha", "A", 200, 150);
        KeyMapEditorTest.makePreset(host, "Beta", "B", 300, 100);
        AppHost.tap(main.binding.tabLayout.getTabAt(2).view);
        host.run(500);
        // tapRow finds each settings row by its key and taps its cl_content child.
        host.tapRow(((AboutFragment) MainActivity.tabPagerHelper.fragments.get(2)).binding.recyclerView, "advanced_settings", R.id.cl_content);
        host.run(500);
        host.tapRow(((AdvancedSettingsActivity) host.current()).binding.recyclerView, "configure_mutual_transmission", R.id.cl_content);
        host.run(500);
        PresetTransmissionActivity transfer = (PresetTransmissionActivity) host.current();
        assertTrue(AppHost.texts(transfer.getWindow().getDecorView()).contains(main.getString(R.string.upload_presets)));

        AppHost.tap(transfer.getWindow().getDecorView(), R.id.iv_upload_preset_bg);
        host.run(1000);
        UploadPresetActivity upload = (UploadPresetActivity) host.current();
        AppHost.tap(upload.getWindow().getDecorView(), R.id.tv_all_in);
        AppHost.tap(upload.getWindow().getDecorView(), R.id.tv_right_upload_preset);
        host.run(4000);
        String title = ((DialogUploadPresetSuccessBinding) ((MultiLayoutDialog) AppHost.dialog()).binding).title.getText().toString();
        // The sync code is the dialog title minus the upload_preset_sysnc_code prefix, e.g. prefix
        // "Code: " and title "Code: 123456" leave "123456".
        String code = title.substring(main.getString(R.string.upload_preset_sysnc_code).length());
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), R.id.tv_upload_Preset_dialog_cancel);
        AppHost.tap(upload.getWindow().getDecorView(), R.id.iv_back);
        host.run(500);

        AppHost.tap(transfer.getWindow().getDecorView(), R.id.iv_download_preset_bg);
        host.run(500);
        PromptDialog prompt = (PromptDialog) AppHost.dialog();
        AppHost.type(((DialogInputUploadPresetBinding) prompt.binding).codeInput, code);
        AppHost.tap(prompt.getWindow().getDecorView(), R.id.btn_input_upload_preset_submit);
        host.run(2000);
        DownloadPresetActivity download = (DownloadPresetActivity) host.current();
        // Both uploaded presets must come back for the code; both are then selected and downloaded
        // together.
        assertEquals(2, download.presetAdapter.getData().size());
        AppHost.tap(row(download.binding.recyclerView, 0), R.id.item_cl_preset_select);
        AppHost.tap(row(download.binding.recyclerView, 1), R.id.item_cl_preset_select);
        AppHost.tap(download.getWindow().getDecorView(), R.id.tv_right_download_preset);
        host.run(3000);

        // each downloaded preset holds the file of the preset of its name, though both were
        // downloaded at once
        List<AppListBean> rows = LitePal.findAll(AppListBean.class);
        // Two made plus two downloaded give 4 rows; the made ones are at 0 (Alpha) and 1 (Beta),
        // the downloaded ones at 2 and 3.
        assertEquals(4, rows.size());
        for (AppListBean installed : rows.subList(2, 4)) {
            assertTrue(installed.isFromPresetTransmission());
            // Pairs each download with its source by name prefix, as the downloaded name only has
            // to start with the made one's; the two files must then match byte for byte.
            AppListBean made = rows.get(installed.getReviseName().startsWith("Alpha") ? 0 : 1);
            assertTrue(installed.getReviseName().startsWith(made.getReviseName()));
            assertArrayEquals(Files.readAllBytes(new File(made.getPresetData()).toPath()), Files.readAllBytes(new File(installed.getPresetData()).toPath()));
        }

        // the loading has closed: both screens take taps and Back again, and a wrong code is refused
        AppHost.tap(download.getWindow().getDecorView(), R.id.tv_right_download_preset);
        assertEquals(main.getString(R.string.download_preset_hint), ShadowToast.getTextOfLatestToast());
        AppHost.back();
        // Waits up to 20 x 100 ms = 2 s to be back on the transfer screen.
        for (int i = 0; i < 20 && host.current() != transfer; i++) {
            host.run(100);
        }
        AppHost.tap(transfer.getWindow().getDecorView(), R.id.iv_download_preset_bg);
        prompt = (PromptDialog) AppHost.dialog();
        AppHost.type(((DialogInputUploadPresetBinding) prompt.binding).codeInput, "424242");
        AppHost.tap(prompt.getWindow().getDecorView(), R.id.btn_input_upload_preset_submit);
        String refused = "no presets for this sync code";
        // A code with no uploads must bring the refusal text, polled for up to 50 x 100 ms = 5 s.
        for (int i = 0; i < 50 && !refused.equals(ShadowToast.getTextOfLatestToast()); i++) {
            host.run(100);
        }
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        AppHost.back();
        // Back from the transfer screen must lead to advanced settings within 2 s.
        for (int i = 0; i < 20 && host.current() == transfer; i++) {
            host.run(100);
        }
        assertTrue(host.current() instanceof AdvancedSettingsActivity);
    }

    /** The item view of a list row, scrolled into view. */
    View row(RecyclerView list, int position) throws InterruptedException {
        // Scrolls first so the holder exists; findViewHolderForAdapterPosition returns null for a
        // row that is not laid out, and taking itemView would then throw.
        list.scrollToPosition(position);
        host.run(300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The catalogue preset of a game as the backend now serves it. */
    JsonObject preset(int gameId) throws Exception {
        // Searches the response's data array by gameId and returns null when it is absent, so
        // callers then fail on get.
        for (JsonElement e : post("games/post/getGamePresetList", "{}").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("gameId").getAsInt() == gameId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Asks the backend stand-in, as any client of its API would. */
    JsonObject post(String endpoint, String json) throws Exception {
        // The URL is baseUrl + shootingplus/open/ + endpoint; the body is sent as UTF-8 JSON and
        // the whole response is parsed as one JSON object, while an error status makes
        // getInputStream throw IOException.
        HttpURLConnection http = (HttpURLConnection) new URL(host.backend.baseUrl() + "shootingplus/open/" + endpoint).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/json");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
