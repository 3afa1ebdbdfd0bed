/*
 * A lazily created singleton holding one shared selection.
 */
package app.game;

/**
 * The game the user picked last in a preset list (a preset bean or an installed app's entry), kept
 * once for the whole app.
 */
public final class GameSelectionManager {
    /**
     * volatile keeps a thread passing the unlocked first check from seeing a partly built
     * instance.
     */
    private static volatile GameSelectionManager instance;

    /**
     * Read and written without locking; callers cast it to whichever entry type they stored.
     */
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
