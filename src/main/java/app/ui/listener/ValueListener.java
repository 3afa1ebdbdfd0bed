/*
 * One callback that receives a changed integer value through onValueChange.
 */
package app.ui.listener;

public interface ValueListener {

    public abstract void onValueChange(int i);
}
