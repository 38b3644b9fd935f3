/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer so it fits Consumer-typed APIs.
 */
package com.tencent.dorlevel

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

internal class FunctionConsumer(private val function: Function1<Any?, Unit>) : Consumer<Any?> {

    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
