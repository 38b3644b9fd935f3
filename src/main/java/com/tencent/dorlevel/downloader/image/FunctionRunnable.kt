package com.tencent.dorlevel.downloader.image

/**
 * 在 run() 中调用给定函数的 Runnable
 *
 * @property block 要执行的函数
 */
internal class FunctionRunnable(private val block: () -> Any) : Runnable {
    /**
     * The block's return value is discarded, and anything it throws propagates out of run().
     */
    override fun run() {
        block()
    }
}
