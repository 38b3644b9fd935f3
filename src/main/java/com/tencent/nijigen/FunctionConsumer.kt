package com.tencent.nijigen

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

internal class FunctionConsumer(private val function: Function1<Any?, Unit>) : Consumer {

    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
