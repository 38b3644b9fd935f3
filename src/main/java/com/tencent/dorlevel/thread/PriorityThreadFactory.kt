package com.tencent.dorlevel.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names threads "<name>-<n>" and gives them a Java thread priority, clamped to 1..10.
 */
class PriorityThreadFactory(private val name: String, private val priority: Int) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        val thread = Thread(r, name + "-" + count.incrementAndGet())
        thread.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority))
        return thread
    }
}
