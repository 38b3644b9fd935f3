/*
 * Shows one recommended-channel tab as a vertical list that does not scroll. Its data comes from
 * the tabDatas cache on the shared dataRes controller, keyed by tabName, or from
 * ChannelDataHandler when that cache has no entry. Server results are written back to the cache.
 * Callers set dataRes, tabId and tabName before onCreate, because loading starts there, before any
 * view exists. The adapter is created with the fragment, so setData can run that early. onStart
 * and onStop forward resume and reset events for this tab to ListBehaviorCallback.
 */
package com.tencent.dorlevel.navigation.subarea

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.VisibleFragment
import com.tencent.dorlevel.feedlist.holder.ListBehaviorCallback
import com.tencent.dorlevel.list.base.BaseLifecycleAdapter
import com.tencent.dorlevel.navigation.subarea.viewcontroller.RecommendChannelViewController
import com.tencent.dorlevel.navigation.subarea.channel.ChannelDataHandler
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.view.data.BaseData

class SubAreaRecommChannelFragment : VisibleFragment() {

    private val adapter = BaseLifecycleAdapter<BaseData>()
    private var recyclerView: RecyclerView? = null
    var dataRes: RecommendChannelViewController? = null
    /**
     * tabId only labels log lines and dispatched events, while tabName keys both the cache and the
     * server request.
     */
    var tabId = ""
    var tabName = ""

    override fun getPageId(): String {
        return ""
    }

    /**
     * 优先使用已缓存的分类数据，没有时再请求服务端。
     */
    private fun loadData() {
        // A null dataRes or tabDatas counts as a miss and triggers a server request. An empty
        // cached list still counts as a hit.
        val data = dataRes?.tabDatas?.get(tabName)
        if (data != null) {
            LogUtil.debug(ClassNameUtils.getClassName(this), with(StringOptimizer.obtainStringBuilder()) {
                append(tabId)
                append(" use local data size is ")
                append(data.size)
            }.also { StringOptimizer.recycleStringBuilder(it) }.toString())
            adapter.setData(data)
        } else {
            LogUtil.debug(ClassNameUtils.getClassName(this), with(StringOptimizer.obtainStringBuilder()) {
                append(tabId)
                append(" use server data")
            }.also { StringOptimizer.recycleStringBuilder(it) }.toString())
            requestServeData()
        }
    }

    private fun requestServeData() {
        // The tabs argument is ignored here, and only this tab's data list is used.
        ChannelDataHandler.getRecommendChannelData(tabName) { data, _ ->
            LogUtil.debug(ClassNameUtils.getClassName(this), with(StringOptimizer.obtainStringBuilder()) {
                append("server data size is ")
                append(data.size)
            }.also { StringOptimizer.recycleStringBuilder(it) }.toString())
            // Caching the result lets a later fragment with the same tabName load local data.
            // Nothing is cached when dataRes is null.
            dataRes?.tabDatas?.put(tabName, data)
            adapter.setData(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no attached context the fragment returns a null view. recyclerView then stays null
        // and is passed as null to the dispatchers.
        return context?.let { ctx ->
            RecyclerView(ctx).also { recyclerView ->
                this.recyclerView = recyclerView
                recyclerView.adapter = adapter
                // canScrollVertically returns false, so this RecyclerView never scrolls vertically
                // itself and lays out its items as a plain vertical list.
                recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false) {
                    override fun canScrollVertically(): Boolean = false
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ListBehaviorCallback.Dispatcher.dispatchResume(recyclerView, tabId)
    }

    override fun onStop() {
        super.onStop()
        ListBehaviorCallback.Dispatcher.dispatchReset(recyclerView, tabId)
    }
}
