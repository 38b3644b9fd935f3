package com.tencent.dorlevel.navigation

import d.a.d.d_2

/**
 * Adapts a Kotlin lambda to d_2 by forwarding each accepted value to it unchanged.
 */
private class NavigationActivitySamConsumer(private val function: Function1<Any?, Unit>) : d_2 {

    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
