/*
 * A single static pass-through to OfficialPresetUtils that builds the displayed preset list.
 */
package app.dispatch3;

import com.qx.shootingplus.bean.OfficialGamePresetDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the official preset list from the server into the game list shown on the phone.
 */
public final class PresetUtils {

    /**
     * The official presets as the phone lists them: each marked installed or not, installed games
     * first (OfficialPresetUtils.markInstalledAndSort).
     */
    public static ArrayList toGameList(List<OfficialGamePresetDataBean> data) {
        // Returns a raw ArrayList, exactly as markInstalledAndSort builds it.
        return OfficialPresetUtils.markInstalledAndSort(data);
    }
}
