/*
 * One callback, commitChange, which takes no arguments and returns nothing.
 */
package app.ui.listener;

public interface CommitCallback {

    public abstract void commitChange();
}
