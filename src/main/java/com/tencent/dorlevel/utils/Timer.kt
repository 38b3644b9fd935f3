/*
 * Measures accumulated running time in uptime milliseconds across start/stop cycles. stop adds the
 * current span to the total, and elapsedTime adds the live span while running.
 */
package com.tencent.dorlevel.utils

import android.os.SystemClock

class Timer {
    private var timeOnStart = 0L
    private var elapsedTime = 0L
    private var isStopped = true

    fun start(): Timer {
        timeOnStart = SystemClock.uptimeMillis()
        isStopped = false
        return this
    }

    fun stop(): Timer {
        // The guard keeps a repeated stop from counting the same span twice.
        if (!isStopped) elapsedTime += SystemClock.uptimeMillis() - timeOnStart
        isStopped = true
        return this
    }

    fun reset(): Timer {
        timeOnStart = 0L
        elapsedTime = 0L
        return this
    }

    /**
     *
     * 重新从特定时间开始，不会调用reset
     */
    fun reset(elapsedTime: Long) {
        // The running state is left as it is, so a running timer keeps counting from the given
        // elapsed value.
        timeOnStart = SystemClock.uptimeMillis()
        this.elapsedTime = elapsedTime
    }

    fun elapsedTime(): Long {
        return if (isStopped) elapsedTime else elapsedTime + (SystemClock.uptimeMillis() - timeOnStart)
    }
}
