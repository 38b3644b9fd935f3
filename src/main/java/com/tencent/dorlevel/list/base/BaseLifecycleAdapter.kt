/*
 * Feed list adapter that installs its plugins at construction, creates holders through a global
 * creator and binds each one with the current channel page and position. Attaching to a
 * RecyclerView stores it, adds a scroll listener that reports exposure with the page name, and
 * subscribes to StateSyncEvent on the main thread. Each event is turned into ListWriteBackData,
 * handled by the adapter and then sent to the holders. Detaching or onListDestroy drops the
 * references and disposes the subscription.
 */
package com.tencent.dorlevel.list.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.list.framework.GlobalViewHolderCreator
import com.tencent.dorlevel.feedlist.holder.ItemClickHolder
import com.tencent.dorlevel.feedlist.holder.ListBehaviorCallback
import com.tencent.dorlevel.list.framework.logic.IChannelPage
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.list.plugins.FeedStatisticsPlugin
import com.tencent.dorlevel.list.plugins.FeedViewHolderSharePlugin
import com.tencent.dorlevel.list.plugins.FeedWriteBackPlugin
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.BaseData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * Adapter for the feed list, also the data container. Its own lifecycle is the same as the list's.
 */
open class BaseLifecycleAdapter<T : BaseData>(enableViewHolderShare: Boolean = false) :
    BaseTypeTransitionAdapter<T, AbstractViewHolder>() {
    companion object {
        private const val TAG = "BaseLifecycleAdapter"
    }

    /**
     * Set in onAttachedToRecyclerView and cleared on detach or list destroy, so it is null before
     * attach and afterwards.
     */
    var recyclerView: RecyclerView? = null
        private set

    /**
     * Set by bindPageStatus; until then, or after onListDestroy, exposure dispatches get a null
     * page name.
     */
    private var channelPage: IChannelPage? = null

    /**
     * Non-null only while the write-back subscription is live, which keeps re-attach from
     * subscribing twice.
     */
    private var subscriber: Disposable? = null

    /**
     * Kept as one instance so the same object that was added can be removed on detach.
     */
    private val lifecycleScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            ListBehaviorCallback.Dispatcher.dispatchExposeRange(recyclerView, channelPage?.getPageName(), dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            ListBehaviorCallback.Dispatcher.dispatchExposeAt(recyclerView, channelPage?.getPageName(), newState)
        }
    }

    /**
     * Plugins are added in the order statistics, write-back, then share when enabled.
     */
    init {
        addAdapterPlugin(FeedStatisticsPlugin())
        addAdapterPlugin(FeedWriteBackPlugin())
        if (enableViewHolderShare) {
            addAdapterPlugin(FeedViewHolderSharePlugin())
        }
    }

    override fun getChannelPage(): IChannelPage? {
        return channelPage
    }

    override fun bindPageStatus(channelPage: IChannelPage) {
        this.channelPage = channelPage
    }

    override fun doOnCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        // The cast throws ClassCastException if the creator returns something that is not an
        // AbstractViewHolder for this viewType.
        return GlobalViewHolderCreator.create(parent, viewType) as AbstractViewHolder
    }

    override fun onViewRecycled(holder: AbstractViewHolder) {
        super.onViewRecycled(holder)
        holder.clearAdapter()
        holder.onRecycled()
    }

    override fun doOnBindViewHolder(holder: AbstractViewHolder, position: Int, payloads: MutableList<Any>) {
        // The safe cast skips holders that are not BaseViewHolder; the element type T is not
        // checked at runtime.
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as? BaseViewHolder<T>
        viewHolder?.setChannelPage(channelPage)
        // The holder's adapterPosition can differ from the position argument while updates are
        // pending, so the holder gets both.
        viewHolder?.setPosition(holder.adapterPosition)
        viewHolder?.bindData(getItem(position), position, payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(lifecycleScrollListener)

        // Does nothing if a subscription already exists.
        subscribeWriteBackEvent()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(lifecycleScrollListener)
        this.recyclerView = null

        // Write-back events posted while detached are not received.
        unsubscribeWriteBackEvent()
        LogUtil.info(TAG, "onDetachedFromRecyclerView: ${this::class.java.simpleName}")
    }

    override fun onViewAttachedToWindow(holder: AbstractViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only click holders get the list, which is null if this runs after detach.
        if (holder is ItemClickHolder) {
            holder.onAttachedToRecyclerView(this.recyclerView)
        }
    }

    override fun onViewDetachedFromWindow(holder: AbstractViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemClickHolder) {
            holder.onDetachedFromRecyclerView(this.recyclerView)
        }
    }

    /**
     * Unlike detach, this keeps the scroll listener on the list and only clears references and the
     * subscription.
     */
    override fun onListDestroy(list: RecyclerView?, channel: String?) {
        recyclerView = null
        channelPage = null
        unsubscribeWriteBackEvent()
        LogUtil.info(TAG, "onListDestroy: ${this::class.java.simpleName}")
    }

    private fun subscribeWriteBackEvent() {
        if (subscriber == null) {
            // observeOn makes accept, and so the holder dispatch, run on the main thread.
            subscriber =
                    RxBus.instance.toFlowable(StateSyncEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(WriteBackConsumer(this))
        }
    }

    private fun unsubscribeWriteBackEvent() {
        subscriber?.let {
            it.dispose()
        }
        subscriber = null
    }

    /**
     * Holds the adapter weakly so the bus subscription does not keep it reachable; once it is
     * collected, events are ignored.
     */
    class WriteBackConsumer(adapter: BaseLifecycleAdapter<*>) : Consumer<StateSyncEvent> {
        private var adapterRef = WeakReference<BaseLifecycleAdapter<*>>(adapter)

        @Throws(Exception::class)
        override fun accept(it: StateSyncEvent) {
            val data = ListWriteBackData(it.eventName, it.op, it.extra)
            adapterRef.get()?.let {
                // The adapter handles the data before it is dispatched to the holders in the
                // current list.
                it.onListWriteBack(data)
                BaseViewHolder.dispatchToHolders(it.recyclerView, data)
            }
        }
    }
}
