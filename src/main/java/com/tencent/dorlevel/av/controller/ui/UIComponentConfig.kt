/*
 * Stores a level per component id next to the factory that builds the components, and registering
 * an id again replaces its level. The default config maps id 1 to level 0.
 */
package com.tencent.dorlevel.av.controller.ui

import android.util.SparseIntArray

class UIComponentConfig(val factory: DefaultUIComponentFactory) {

    private val configMap = SparseIntArray()

    fun registerComponent(
        componentId: Int,
        level: Int) {

        configMap.put(componentId, level)
    }

    fun getMap(): SparseIntArray = configMap

    companion object {

        fun getDefaultConfig(): UIComponentConfig {
            val factory = DefaultUIComponentFactory()
            return UIComponentConfig(factory).apply {
                registerComponent(1, 0)
            }
        }
    }
}
