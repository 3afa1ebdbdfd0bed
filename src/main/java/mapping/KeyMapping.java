/*
 * An immutable record that ties a key name to its code and type.
 */
package mapping;

/**
 * One controller key of the key-map protocol: its name as the key views use it, its key code in
 * map packets and its kind. Type 0 is a key that can be placed on the screen; type -1 marks a code
 * that names no key.
 */
public final class KeyMapping {

    public final String name;
    public final int code;
    /**
     * Stored as given; the class checks no range.
     */
    public final int type;

    public KeyMapping(String name, int code, int type) {
        this.name = name;
        this.code = code;
        this.type = type;
    }
}
