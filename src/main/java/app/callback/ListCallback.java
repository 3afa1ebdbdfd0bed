package app.callback;

import java.util.List;

/**
 * Callback interface.
 */
public interface ListCallback {
    /**
     * Called with loaded items; showEmpty is called instead when nothing is there to show.
     */
    void showList(List list);

    void showEmpty();
}
