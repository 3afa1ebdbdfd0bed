package app.pool;

import java.util.List;

/**
 * A {@link Resetter} that clears a list before it goes back into a {@link FactoryPool}.
 */
public final class ListResetter implements Resetter {

    @Override
    public void reset(Object instance) {
        // The cast is unchecked, so anything other than a List fails here with ClassCastException.
        @SuppressWarnings("unchecked") final List<Object> list = (List<Object>) instance;
        list.clear();
    }
}
