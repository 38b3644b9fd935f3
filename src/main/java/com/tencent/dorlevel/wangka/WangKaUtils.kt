package com.tencent.dorlevel.wangka

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device's free-data ("king card") state, which the card SDK reports; 1 is the king card, 0 none.
 */
object WangKaUtils {
    private val listeners = CopyOnWriteArrayList<(TrafficState) -> Unit>()

    var currentType: Int = 0
        set(value) {
            field = value
            listeners.forEach { it(TrafficState(value)) }
        }

    /** Told each new state the card SDK reports. */
    fun addListener(listener: (TrafficState) -> Unit) {
        listeners.add(listener)
    }

    /** A state the card SDK reports: its traffic type. */
    class TrafficState(private val type: Int) {
        fun getType(): Int = type
    }
}
