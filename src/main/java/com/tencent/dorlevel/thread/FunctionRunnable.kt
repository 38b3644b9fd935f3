package com.tencent.dorlevel.thread

/**
 * Adapts a Kotlin function to [Runnable].
 */
internal class FunctionRunnable(
        private val function: () -> Unit
) : Runnable{
    override fun run() {
        // Exceptions thrown by the function propagate out of run unchanged.
        function.invoke()
    }
}
