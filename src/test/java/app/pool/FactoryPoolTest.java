/*
 * Checks how FactoryPool handles acquire and release. A pool of capacity one keeps only the first
 * list released, the resetter clears a list whether the pool keeps it or not, and a Poolable's
 * PoolState reports it released until it is acquired again.
 */
package app.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FactoryPoolTest {

    @Test
    @SuppressWarnings("unchecked")
    public void releasedListComesBackClearedAndAFullPoolDropsTheRest() {
        // SynchronizedPool(1) holds a single instance, so the second release finds the pool full.
        FactoryPool pool = new FactoryPool(new Pools.SynchronizedPool(1), new ListFactory(), new ListResetter());
        List<Object> first = (List<Object>) pool.acquire();
        List<Object> second = (List<Object>) pool.acquire();
        assertNotSame(first, second);
        first.add("key");
        second.add("key");

        assertTrue(pool.release(first));
        assertFalse(pool.release(second));
        // The dropped list is empty too: the resetter ran on it even though the pool refused it.
        assertTrue(second.isEmpty());

        List<Object> again = (List<Object>) pool.acquire();
        assertSame(first, again);
        assertTrue(again.isEmpty());
    }

    @Test
    public void releasedPoolableFailsItsCheckUntilAcquiredAgain() {
        PoolState state = new PoolState();
        Poolable item = () -> state;
        // The resetter does nothing here, so only the pool's handling of PoolState is under test.
        FactoryPool pool = new FactoryPool(new Pools.SynchronizedPool(1), () -> item, instance -> { });

        pool.acquire();
        state.checkNotReleased();
        pool.release(item);
        assertThrows(IllegalStateException.class, state::checkNotReleased);
        assertSame(item, pool.acquire());
        state.checkNotReleased();
    }
}
