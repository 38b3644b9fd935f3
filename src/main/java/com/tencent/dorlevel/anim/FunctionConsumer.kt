package com.tencent.dorlevel.anim

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an RxJava Consumer; its return value is discarded.
 */
internal class FunctionConsumer(private val function: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }

}
