/*
 * Carries an integer type plus positional arguments over RxBus; emit packs its varargs into an
 * event, and the accessors read slots zero to three.
 */
package com.tencent.dorlevel.search.epoch.event

import com.tencent.dorlevel.event.rxbus.RxBaseEvent
import com.tencent.dorlevel.event.rxbus.RxBus

class EpochSearchEvent(val type: Int, private val param: Array<out Any>) : RxBaseEvent() {
    fun <T> getParameter(): T? {
        // Null if the slot is absent; T is erased, so a wrong type fails only where the caller
        // uses the value.
        return param.getOrNull(0) as? T
    }

    fun <T> getParameter2(): T? {
        return param.getOrNull(1) as? T
    }

    fun <T> getParameter3(): T? {
        return param.getOrNull(2) as? T
    }

    fun <T> getParameter4(): T? {
        return param.getOrNull(3) as? T
    }

    companion object {
        fun emit(type: Int, vararg param: Any) {
            RxBus.post(EpochSearchEvent(type, param))
        }
    }
}
