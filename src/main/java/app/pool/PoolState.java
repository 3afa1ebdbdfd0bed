package app.pool;

public final class PoolState {

    /**
     * Whether the owning object is currently released into the pool.
     */
    public volatile boolean released;

    /**
     * Call before using a pooled object; it throws once the object has been released.
     */
    public final void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
