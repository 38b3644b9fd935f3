/*
 * Holds a public atomic thread counter that any code can change; getThreadCount reads it once,
 * logs that value through LogUtil, and returns the same value.
 */
package com.tencent.nijigen.utils

import com.tencent.caster.lib.StringOptimizer
import java.util.concurrent.atomic.AtomicInteger

object ThreadMonitor {
    val threadCounter: AtomicInteger = AtomicInteger(0)

    fun getThreadCount(): Int {
        return threadCounter.get().also {
            val message = StringOptimizer.obtainStringBuilder().apply {
                append("thread count = ").append(it)
            }
            StringOptimizer.recycleStringBuilder(message)
            LogUtil.info("ThreadMonitor", message.toString())
        }
    }
}
