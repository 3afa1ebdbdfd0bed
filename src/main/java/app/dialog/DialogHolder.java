/*
 * Immutable wrapper that carries one ChoiceDialog reference, fixed at construction.
 */
package app.dialog;

public final class DialogHolder {
    public final ChoiceDialog dialog;

    public DialogHolder(ChoiceDialog dialog) {
        this.dialog = dialog;
    }
}
