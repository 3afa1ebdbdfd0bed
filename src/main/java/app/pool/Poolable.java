package app.pool;

/**
 * An object that carries a {@link PoolState}.
 */
public interface Poolable {

    /**
     * Return an instance of {@link PoolState}.
     */
    PoolState getPoolState();

}
