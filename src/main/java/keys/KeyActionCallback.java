package keys;

/**
 * Marks the merged callback classes that the key-map editor's dialogs hand their actions to.
 */
public interface KeyActionCallback {
}
