package com.tencent.dorlevel.config

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Collects the callbacks given in an update or read block and calls them when it completes.
 */
class ConfigUpdateHelper : ConfigUpdateListener {

    private val completedCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    fun addCompletedCallback(callback: (Int) -> Unit) {
        completedCallbacks.add(callback)
    }

    override fun onCompleted(code: Int) {
        completedCallbacks.forEach { it(code) }
    }
}
