/*
 * Adapts a Kotlin lambda into an RxJava Consumer for use in subscribe calls.
 */
package com.tencent.dorlevel.av.business.anim.decorator

import io.reactivex.functions.Consumer

internal class OnNextAction<T>(private val onNext: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        onNext(t)
    }
}
