/*
 * Builds FactoryPools backed by a synchronized pool of the given maximum size.
 */
package app.pool;

import androidx.core.util.Pools;

import app.dispatch3.DefaultResetter;

public abstract class FactoryPools {

    public static final DefaultResetter resetter = new DefaultResetter();

    public static FactoryPool createPool(
            int maxPoolSize, Factory factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool(maxPoolSize);
        // Every pool made here shares this single static resetter.
        DefaultResetter prior_resetter = resetter;
        // the resetter is shared by all pools
        return new FactoryPool(pool, factory, prior_resetter);
    }

}
