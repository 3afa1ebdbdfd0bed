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
/**
 * The game the user picked last in a preset list (a preset bean or an installed app's entry), kept
 * once for the whole app.
 */
public final class GameSelectionManager {
    private static volatile GameSelectionManager instance;

    public Object selectedGame;

    public static GameSelectionManager getInstance() {
        if (instance == null) {
            synchronized (GameSelectionManager.class) {
                if (instance == null) {
                    instance = new GameSelectionManager();
                }
            }
        }
        return instance;
    }
}
