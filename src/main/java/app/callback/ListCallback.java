package app.callback;

import java.util.List;

/**
 * Callback interface.
 */
public interface ListCallback {
    /**
     * Called with loaded items; refresh asks the receiver to redraw what it holds.
     */
    void setList(List list);

    void refresh();
}
