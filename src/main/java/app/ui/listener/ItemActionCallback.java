/*
 * Three no-argument callbacks for click, hold and dismiss on one item.
 */
package app.ui.listener;

public interface ItemActionCallback {

    public abstract void onClick();

    public abstract void onHold();

    public abstract void onDismiss();
}
