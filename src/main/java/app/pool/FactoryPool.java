/*
 * Hands out pooled objects, creating new ones through the Factory when the inner pool is empty. On
 * release, the Resetter clears each object before it goes back to the inner pool. Poolable objects
 * have their released flag cleared on acquire and set on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * A {@link Pools.Pool} that creates missing objects through {@link Factory} and resets released
 * ones through {@link Resetter}.
 */
public final class FactoryPool implements Pools.Pool {

    public final Pools.Pool pool;

    public final Factory factory;

    public final Resetter resetter;

    public FactoryPool(Pools.SynchronizedPool pool, Factory factory, Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    /**
     * Acquire an instance.
     */
    @Override
    public Object acquire() {
        Object instance = pool.acquire();
        // An empty inner pool returns null, so a new instance is built, and verbose logging of the
        // "FactoryPools" tag records each one.
        if (instance == null) {
            instance = factory.create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance.getClass());
            }
        }
        if (instance instanceof Poolable) {
            ((Poolable) instance).getPoolState().released = false;
        }
        return instance;
    }

    @Override
    public boolean release(Object instance) {
        if (instance instanceof Poolable) {
            ((Poolable) instance).getPoolState().released = true;
        }
        // Reset runs before the object is handed back, so the next acquire gets it already
        // cleared.
        resetter.reset(instance);
        return pool.release(instance);
    }
}
