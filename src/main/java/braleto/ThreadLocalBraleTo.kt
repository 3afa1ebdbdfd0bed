/*
 * Serves Kotlin's Random API from ThreadLocalRandom, fetching the calling thread's generator on
 * every call so that each thread draws from its own. The suppressions let it extend the internal
 * AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package braleto

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalBraleTo : AbstractPlatformRandom() {

    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextDouble(until: Double): Double =
        ThreadLocalRandom.current().nextDouble(until)

    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

}
