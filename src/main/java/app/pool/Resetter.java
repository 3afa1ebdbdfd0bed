package app.pool;

/**
 * Resets an object before it goes back into a {@link FactoryPool}.
 */
public interface Resetter {

    /**
     * Reset the given object.
     */
    void reset(Object instance);
}
