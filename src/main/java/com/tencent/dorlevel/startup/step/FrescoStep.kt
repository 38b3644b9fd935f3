package com.tencent.dorlevel.startup.step

import android.content.Context
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts Fresco with a trimmable registry that keeps what the pipeline registers (MemoryUtil reads
 * it), then sets [sInitFlag] so that cache clearing may touch the pipeline.
 */
class FrescoStep(stepName: String, private val context: Context) : Step(stepName) {

    companion object {
        @JvmField
        val sInitFlag = AtomicBoolean(false)
    }

    object FrescoMemoryTrimmableRegistry : MemoryTrimmableRegistry {
        private val memoryTrimmables = CopyOnWriteArrayList<MemoryTrimmable>()

        fun getMemoryTrimmables(): List<MemoryTrimmable> = memoryTrimmables

        override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
            memoryTrimmables.addIfAbsent(trimmable)
        }

        override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
            memoryTrimmables.remove(trimmable)
        }
    }

    override fun doStep(): Boolean {
        if (!Fresco.hasBeenInitialized()) {
            // Fresco's Java memory and transcoder: its native libraries are not bundled with the app.
            Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                    .setMemoryTrimmableRegistry(FrescoMemoryTrimmableRegistry)
                    .experiment().setNativeCodeDisabled(true)
                    .build())
        }
        sInitFlag.set(true)
        return true
    }
}
