/*
 * Provides four shared coroutine dispatchers: background, IO and network ones that hand each
 * dispatched block to the matching ThreadManager2 executor, plus the standard main-thread
 * dispatcher. Each instance is created once when the object is initialised, and the public getters
 * return the same instances on every call.
 */
package com.tencent.dorlevel.coroutine.dispatchers

import com.tencent.dorlevel.thread.ThreadManager2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

object CoroutineDispatchers {
    private val backgroundDispatcher : CoroutineDispatcher =
        object : CoroutineDispatcher() {
            // Only dispatch is overridden, so the default isDispatchNeeded (true) applies and
            // every resumed coroutine step is queued on the executor.
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                ThreadManager2.executeOnBackgroundExecutor(block)
            }
        }

    private val ioDispatcher : CoroutineDispatcher =
        object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                ThreadManager2.executeOnIOExecutor(block)
            }
        }

    private val networkDispatcher : CoroutineDispatcher =
        object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                ThreadManager2.executeOnNetExecutor(block)
            }
        }

    private val mainDispatcher : MainCoroutineDispatcher = Dispatchers.Main


    /**
     * Getter returns the single stored instance, so all callers share it.
     */
    val Background : CoroutineDispatcher
        get() = backgroundDispatcher

    val IO : CoroutineDispatcher
        get() = ioDispatcher

    val Network : CoroutineDispatcher
        get() = networkDispatcher

    val Main : MainCoroutineDispatcher
        get() = mainDispatcher
}
