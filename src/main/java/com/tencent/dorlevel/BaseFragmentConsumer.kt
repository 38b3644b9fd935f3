/*
 * Wraps a Kotlin lambda as an RxJava Consumer by passing each accepted value to it.
 */
package com.tencent.dorlevel

import io.reactivex.functions.Consumer

internal class BaseFragmentConsumer(private val function: (t: Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
