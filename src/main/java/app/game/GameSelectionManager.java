package app.game;

import com.qx.shootingplus.bean.OfficialGamePresetDataBean;

/**
 * Holds the game the user last picked from a game list to play with the controller.
 */
public final class GameSelectionManager {
    private static final GameSelectionManager INSTANCE = new GameSelectionManager();

    public OfficialGamePresetDataBean selectedGame;

    private GameSelectionManager() {
    }

    public static GameSelectionManager getInstance() {
        return INSTANCE;
    }
}
