/*
 * Keeps a pool of ready-made feed item views for each view type, so a list can take one of these
 * views instead of inflating a new one. preloadItemViews builds the views on a background thread.
 * For each requested type it asks the factories in order and stores the first view returned.
 * getItemView removes and returns the oldest stored view of a type, and counts requests and hits.
 * destroy empties the pool and reports those counts. Every access to the SparseArray goes through
 * a lock on it, and each type's views sit in a CopyOnWriteArrayList.
 */
package com.tencent.dorlevel.common.preload

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import java.util.concurrent.CopyOnWriteArrayList

object FeedsItemViewPreloadPool {
    private val itemViewCache = SparseArray<CopyOnWriteArrayList<View>>()
    /**
     * Factories are tried in this order and the first non-null view wins. The two shown handle
     * separate sets of view types.
     */
    private val viewFactories = listOf(SingleRowRecommendPostItemViewFactory(), SingleRowComicItemViewFactory())
    /**
     * Both counters only grow. destroy reports them but does not reset them.
     */
    private var getCount = 0
    private var hitCount = 0

    fun preloadItemViews(parent: ViewGroup, viewTypeList: List<Int>) {
        val startTime = System.currentTimeMillis()
        LogUtil.instance.debug(ClassNameUtils.getClassName(this), "start preload itemViews")
        // Inflate the requested item views off the main thread and keep them for later reuse
        ThreadManager2.runOnSonThread {
            // A type that no factory knows yields no view and is skipped. A repeated type adds one
            // more view each time, so [2030, 2030] stores two.
            for (viewType in viewTypeList) {
                createItemView(parent, viewType)?.let { putPreloadView(it, viewType) }
            }
            // startTime is read on the calling thread, so cost also includes any wait before the
            // background task starts.
            val cost = System.currentTimeMillis() - startTime
            LogUtil.instance.debug(ClassNameUtils.getClassName(this), "preload over cost $cost")
            ReportManager2.report(ClassNameUtils.getClassName(this), "preloadCost=$cost", 1)
        }
    }

    fun getItemView(viewType: Int): View? {
        getCount ++
        val list = synchronized(itemViewCache) { itemViewCache[viewType] }
        // A missing or empty list gives null, and the caller must then inflate the view itself.
        // removeAt(0) hands out views in the order they were stored.
        val view = if (null != list && list.size > 0) {
            hitCount ++
            list.removeAt(0)
        } else {
            null
        }
        return view
    }

    private fun createItemView(parent: ViewGroup, viewType: Int): View? {
        for (factory in viewFactories) {
            factory.createView(parent, viewType)?.let { return it }
        }
        return null
    }

    private fun putPreloadView(view: View, viewType: Int) {
        synchronized(itemViewCache) {
            var list = itemViewCache[viewType]
            // The list for a type is created when its first view is stored.
            if (null == list) {
                list = CopyOnWriteArrayList()
                itemViewCache.put(viewType, list)
            }
            list.add(view)
        }
    }

    fun destroy() {
        synchronized(itemViewCache) { itemViewCache.clear() }
        val sb = StringOptimizer.obtainStringBuilder()
        sb.append("getCount is ").append(getCount)
                .append(", hitCount is ").append(hitCount)
        val stringValue = sb.toString()
        StringOptimizer.recycleStringBuilder(sb)
        LogUtil.instance.debug(ClassNameUtils.getClassName(this), stringValue)
        ReportManager2.report(ClassNameUtils.getClassName(this), "preloadCount=$stringValue", 1)
    }
}
