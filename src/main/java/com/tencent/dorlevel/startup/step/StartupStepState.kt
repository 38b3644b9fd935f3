package com.tencent.dorlevel.startup.step

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether the process's startup director has run all its steps.
 */
class StartupStepState {
    private val finished = AtomicBoolean(false)

    fun finishedFlag(): AtomicBoolean = finished

    companion object {
        @JvmField
        val instance = StartupStepState()
    }
}
