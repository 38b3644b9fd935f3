package com.tencent.dorlevel.utils

import java.util.concurrent.TimeUnit

/**
 * Durations between two clock readings.
 */
object TimeUtil {

    /** Whole seconds from [startMillis] to [endMillis] (same clock); negative when end is earlier. */
    @JvmStatic
    fun getSecondDuration(startMillis: Long, endMillis: Long): Long =
            TimeUnit.MILLISECONDS.toSeconds(endMillis - startMillis)
}
