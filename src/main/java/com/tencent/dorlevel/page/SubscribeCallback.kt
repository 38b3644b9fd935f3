/*
 * Adapts a Kotlin lambda into an RxJava Consumer by passing each item straight through.
 */
package com.tencent.dorlevel.page

import io.reactivex.functions.Consumer

internal class SubscribeCallback<T>(private val callback: (T) -> Unit) : Consumer<T> {
    override fun accept(obj: T) {
        callback.invoke(obj)
    }
}
