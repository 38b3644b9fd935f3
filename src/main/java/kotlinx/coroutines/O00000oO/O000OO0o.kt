/*
 * Holds scheduler tuning values as JVM fields. Each value is read through O000o000.O000000o under
 * a kotlinx.coroutines.scheduler key, with a default and optional bounds. The time source is the
 * only mutable field.
 */
package kotlinx.coroutines.O00000oO

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.O00000o0.O000o000

object O000OO0o {
    @JvmField
    val WORK_STEALING_TIME_RESOLUTION_NS = O000o000.O000000o("kotlinx.coroutines.scheduler.resolution.ns", 100000L)

    @JvmField
    val BLOCKING_DEFAULT_PARALLELISM = O000o000.O000000o("kotlinx.coroutines.scheduler.blocking.parallelism", 16)

    /**
     * The default is the O000o000.O000000o() result raised to at least 2, and a configured value
     * may go down to 1.
     */
    @JvmField
    val CORE_POOL_SIZE = O000o000.O000000o("kotlinx.coroutines.scheduler.core.pool.size",
            O000o000.O000000o().coerceAtLeast(2), minValue = 1)

    /**
     * The default is 128 times O000o000.O000000o(), kept between CORE_POOL_SIZE and 2097150. For
     * example, 4 gives 512.
     */
    @JvmField
    val MAX_POOL_SIZE = O000o000.O000000o("kotlinx.coroutines.scheduler.max.pool.size",
            /** Max pool size is limited from above by some reasonable number */
            (O000o000.O000000o() * 128).coerceIn(CORE_POOL_SIZE, (1 shl 21) - 2),
            maxValue = (1 shl 21) - 2 /* 2M threads max */)

    // 60 seconds by default
    @JvmField
    val IDLE_WORKER_KEEP_ALIVE_NS = TimeUnit.SECONDS.toNanos(
            O000o000.O000000o("kotlinx.coroutines.scheduler.keep.alive.sec", 60L))

    /**
     * Declared as var, so it can be replaced. It starts as O000O00o.
     */
    @JvmField
    var schedulerTimeSource: O000OO = O000O00o
}
