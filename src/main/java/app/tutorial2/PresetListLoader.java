/*
 * Gives a MoreConfigFragment a fresh official preset list for one game.
 */
package app.tutorial2;

import com.qx.shootingplus.ui.fragment.MoreConfigFragment;

/**
 * Reloads the official preset list of a MoreConfigFragment after a preset of one game was saved
 * to the controller; the game id is kept on the fragment so that later results match that game.
 */
public final class PresetListLoader {

    public final MoreConfigFragment fragment;

    public PresetListLoader(MoreConfigFragment fragment) {
        this.fragment = fragment;
    }

    public final void load(int gameId) {
        // The id is stored before the load, so loadPresetList and the results that come back later
        // work with this game.
        fragment.gameId = gameId;
        fragment.loadPresetList();
    }
}
