package com.tencent.dorlevel.thread

/**
 * Runs the block on the background pool.
 */
fun runAsync(block: () -> Unit) {
    ThreadManager2.Schedulers.BACKGROUND_EXECUTOR.execute(block)
}

/**
 * Runs the block on the background pool.
 */
fun runInBackground(block: () -> Unit) {
    runAsync(block)
}
