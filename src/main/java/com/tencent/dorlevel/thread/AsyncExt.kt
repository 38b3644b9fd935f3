package com.tencent.dorlevel.thread

/**
 * Runs the block on the background pool.
 */
fun runAsync(block: () -> Unit) {
    ThreadManager2.Schedulers.BACKGROUND_EXECUTOR.execute(block)
}
