/*
 * Adapts a Kotlin function into an RxJava Consumer that hands each accepted value straight to it.
 */
package com.tencent.dorlevel.navigation

import io.reactivex.functions.Consumer

private class NavigationActivitySamConsumer(private val function: Function1<Any?, Unit>) : Consumer<Any> {

    override fun accept(t: Any) {
        function.invoke(t)
    }
}
