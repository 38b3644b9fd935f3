package com.tencent.nijigen

import O00000o0.O00000Oo.O00000o.O00000o_2
import kotlin.jvm.functions.Function1

internal class FunctionConsumer(private val function: Function1<Any?, Unit>) : O00000o_2 {

    override fun O000000o(value: Any?) {
        function.invoke(value)
    }
}
