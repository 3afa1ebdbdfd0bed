/*
 * A lazily created singleton whose only work is the static mapName, which passes the key name to
 * KeyConfigAdapter.getKeyName and returns its answer.
 */
package keymap;

import app.keymap.KeyConfigAdapter;

/**
 * Turns a key's name into the name shown for the connected controller (R1 → RB, or R on the
 * models that print L/R on the shoulder keys). The mapping itself is KeyConfigAdapter.getKeyName.
 */
public final class KeyNameMapper {
    private static volatile KeyNameMapper instance;

    public static KeyNameMapper getInstance() {
        if (instance == null) {
            synchronized (KeyNameMapper.class) {
                if (instance == null) {
                    instance = new KeyNameMapper();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so no instance is needed and getInstance does not have to be called first.
     */
    public static String mapName(String keyName) {
        return KeyConfigAdapter.getKeyName(keyName);
    }
}
