/*
 * Reports each scroll state change to QAPMUtil frame monitoring under a scene name. The name is
 * the tag, or the context's class simple name, followed by "_onScroll".
 */
package com.tencent.dorlevel.list.plugins

import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.adapter.plugin.AdapterLifecyclePlugin
import com.tencent.dorlevel.utils.QAPMUtil
import com.tencent.dorlevel.view.data.BaseData

class FeedQAPMPlugin<T : BaseData>(val tag: String? = null) :
    AdapterLifecyclePlugin<T> {
    override fun onAdapterScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // With no tag and no context, a null value is appended, which a StringBuilder writes as
        // "null".
        @Suppress("IMPLICIT_CAST_TO_ANY")
        val scene =
            StringOptimizer.obtainStringBuilder()
                .append(tag ?: recyclerView.context?.javaClass?.simpleName)
                .append("_onScroll")
        StringOptimizer.recycleStringBuilder(scene)
        QAPMUtil.handleFrameMonitor(newState, scene.toString())
    }
}
