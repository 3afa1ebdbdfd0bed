package app.pool;

import java.util.ArrayList;

/**
 * A {@link Factory} that creates new {@link ArrayList}s.
 */
public final class ListFactory implements Factory {

    @Override
    public Object create() {
        // Each call returns a new, empty list, so no two callers share one.
        return new ArrayList<>();
    }
}
