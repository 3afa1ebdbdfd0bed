/*
 * A list row with a fixed label and property key and a selection flag that can change.
 */
package model;

/**
 * One row of a key's property list in the key-map editor: the text shown (name), the property it
 * stands for (key, such as "turbo_key" or "macro_key") and whether it is the one chosen.
 */
public final class ButtonItem {
    public final String name;
    public final String key;
    /**
     * Starts false and is the only field that changes after construction.
     */
    public boolean selected;

    public ButtonItem(String name, String key) {
        this.name = name;
        this.key = key;
    }
}
