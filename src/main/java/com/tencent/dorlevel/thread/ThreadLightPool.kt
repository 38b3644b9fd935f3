/*
 * Sizes a light pool with two core threads, at most eight threads and a keep-alive of 5, and
 * passes these with the given queue and factory to ThreadSmartPool.
 */
package com.tencent.dorlevel.thread

import java.util.concurrent.BlockingQueue

class ThreadLightPool(
        workQueue: BlockingQueue<Runnable>,
        threadFactory: PriorityThreadFactory
) : ThreadSmartPool(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, workQueue, threadFactory) {
    companion object {
        const val CORE_POOL_SIZE = 2
        const val MAX_POOL_SIZE = 8
        const val KEEP_ALIVE_TIME = 5L
    }

}
