/*
 * Brackets each view-holder creation and bind with plugin hooks, passing a start timestamp to each
 * post hook, while subclasses supply the actual work through doOnCreateViewHolder and
 * doOnBindViewHolder. A scroll listener is added when the adapter attaches to a RecyclerView and
 * removed when it detaches. It forwards raw scroll events to plugins and also reports reaching the
 * top or bottom. List lifecycle and write-back events are forwarded to the same plugins.
 */
package com.tencent.dorlevel.list.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.list.adapter.AbstractAdapter
import com.tencent.dorlevel.list.framework.IListViewLifecycle
import com.tencent.dorlevel.list.framework.logic.IListWriteBackHandler
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.view.data.BaseData

/**
 * @param T item数据对象
 * @param U ViewHolder
 */
abstract class BasePluginAdapter<T : BaseData, U : RecyclerView.ViewHolder> : AbstractAdapter<T, U>(),
        IListWriteBackHandler, IListViewLifecycle {

    /**
     * 把adapter的这几个生命周期定义成final
     * 限定可添加的生命周期扩展点方法，由插件与生命周期组合实现功能扩展
     * @see doOnCreateViewHolder
     * @see doOnBindViewHolder
     *
     *
     * 部分暂无扩展点的方法则保留子类扩展能力
     * @see onAttachedToRecyclerView
     * @see onDetachedFromRecyclerView
     * @see onViewRecycled
     */

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): U {
        // The time is taken before the pre hook, so the post hook's start time also covers the pre
        // hook and the subclass creation.
        val startTime = System.currentTimeMillis()
        plugins.onPreCreateViewHolder(parent, viewType)
        val holder = doOnCreateViewHolder(parent, viewType)
        plugins.onPostCreateViewHolder(parent, viewType, holder, startTime)
        return holder
    }

    abstract fun doOnCreateViewHolder(parent: ViewGroup, viewType: Int): U

    override fun onViewRecycled(holder: U) {
        super.onViewRecycled(holder)
        plugins.onViewRecycled(holder)
    }

    abstract fun doOnBindViewHolder(holder: U, position: Int, payloads: MutableList<Any>)

    final override fun onBindViewHolder(holder: U, position: Int, payloads: MutableList<Any>) {
        // The superclass bind runs first, so its time is not included in the timestamp handed to
        // plugins.
        super.onBindViewHolder(holder, position, payloads)
        val startTime = System.currentTimeMillis()
        plugins.onPreBindViewHolder(holder, position)
        doOnBindViewHolder(holder, position, payloads)
        // The item at this position is passed along with the timing, so post-bind plugins see the
        // bound data.
        plugins.onPostBindViewHolder(holder, position, startTime, getItem(position))
    }

    /**
     * 统一监听recyclerView的滑动事件，并向其分发
     */
    private val lifecycleScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Edges are checked only once scrolling has settled, not on every frame. If the
            // content does not fill the view, both the top and bottom callbacks fire.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!recyclerView.canScrollVertically(-1)) {
                    onListScrolledToTop(recyclerView)
                }
                if (!recyclerView.canScrollVertically(1)) {
                    onListScrolledToBottom(recyclerView)
                }
            }
            // Plugins receive every state change, and the idle state arrives after any edge
            // callbacks.
            plugins.onAdapterScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            plugins.onAdapterScrolled(recyclerView, dx, dy)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The same listener instance is added here and removed on detach, so detaching removes
        // exactly what attaching added.
        recyclerView.addOnScrollListener(lifecycleScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(lifecycleScrollListener)
    }


    /**
     * 定义到顶和到底的行为
     */
    protected fun onListScrolledToTop(recyclerView: RecyclerView) {
        plugins.onAdapterScrolledToTop(recyclerView)
    }

    protected fun onListScrolledToBottom(recyclerView: RecyclerView) {
        plugins.onAdapterScrolledToBottom(recyclerView)
    }

    /**
     * 定义pageAllShow，pageShow和pageHide的行为
     */
    override fun onListRefresh(list: RecyclerView?, channel: String?) {
    }

    override fun onListAllShow(list: RecyclerView?, channel: String?) {
        plugins.onAdapterPageAllShow()
    }

    override fun onListShow(list: RecyclerView?, channel: String?) {
        plugins.onAdapterPageShow()
    }

    override fun onListHide(list: RecyclerView?, channel: String?) {
        plugins.onAdapterPageHide(list)
    }

    override fun onListDestroy(list: RecyclerView?, channel: String?) {
        plugins.onListDestroy()
    }

    /**
     * Left empty; plugin scroll callbacks are driven by lifecycleScrollListener instead.
     */
    override fun onListScrolled(list: RecyclerView?, channel: String?, dx: Int, dy: Int) {
    }

    override fun onListScrollStateChanged(list: RecyclerView?, channel: String?, newState: Int) {
    }

    override fun onListWriteBack(data: ListWriteBackData) {
        // The adapter passes itself, so plugins can act on it while handling the write-back.
        plugins.onListWriteBack(data, this)
    }

}
