/*
 * Pairs a displayed label with the value PopupMenu.getItemValue returns.
 */
package app.dialog;

public final class MenuItem2 {
    public final String label;
    public final String value;

    public MenuItem2(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
