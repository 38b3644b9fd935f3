package com.tencent.dorlevel.videotool.transition

import com.tencent.aekit.target.Filter
import com.tencent.camerasdk.kit.filters.TransitionFilter
import com.tencent.qqfilter.library.transition.TransitionConfig

/**
 * A transition of the album preview (TransitionManager's list): its name, icon and shader config. Its filter is
 * made on first use at the transition points set by then ("无" has no config, so no filter); clear drops it.
 */
class Transition(val name: String, val image: Int, private val config: TransitionConfig.ConfigData? = null) {
    var selected = false
    var transitionPoints: List<Long> = emptyList()
    private var filter: Filter? = null

    val transitionFilter: Filter?
        get() = filter ?: config?.let { TransitionFilter(transitionPoints, listOf(it)).also { made -> filter = made } }

    fun clear() {
        filter?.clearSelf()
        filter = null
    }
}
