package app.dispatch3;

import android.content.Context;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.OfficialGamePresetDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the official preset list from the server into the game list shown on the phone.
 */
public final class PresetUtils {

    /**
     * Keeps, in order, the presets whose game is installed (has a launch intent) and marks them
     * installed; the result is empty when none is.
     */
    public static ArrayList toGameList(List<OfficialGamePresetDataBean> data) {
        ArrayList<OfficialGamePresetDataBean> games = new ArrayList<>();
        Context context = MyApplication.instance;
        for (OfficialGamePresetDataBean preset : data) {
            try {
                if (context.getPackageManager().getLaunchIntentForPackage(preset.getPkgname()) == null) {
                    continue;
                }
            } catch (Exception e) {
                continue;
            }
            preset.setInstalledApp(true);
            preset.setInstalledTips(1);
            games.add(preset);
        }
        return games;
    }
}
