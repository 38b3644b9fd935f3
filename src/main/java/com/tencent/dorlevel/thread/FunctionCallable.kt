/*
 * Adapts a Kotlin lambda to a Java Callable that returns the lambda's result.
 */
package com.tencent.dorlevel.thread

import java.util.concurrent.Callable

internal class FunctionCallable<T : Any?>(private val function: () -> T?) : Callable<T?> {
    override fun call(): T? {
        return function.invoke()
    }
}
