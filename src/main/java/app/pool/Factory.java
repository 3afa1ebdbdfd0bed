package app.pool;

/**
 * Creates new instances for a {@link FactoryPool}.
 */
public interface Factory {

    /**
     * Return a new instance.
     */
    Object create();
}
