package com.qx.shootingplus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.start.AppHost;
import com.qx.shootingplus.ui.fragment.DeviceFragment;
import com.qx.shootingplus.ui.fragment.MyGameFragment;
import com.qx.shootingplusv5application.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSettings;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.list.item.MultiItemWrapper;

/** The Device tab's presets from the launcher: Recommend, Custom, More config, sharing and moving them. */
@RunWith(RobolectricTestRunner.class)
public class PresetJobsTest {
    AppHost host;
    MainActivity main;
    DeviceFragment device;

    /** The app from its launcher to the Device tab with the controller linked; one catalogue game installed. */
    @Before
    public void startConnected() throws Exception {
        host = new AppHost();
        ComponentName game = new ComponentName("com.sample.skyracer", "com.sample.skyracer.Main");
        Shadows.shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        Shadows.shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(game, launcher);
        ShadowSettings.setCanDrawOverlays(true);
        host.launch();
        host.run(500);
        AppHost.dialog().findViewById(R.id.btn_confirm).performClick();
        host.run(2000);
        main = (MainActivity) host.current();
        host.walkGuide(main);
        for (int i = 0; i < 100 && MyApplication.instance.gameDeviceBean.getDeviceInfo().getConnectionState() != 1; i++) {
            host.run(200);
        }
        host.run(1000);
        device = (DeviceFragment) MainActivity.tabPagerHelper.fragments.get(1);
    }

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void recommendStarTogglesAndAddGameTileOpensAddGame() throws Exception {
        MyGameFragment recommend = (MyGameFragment) device.tabManager.fragments.get(0);
        int row = 0;
        while (!(recommend.gameAdapter.getData().get(row) instanceof MultiItemWrapper)) {
            row++;
        }
        int gameId = ((MultiItemWrapper) recommend.gameAdapter.getData().get(row)).bean.getGameId();
        for (int status : new int[] {1, 0}) {
            row(recommend.binding.rvCustom, row).findViewById(R.id.tv_star_count).performClick();
            host.run(1500);
            assertEquals(status, ((MultiItemWrapper) recommend.gameAdapter.getData().get(row)).bean.getIs_collect_status());
            assertEquals(status, preset(gameId).get("is_collect_status").getAsInt());
        }

        row(recommend.binding.rvCustom, recommend.gameAdapter.getData().size() - 1).findViewById(R.id.item_add_game_default).performClick();
        host.run(500);
        assertEquals(AddGameActivity.class, host.current().getClass());
    }

    /** The item view of a list row, scrolled into view. */
    View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        host.run(300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The catalogue preset of a game as the backend now serves it. */
    JsonObject preset(int gameId) throws Exception {
        for (JsonElement e : post("games/post/getGamePresetList", "{}").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("gameId").getAsInt() == gameId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Asks the backend stand-in, as any client of its API would. */
    JsonObject post(String endpoint, String json) throws Exception {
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
