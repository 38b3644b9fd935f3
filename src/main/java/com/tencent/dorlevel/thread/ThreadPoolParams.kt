package com.tencent.dorlevel.thread

/**
 * What [ThreadExecutor.newFreeThreadPool] builds a pool from.
 */
class ThreadPoolParams(
        var poolThreadName: String = "FreePool",
        var corePoolSize: Int = 1,
        var maxPoolSize: Int = 1,
        var keepAliveSeconds: Long = 5L,
        var priority: Int = Thread.NORM_PRIORITY
)
